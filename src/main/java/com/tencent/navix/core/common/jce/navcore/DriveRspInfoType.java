package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

/**
 * The kinds of drive route responses (see JCDriverRoutePlan.info_type_).
 */
public final class DriveRspInfoType implements Serializable {
    public static final int _DriveRspInfoTypeDrving = 0;
    private static DriveRspInfoType[] __values = new DriveRspInfoType[1];
    public static final DriveRspInfoType DriveRspInfoTypeDrving = new DriveRspInfoType(0, _DriveRspInfoTypeDrving, "DriveRspInfoTypeDrving");
    private String __T = new String();
    private int __value = 0;

    private DriveRspInfoType(int index, int value, String s) {
        this.__T = s;
        this.__value = value;
        __values[index] = this;
    }

    public int value() {
        return this.__value;
    }

    public String toString() {
        return this.__T;
    }

    /** Returns null for values this enum does not have. */
    public static DriveRspInfoType convert(int value) {
        for (DriveRspInfoType v : __values) {
            if (v.value() == value) {
                return v;
            }
        }
        return null;
    }
}
