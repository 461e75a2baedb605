// Stand-in for the Tencent search SDK's Geo2AddressResultObject (com.tencent.lbssearch.object.result):
// the reverse geocoding answer.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;

/** The address of a point. */
public class Geo2AddressResultObject extends BaseObject {
    public ReverseAddressResult result;

    public static final class ReverseAddressResult {
        public String address;
        public FormatterAddress formatted_addresses;

        /** Readable forms of the address. */
        public static final class FormatterAddress {
            public String recommend;
            public String rough;
            public String standard_address;
        }
    }
}
