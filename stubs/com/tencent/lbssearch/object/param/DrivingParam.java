// Stand-in for the Tencent search SDK's DrivingParam (com.tencent.lbssearch.object.param): the
// driving route request's ends and policy.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/** Start, end and policy of a driving route request. */
public class DrivingParam {
    /** LEAST_TIME: fastest; PICKUP: suits picking a passenger up; TRIP: suits carrying one. */
    public enum Policy { LEAST_TIME, PICKUP, TRIP }

    private final LatLng from, to;
    private Policy policy = Policy.LEAST_TIME;

    public DrivingParam(LatLng from, LatLng to) {
        this.from = from;
        this.to = to;
    }

    public DrivingParam policy(Policy policy) { this.policy = policy; return this; }

    public LatLng getFrom() { return from; }

    public LatLng getTo() { return to; }

    public Policy getPolicy() { return policy; }
}
