// Stand-in for the Tencent search SDK's Geo2AddressParam (com.tencent.lbssearch.object.param): the
// point to turn into an address.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/** The location of a reverse geocoding request. */
public class Geo2AddressParam {
    private final LatLng location;

    public Geo2AddressParam(LatLng location) {
        this.location = location;
    }

    public LatLng getLocation() { return location; }
}
