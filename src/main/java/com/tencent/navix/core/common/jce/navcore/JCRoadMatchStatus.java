/*
 * Defines three typed constants with values -1, 0 and 1, and its private constructor registers
 * each one in the __values table at slot value plus one. The convert methods scan that table to
 * turn an int or an exact name back into a constant, and return null when nothing matches.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

/*
    时时路径和导航路径匹配状态
 */
public final class JCRoadMatchStatus implements Serializable {
    public static final int _JCRoadMatchStatusNull = -1;
    public static final int _JCRoadMatchStatusOffRoute = 0;
    public static final int _JCRoadMatchStatusOnRoute = 1;
    /**
     * Declared before the three constants, which store themselves here as the class initializes;
     * the length of 3 must match the constant count.
     */
    private static JCRoadMatchStatus[] __values = new JCRoadMatchStatus[3];
    public static final JCRoadMatchStatus JCRoadMatchStatusNull = new JCRoadMatchStatus(0, -1, "JCRoadMatchStatusNull");
    public static final JCRoadMatchStatus JCRoadMatchStatusOffRoute = new JCRoadMatchStatus(1, 0, "JCRoadMatchStatusOffRoute");
    public static final JCRoadMatchStatus JCRoadMatchStatusOnRoute = new JCRoadMatchStatus(2, 1, "JCRoadMatchStatusOnRoute");
    private String __T = new String();
    private int __value;

    /**
     * convert(1) checks slots 0 and 1, then returns JCRoadMatchStatusOnRoute from slot 2;
     * convert(2) returns null.
     */
    public static JCRoadMatchStatus convert(int value) {
        int i = 0;
        while (true) {
            JCRoadMatchStatus[] statuses = __values;
            if (i >= statuses.length) {
                return null;
            }
            if (statuses[i].value() == value) {
                return __values[i];
            }
            i++;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.__T;
    }

    public int value() {
        return this.__value;
    }

    public static JCRoadMatchStatus convert(String str) {
        int i = 0;
        while (true) {
            JCRoadMatchStatus[] statuses = __values;
            if (i >= statuses.length) {
                return null;
            }
            if (statuses[i].toString().equals(str)) {
                return __values[i];
            }
            i++;
        }
    }

    private JCRoadMatchStatus(int index, int value, String str) {
        this.__T = str;
        this.__value = value;
        __values[index] = this;
    }
}
