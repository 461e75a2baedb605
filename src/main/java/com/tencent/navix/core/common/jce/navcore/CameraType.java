package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

/**
 * The kinds of road cameras (see JCNavCameraInfo.camera_type_).
 */
public final class CameraType implements Serializable {
    public static final int _CameraTypeNone = 0;
    private static CameraType[] __values = new CameraType[1];
    public static final CameraType CameraTypeNone = new CameraType(0, _CameraTypeNone, "CameraTypeNone");
    private String __T = new String();
    private int __value = 0;

    private CameraType(int index, int value, String s) {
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
    public static CameraType convert(int value) {
        for (CameraType v : __values) {
            if (v.value() == value) {
                return v;
            }
        }
        return null;
    }
}
