/*
 * Three named status constants, each an int value plus a name, which can be looked up by value or
 * by name through convert. Construction registers each constant in __values at its index.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class Status implements Serializable {
    public static final int _Normal = 0;
    public static final int _OverSpeedBeforeCurrentCamera = 1;
    public static final int _OverSpeedInZone = 2;
    /**
     * Must stay above the constants: fields initialize in textual order, and each constructor
     * writes into this array.
     */
    private static Status[] __values = new Status[3];
    public static final Status Normal = new Status(0, 0, "Normal");
    public static final Status OverSpeedBeforeCurrentCamera = new Status(1, 1, "OverSpeedBeforeCurrentCamera");
    public static final Status OverSpeedInZone = new Status(2, 2, "OverSpeedInZone");
    private String __T = new String();
    private int __value = 0;

    public String toString() {
        return this.__T;
    }

    private Status(int index, int value, String s) {
        this.__T = s;
        this.__value = value;
        __values[index] = this;
    }

    public int value() {
        return this.__value;
    }

    /**
     * Index equals value here, but lookup still scans the array; convert(2) returns
     * OverSpeedInZone, and any int outside 0..2 returns null.
     */
    public static Status convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    public static Status convert(String s) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(s)) {
                return __values[i];
            }
        }
        return null;
    }
}
