package com.tencent.navix.api.model;

/**
 * A point of interest: its position, and the id and name it has in the POI search.
 */
public class NavPoi {

    protected double latitude;
    protected double longitude;
    protected String poiId = "";
    protected String name = "";

    public NavPoi() {
    }

    public NavPoi(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + latitude + "," + longitude + (name.isEmpty() ? "" : " " + name) + "}";
    }
}
