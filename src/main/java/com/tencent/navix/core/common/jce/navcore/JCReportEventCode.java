/*
 * Defines a closed set of eleven report-event codes as typed constants, each pairing an int value
 * with its name. Each constant's constructor registers it in the private __values table. The two
 * convert methods scan that table to map an int or a name back to a constant, and return null when
 * nothing matches. Here each constant's table slot equals its value, so the table runs 0 through
 * 10 in value order.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class JCReportEventCode implements Serializable {
    /**
     * Raw int values for switch statements and serialized fields; each one equals value() of the
     * same-named constant below.
     */
    public static final int _backupRoute = 4;
    public static final int _naviETAFail = 10;
    public static final int _naviExit = 7;
    public static final int _naviFinish = 3;
    public static final int _naviInit = 0;
    public static final int _naviKeyChecking = 1;
    public static final int _naviLocationJank = 8;
    public static final int _naviRouteSearch = 2;
    public static final int _naviStart = 6;
    public static final int _naviTTSFail = 9;
    public static final int _naviUserAction = 5;
    /**
     * Must be declared before the constants, because static initializers run in text order and
     * each constructor writes into this array; its length of 11 equals the number of constants.
     */
    private static JCReportEventCode[] __values = new JCReportEventCode[11];
    public static final JCReportEventCode backupRoute = new JCReportEventCode(4, 4, "backupRoute");
    public static final JCReportEventCode naviETAFail = new JCReportEventCode(10, 10, "naviETAFail");
    public static final JCReportEventCode naviExit = new JCReportEventCode(7, 7, "naviExit");
    public static final JCReportEventCode naviFinish = new JCReportEventCode(3, 3, "naviFinish");
    public static final JCReportEventCode naviInit = new JCReportEventCode(0, 0, "naviInit");
    public static final JCReportEventCode naviKeyChecking = new JCReportEventCode(1, 1, "naviKeyChecking");
    public static final JCReportEventCode naviLocationJank = new JCReportEventCode(8, 8, "naviLocationJank");
    public static final JCReportEventCode naviRouteSearch = new JCReportEventCode(2, 2, "naviRouteSearch");
    public static final JCReportEventCode naviStart = new JCReportEventCode(6, 6, "naviStart");
    public static final JCReportEventCode naviTTSFail = new JCReportEventCode(9, 9, "naviTTSFail");
    public static final JCReportEventCode naviUserAction = new JCReportEventCode(5, 5, "naviUserAction");
    private String __T = new String();
    private int __value;

    /**
     * Linear scan by value: convert(7) stops at slot 7 and returns naviExit, while convert(11)
     * runs past the end and returns null.
     */
    public static JCReportEventCode convert(int value) {
        int i = 0;
        while (true) {
            JCReportEventCode[] codes = __values;
            if (i >= codes.length) {
                return null;
            }
            if (codes[i].value() == value) {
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

    /**
     * The match is on the exact, case-sensitive name, and a null str returns null because
     * equals(null) is false for every entry.
     */
    public static JCReportEventCode convert(String str) {
        int i = 0;
        while (true) {
            JCReportEventCode[] codes = __values;
            if (i >= codes.length) {
                return null;
            }
            if (codes[i].toString().equals(str)) {
                return __values[i];
            }
            i++;
        }
    }

    /**
     * Private, so the constants above are the only instances; index picks the __values slot and is
     * kept apart from the value the constant carries.
     */
    private JCReportEventCode(int index, int value, String str) {
        this.__T = str;
        this.__value = value;
        __values[index] = this;
    }
}
