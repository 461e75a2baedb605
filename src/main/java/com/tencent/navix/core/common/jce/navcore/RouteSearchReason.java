/*
 * Defines a fixed set of eleven named route-search reason constants in the style of a hand-written
 * enum, each pairing an int wire value with its name. The private constructor stores each instance
 * in __values at a given slot. The two convert methods scan that array to map an int value or a
 * name back to its constant, returning null when nothing matches. The underscore int constants
 * repeat the same values for places where a plain int is needed.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class RouteSearchReason implements Serializable {
    public static final int _AddRoutes = -2;
    public static final int _ChangeDest = 4;
    public static final int _ChangeDestAndWaypoints = 6;
    public static final int _ChangeSearchPreference = 7;
    public static final int _ChangeWaypoints = 5;
    public static final int _Init = 0;
    public static final int _OffRoute = 1;
    public static final int _Refresh = 3;
    public static final int _RestoreRoute = 8;
    public static final int _SwitchParallelRoad = 2;
    public static final int _TrafficRefresh = -1;
    /**
     * Sized 11, one slot per constant. It is declared before the static block because field
     * initializers and static blocks run in textual order, and the constructors write into this
     * array.
     */
    private static RouteSearchReason[] __values = new RouteSearchReason[11];
    public static final RouteSearchReason AddRoutes;
    public static final RouteSearchReason ChangeDest;
    public static final RouteSearchReason ChangeDestAndWaypoints;
    public static final RouteSearchReason ChangeSearchPreference;
    public static final RouteSearchReason ChangeWaypoints;
    public static final RouteSearchReason Init;
    public static final RouteSearchReason OffRoute;
    public static final RouteSearchReason Refresh;
    public static final RouteSearchReason RestoreRoute;
    public static final RouteSearchReason SwitchParallelRoad;
    public static final RouteSearchReason TrafficRefresh;
    private String __T = new String();
    private int __value = 0;

    // Each constructor call registers the instance in __values at its index.
    static {
        // Slots follow ascending value, from -2 in slot 0 to 8 in slot 10, so slot = value + 2.
        AddRoutes = new RouteSearchReason(0, -2, "AddRoutes");
        TrafficRefresh = new RouteSearchReason(1, -1, "TrafficRefresh");
        Init = new RouteSearchReason(2, 0, "Init");
        OffRoute = new RouteSearchReason(3, 1, "OffRoute");
        SwitchParallelRoad = new RouteSearchReason(4, 2, "SwitchParallelRoad");
        Refresh = new RouteSearchReason(5, 3, "Refresh");
        ChangeDest = new RouteSearchReason(6, 4, "ChangeDest");
        ChangeWaypoints = new RouteSearchReason(7, 5, "ChangeWaypoints");
        ChangeDestAndWaypoints = new RouteSearchReason(8, 6, "ChangeDestAndWaypoints");
        ChangeSearchPreference = new RouteSearchReason(9, 7, "ChangeSearchPreference");
        RestoreRoute = new RouteSearchReason(10, 8, "RestoreRoute");
    }

    public String toString() {
        return this.__T;
    }

    private RouteSearchReason(int index, int value, String s) {
        this.__T = s;
        this.__value = value;
        __values[index] = this;
    }

    public int value() {
        return this.__value;
    }

    /**
     * Linear scan over all slots; convert(3) checks slots 0 to 5 and returns Refresh. Any value
     * outside -2..8 returns null.
     */
    public static RouteSearchReason convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * Matches the exact, case-sensitive name returned by toString; an unknown or null name returns
     * null.
     */
    public static RouteSearchReason convert(String s) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(s)) {
                return __values[i];
            }
        }
        return null;
    }
}
