package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class TruckEmissionStandard implements Serializable {
    public static final int _TruckEmissionStandardI = 1;
    public static final int _TruckEmissionStandardII = 2;
    public static final int _TruckEmissionStandardIII = 3;
    public static final int _TruckEmissionStandardIV = 4;
    public static final int _TruckEmissionStandardUnknown = 0;
    public static final int _TruckEmissionStandardV = 5;
    public static final int _TruckEmissionStandardVI = 6;
    /**
     * Declared above the constants so that it exists before their initializers run.
     */
    private static TruckEmissionStandard[] __values = new TruckEmissionStandard[7];
    public static final TruckEmissionStandard TruckEmissionStandardI = new TruckEmissionStandard(1, 1, "TruckEmissionStandardI");
    public static final TruckEmissionStandard TruckEmissionStandardII = new TruckEmissionStandard(2, 2, "TruckEmissionStandardII");
    public static final TruckEmissionStandard TruckEmissionStandardIII = new TruckEmissionStandard(3, 3, "TruckEmissionStandardIII");
    public static final TruckEmissionStandard TruckEmissionStandardIV = new TruckEmissionStandard(4, 4, "TruckEmissionStandardIV");
    /**
     * Declared fifth but placed in slot 0; slots are set by the first argument, not by declaration
     * order, so slot equals value for all seven constants.
     */
    public static final TruckEmissionStandard TruckEmissionStandardUnknown = new TruckEmissionStandard(0, 0, "TruckEmissionStandardUnknown");
    public static final TruckEmissionStandard TruckEmissionStandardV = new TruckEmissionStandard(5, 5, "TruckEmissionStandardV");
    public static final TruckEmissionStandard TruckEmissionStandardVI = new TruckEmissionStandard(6, 6, "TruckEmissionStandardVI");
    private String __T = new String();
    private int __value = 0;

    public String toString() {
        return this.__T;
    }

    private TruckEmissionStandard(int index, int value, String s) {
        this.__T = s;
        this.__value = value;
        __values[index] = this;
    }

    public int value() {
        return this.__value;
    }

    /**
     * convert(0) returns TruckEmissionStandardUnknown from slot 0; values outside 0..6, such as 7,
     * return null rather than Unknown.
     */
    public static TruckEmissionStandard convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * Exact, case-sensitive match on the full name, for example "TruckEmissionStandardIV".
     */
    public static TruckEmissionStandard convert(String s) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(s)) {
                return __values[i];
            }
        }
        return null;
    }
}
