/*
 * Two marker constants, BEGIN with value 0 and END with value 1, each named by its toString;
 * convert maps an int or a name back to the same instance.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class TraceMark implements Serializable {
    public static final int _BEGIN = 0;
    public static final int _END = 1;
    /**
     * Two slots, filled by the two constructor calls that follow.
     */
    private static TraceMark[] __values = new TraceMark[2];
    public static final TraceMark BEGIN = new TraceMark(0, 0, "BEGIN");
    public static final TraceMark END = new TraceMark(1, 1, "END");
    private String __T = new String();
    private int __value = 0;

    public String toString() {
        return this.__T;
    }

    private TraceMark(int index, int value, String s) {
        this.__T = s;
        this.__value = value;
        __values[index] = this;
    }

    public int value() {
        return this.__value;
    }

    /**
     * Returns null for any value other than 0 or 1.
     */
    public static TraceMark convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    public static TraceMark convert(String s) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(s)) {
                return __values[i];
            }
        }
        return null;
    }
}
