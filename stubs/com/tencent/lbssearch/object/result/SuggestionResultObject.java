// Stand-in for the Tencent search SDK's SuggestionResultObject (com.tencent.lbssearch.object.result):
// the place suggestion answer.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

/** The places matching a keyword. */
public class SuggestionResultObject extends BaseObject {
    public int count;
    public List<SuggestionData> data;

    /** One suggested place. */
    public static final class SuggestionData {
        public String id;
        public String title;
        public String address;
        public String city;
        public LatLng latLng;
    }
}
