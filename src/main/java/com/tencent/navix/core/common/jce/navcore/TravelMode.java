/*
 * Three travel mode constants, each pairing an int value with a name; convert returns the matching
 * shared instance or null.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class TravelMode implements Serializable {
    public static final int _TravelModeDriving = 0;
    public static final int _TravelModeRiding = 1;
    public static final int _TravelModeWalking = 2;
    /**
     * Declared before the constants because their constructors write into it during class
     * initialization.
     */
    private static TravelMode[] __values = new TravelMode[3];
    public static final TravelMode TravelModeDriving = new TravelMode(0, 0, "TravelModeDriving");
    public static final TravelMode TravelModeRiding = new TravelMode(1, 1, "TravelModeRiding");
    public static final TravelMode TravelModeWalking = new TravelMode(2, 2, "TravelModeWalking");
    private String __T = new String();
    private int __value = 0;

    public String toString() {
        return this.__T;
    }

    private TravelMode(int index, int value, String s) {
        this.__T = s;
        this.__value = value;
        __values[index] = this;
    }

    public int value() {
        return this.__value;
    }

    /**
     * convert(1) returns TravelModeRiding; any value outside 0..2 returns null.
     */
    public static TravelMode convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * The name match is exact: "TravelModeWalking" matches, but "Walking" does not.
     */
    public static TravelMode convert(String s) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(s)) {
                return __values[i];
            }
        }
        return null;
    }
}
