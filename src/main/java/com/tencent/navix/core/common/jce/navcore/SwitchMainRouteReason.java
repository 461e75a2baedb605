/*
 * Seven named reasons for switching the main route, each with an int value and a name. The static
 * block creates them, and the constructor records each one in __values so convert can map a value
 * or name back to the shared instance. A lookup that finds nothing returns null rather than
 * SwitchMainRouteReasonUnknown.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class SwitchMainRouteReason implements Serializable {
    public static final int _SwitchMainRouteReasonByAPI = 3;
    public static final int _SwitchMainRouteReasonClicking = 1;
    public static final int _SwitchMainRouteReasonDrivingIn = 2;
    public static final int _SwitchMainRouteReasonLimitChanged = 5;
    public static final int _SwitchMainRouteReasonReroute = 6;
    public static final int _SwitchMainRouteReasonRoadClosed = 4;
    public static final int _SwitchMainRouteReasonUnknown = 0;
    /**
     * Seven slots, one for each constant created in the static block below.
     */
    private static SwitchMainRouteReason[] __values = new SwitchMainRouteReason[7];
    public static final SwitchMainRouteReason SwitchMainRouteReasonByAPI;
    public static final SwitchMainRouteReason SwitchMainRouteReasonClicking;
    public static final SwitchMainRouteReason SwitchMainRouteReasonDrivingIn;
    public static final SwitchMainRouteReason SwitchMainRouteReasonLimitChanged;
    public static final SwitchMainRouteReason SwitchMainRouteReasonReroute;
    public static final SwitchMainRouteReason SwitchMainRouteReasonRoadClosed;
    public static final SwitchMainRouteReason SwitchMainRouteReasonUnknown;
    private String __T = new String();
    private int __value = 0;

    // Each constructor call registers the instance in __values at its index.
    static {
        // Slot and value coincide for all seven constants, 0 to 6.
        SwitchMainRouteReasonUnknown = new SwitchMainRouteReason(0, 0, "SwitchMainRouteReasonUnknown");
        SwitchMainRouteReasonClicking = new SwitchMainRouteReason(1, 1, "SwitchMainRouteReasonClicking");
        SwitchMainRouteReasonDrivingIn = new SwitchMainRouteReason(2, 2, "SwitchMainRouteReasonDrivingIn");
        SwitchMainRouteReasonByAPI = new SwitchMainRouteReason(3, 3, "SwitchMainRouteReasonByAPI");
        SwitchMainRouteReasonRoadClosed = new SwitchMainRouteReason(4, 4, "SwitchMainRouteReasonRoadClosed");
        SwitchMainRouteReasonLimitChanged = new SwitchMainRouteReason(5, 5, "SwitchMainRouteReasonLimitChanged");
        SwitchMainRouteReasonReroute = new SwitchMainRouteReason(6, 6, "SwitchMainRouteReasonReroute");
    }

    public String toString() {
        return this.__T;
    }

    private SwitchMainRouteReason(int index, int value, String s) {
        this.__T = s;
        this.__value = value;
        __values[index] = this;
    }

    public int value() {
        return this.__value;
    }

    /**
     * Scans from slot 0; convert(4) returns SwitchMainRouteReasonRoadClosed, while convert(7)
     * finds nothing and returns null.
     */
    public static SwitchMainRouteReason convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * Needs the full name, prefix included: "Reroute" alone returns null, while
     * "SwitchMainRouteReasonReroute" matches.
     */
    public static SwitchMainRouteReason convert(String s) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(s)) {
                return __values[i];
            }
        }
        return null;
    }
}
