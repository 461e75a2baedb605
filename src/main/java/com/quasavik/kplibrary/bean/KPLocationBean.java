package com.quasavik.kplibrary.bean;

/**
 * 最近一次有效定位的经纬度，KPSDK.getMapLocation() 返回
 */
public class KPLocationBean {
    private final double lat;
    private final double lng;

    public KPLocationBean(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() { return lat; }

    public double getLng() { return lng; }
}
