// Stand-in for the Tencent fusion location's TencentGeoLocation (com.tencent.map.fusionlocation.model,
// part of the nav SDK's location): a located fix as the nav SDK hands it to GeoLocationObservers.
package com.tencent.map.fusionlocation.model;

import com.tencent.map.geolocation.TencentLocation;

/** Wraps the fix of one location update. */
public class TencentGeoLocation {
    private final TencentLocation location;

    public TencentGeoLocation(TencentLocation location) {
        this.location = location;
    }

    public TencentLocation getLocation() {
        return location;
    }
}
