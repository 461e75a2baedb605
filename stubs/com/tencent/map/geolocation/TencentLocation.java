// Stand-in for the Tencent location SDK's TencentLocation (com.tencent.map.geolocation): one fix
// with its address fields, as the location SDK (or the nav SDK's location stand-in) reports it.
package com.tencent.map.geolocation;

/** A location fix. */
public interface TencentLocation {
    double getLatitude();

    double getLongitude();

    float getAccuracy();

    float getSpeed();

    /** Heading in degrees clockwise from north. */
    double getDirection();

    String getAddress();

    String getCityCode();
}
