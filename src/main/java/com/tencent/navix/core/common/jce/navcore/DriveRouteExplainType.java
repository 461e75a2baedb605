package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

/**
 * The kinds of route explanations (see JCRouteExplain.type_).
 */
public final class DriveRouteExplainType implements Serializable {
    public static final int _DriveRouteExplainType_Unknown = 0;
    private static DriveRouteExplainType[] __values = new DriveRouteExplainType[1];
    public static final DriveRouteExplainType DriveRouteExplainType_Unknown = new DriveRouteExplainType(0, _DriveRouteExplainType_Unknown, "DriveRouteExplainType_Unknown");
    private String __T = new String();
    private int __value = 0;

    private DriveRouteExplainType(int index, int value, String s) {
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
    public static DriveRouteExplainType convert(int value) {
        for (DriveRouteExplainType v : __values) {
            if (v.value() == value) {
                return v;
            }
        }
        return null;
    }
}
