// Stand-in for the Tencent search SDK's DrivingResultObject (com.tencent.lbssearch.object.result):
// the driving route answer.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

/** The routes found for a driving request. */
public class DrivingResultObject extends BaseObject {
    public Result result;

    public static final class Result {
        public List<Route> routes;
    }

    /** One route: length (m), time (min) and its line. */
    public static final class Route {
        public float distance;
        public float duration;
        public List<LatLng> polyline;
    }
}
