package com.tencent.navix.api.location;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;

/**
 * Receives location fixes from LocationApi.addLocationObserver; override what is wanted.
 */
public class GeoLocationObserver {

    public void onGeoLocationChanged(TencentGeoLocation geoLocation) {
    }
}
