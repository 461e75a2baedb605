/*
 * Four traffic light type constants, each an int value plus a name, which can be looked up by
 * value or by name through convert.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class TrafficLightType implements Serializable {
    public static final int _LightGreen = 1;
    public static final int _LightNone = -1;
    public static final int _LightRed = 0;
    public static final int _LightYellow = 2;
    private static TrafficLightType[] __values = new TrafficLightType[4];
    /**
     * Slot is not the same as value: LightNone (value -1) sits in slot 0, LightRed (0) in slot 1,
     * LightGreen (1) in slot 2 and LightYellow (2) in slot 3, so the slots run in value order.
     */
    public static final TrafficLightType LightGreen = new TrafficLightType(2, 1, "LightGreen");
    public static final TrafficLightType LightNone = new TrafficLightType(0, -1, "LightNone");
    public static final TrafficLightType LightRed = new TrafficLightType(1, 0, "LightRed");
    public static final TrafficLightType LightYellow = new TrafficLightType(3, 2, "LightYellow");
    private String __T = new String();
    private int __value = 0;

    public String toString() {
        return this.__T;
    }

    private TrafficLightType(int index, int value, String s) {
        this.__T = s;
        this.__value = value;
        __values[index] = this;
    }

    public int value() {
        return this.__value;
    }

    /**
     * convert(-1) matches slot 0 and returns LightNone; values below -1 or above 2 return null.
     */
    public static TrafficLightType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    public static TrafficLightType convert(String s) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(s)) {
                return __values[i];
            }
        }
        return null;
    }
}
