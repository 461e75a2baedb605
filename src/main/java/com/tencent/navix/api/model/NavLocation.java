package com.tencent.navix.api.model;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * A location fix as navigation uses it: position, heading of travel and of the phone (degrees, -1
 * when unknown), accuracy (metres), speed (m/s), time and the provider it came from.
 */
public class NavLocation {

    private final LatLng latLng;
    private final float direction;
    private final float phoneDirection;
    private final float accuracy;
    private final float speed;
    private final long timestamp;
    private final String provider;

    public NavLocation(LatLng latLng, float direction, float phoneDirection, float accuracy, float speed,
                       long timestamp, String provider) {
        this.latLng = latLng;
        this.direction = direction;
        this.phoneDirection = phoneDirection;
        this.accuracy = accuracy;
        this.speed = speed;
        this.timestamp = timestamp;
        this.provider = provider == null ? "" : provider;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public float getDirection() {
        return direction;
    }

    public float getPhoneDirection() {
        return phoneDirection;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public float getSpeed() {
        return speed;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getProvider() {
        return provider;
    }
}
