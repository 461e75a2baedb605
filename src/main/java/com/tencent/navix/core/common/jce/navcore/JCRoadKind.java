/*
 * Lists eighteen road kinds for highway sections as typed constants with int values from -1 to 16,
 * and maps values or names back to constants. Each private constructor registers its constant in
 * the __values table at the given index, which is always the value plus one. So JCRoadKindNull
 * (-1) is at slot 0 and JCRoadKindBridge (16) is at slot 17. The convert methods scan that table
 * in slot order and return null when no constant matches.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

 //高速路段的道路种别
public final class JCRoadKind implements Serializable {
    /**
     * Int forms of the constants below, with no gaps from -1 to 16; adding a kind needs a new
     * value, a new slot and a larger __values array.
     */
    public static final int _JCRoadKindBridge = 16;
    public static final int _JCRoadKindIC = 11;
    public static final int _JCRoadKindInner = 4;
    public static final int _JCRoadKindJCT = 3;
    public static final int _JCRoadKindLeftTurn = 9;
    public static final int _JCRoadKindMainRoad = 14;
    public static final int _JCRoadKindMainSideIC = 12;
    public static final int _JCRoadKindNormal = 1;
    public static final int _JCRoadKindNull = -1;
    public static final int _JCRoadKindPA = 6;
    public static final int _JCRoadKindRamp = 5;
    public static final int _JCRoadKindRightTurn = 8;
    public static final int _JCRoadKindRoundabout = 0;
    public static final int _JCRoadKindSA = 7;
    public static final int _JCRoadKindSeparate = 2;
    public static final int _JCRoadKindSideRoad = 15;
    public static final int _JCRoadKindTunnel = 13;
    public static final int _JCRoadKindUturn = 10;
    /**
     * Must come before the constants, because their constructors write into it while the class
     * initializes; a size below 18 would throw ArrayIndexOutOfBoundsException during that
     * initialization.
     */
    private static JCRoadKind[] __values = new JCRoadKind[18];
    public static final JCRoadKind JCRoadKindBridge = new JCRoadKind(17, 16, "JCRoadKindBridge");
    public static final JCRoadKind JCRoadKindIC = new JCRoadKind(12, 11, "JCRoadKindIC");
    public static final JCRoadKind JCRoadKindInner = new JCRoadKind(5, 4, "JCRoadKindInner");
    public static final JCRoadKind JCRoadKindJCT = new JCRoadKind(4, 3, "JCRoadKindJCT");
    public static final JCRoadKind JCRoadKindLeftTurn = new JCRoadKind(10, 9, "JCRoadKindLeftTurn");
    public static final JCRoadKind JCRoadKindMainRoad = new JCRoadKind(15, 14, "JCRoadKindMainRoad");
    public static final JCRoadKind JCRoadKindMainSideIC = new JCRoadKind(13, 12, "JCRoadKindMainSideIC");
    public static final JCRoadKind JCRoadKindNormal = new JCRoadKind(2, 1, "JCRoadKindNormal");
    public static final JCRoadKind JCRoadKindNull = new JCRoadKind(0, -1, "JCRoadKindNull");
    public static final JCRoadKind JCRoadKindPA = new JCRoadKind(7, 6, "JCRoadKindPA");
    public static final JCRoadKind JCRoadKindRamp = new JCRoadKind(6, 5, "JCRoadKindRamp");
    public static final JCRoadKind JCRoadKindRightTurn = new JCRoadKind(9, 8, "JCRoadKindRightTurn");
    public static final JCRoadKind JCRoadKindRoundabout = new JCRoadKind(1, 0, "JCRoadKindRoundabout");
    public static final JCRoadKind JCRoadKindSA = new JCRoadKind(8, 7, "JCRoadKindSA");
    public static final JCRoadKind JCRoadKindSeparate = new JCRoadKind(3, 2, "JCRoadKindSeparate");
    public static final JCRoadKind JCRoadKindSideRoad = new JCRoadKind(16, 15, "JCRoadKindSideRoad");
    public static final JCRoadKind JCRoadKindTunnel = new JCRoadKind(14, 13, "JCRoadKindTunnel");
    public static final JCRoadKind JCRoadKindUturn = new JCRoadKind(11, 10, "JCRoadKindUturn");
    private String __T = new String();
    private int __value;

    /**
     * Linear search by value: convert(3) reaches slot 4 and returns JCRoadKindJCT, while
     * convert(17) scans all 18 slots and returns null.
     */
    public static JCRoadKind convert(int value) {
        int i = 0;
        while (true) {
            JCRoadKind[] kinds = __values;
            if (i >= kinds.length) {
                return null;
            }
            if (kinds[i].value() == value) {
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
     * Name lookup compares with equals, so it is exact and case-sensitive; an unknown or null name
     * yields null.
     */
    public static JCRoadKind convert(String str) {
        int i = 0;
        while (true) {
            JCRoadKind[] kinds = __values;
            if (i >= kinds.length) {
                return null;
            }
            if (kinds[i].toString().equals(str)) {
                return __values[i];
            }
            i++;
        }
    }

    /**
     * The index argument is always value plus one here, which keeps slot order the same as value
     * order.
     */
    private JCRoadKind(int index, int value, String str) {
        this.__T = str;
        this.__value = value;
        __values[index] = this;
    }
}
