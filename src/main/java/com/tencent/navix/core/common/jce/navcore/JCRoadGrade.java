/*
 * Defines twelve road grades as typed constants, each pairing an int value with its name, and maps
 * values or names back to constants through the private __values table. Each constructor places
 * its constant at the index it is given. The two convert methods scan that table in index order
 * and return null when nothing matches. Table index and value differ here: JCRoadGradeNull, with
 * value -1, sits at index 0, and the other grades follow in value order.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

//导航专用的道路等级
public final class JCRoadGrade implements Serializable {
    /**
     * The raw values have gaps at 5, 7 and 12, so convert on those numbers finds no grade and
     * returns null.
     */
    public static final int _JCRoadGradeBicycle = 13;
    public static final int _JCRoadGradeCountryWay = 4;
    public static final int _JCRoadGradeFastWay = 1;
    public static final int _JCRoadGradeFerryWay = 10;
    public static final int _JCRoadGradeFootWay = 11;
    public static final int _JCRoadGradeHighWay = 0;
    public static final int _JCRoadGradeNationWay = 2;
    public static final int _JCRoadGradeNineWay = 9;
    public static final int _JCRoadGradeNull = -1;
    public static final int _JCRoadGradeOtherWay = 8;
    public static final int _JCRoadGradeProvinceWay = 3;
    public static final int _JCRoadGradeTownWay = 6;
    /**
     * Declared ahead of the constants because each constructor stores itself here during static
     * initialization; its length must equal the constant count of 12.
     */
    private static JCRoadGrade[] __values = new JCRoadGrade[12];
    public static final JCRoadGrade JCRoadGradeBicycle = new JCRoadGrade(11, 13, "JCRoadGradeBicycle");
    public static final JCRoadGrade JCRoadGradeCountryWay = new JCRoadGrade(5, 4, "JCRoadGradeCountryWay");
    public static final JCRoadGrade JCRoadGradeFastWay = new JCRoadGrade(2, 1, "JCRoadGradeFastWay");
    public static final JCRoadGrade JCRoadGradeFerryWay = new JCRoadGrade(9, 10, "JCRoadGradeFerryWay");
    public static final JCRoadGrade JCRoadGradeFootWay = new JCRoadGrade(10, 11, "JCRoadGradeFootWay");
    public static final JCRoadGrade JCRoadGradeHighWay = new JCRoadGrade(1, 0, "JCRoadGradeHighWay");
    public static final JCRoadGrade JCRoadGradeNationWay = new JCRoadGrade(3, 2, "JCRoadGradeNationWay");
    public static final JCRoadGrade JCRoadGradeNineWay = new JCRoadGrade(8, 9, "JCRoadGradeNineWay");
    public static final JCRoadGrade JCRoadGradeNull = new JCRoadGrade(0, -1, "JCRoadGradeNull");
    public static final JCRoadGrade JCRoadGradeOtherWay = new JCRoadGrade(7, 8, "JCRoadGradeOtherWay");
    public static final JCRoadGrade JCRoadGradeProvinceWay = new JCRoadGrade(4, 3, "JCRoadGradeProvinceWay");
    public static final JCRoadGrade JCRoadGradeTownWay = new JCRoadGrade(6, 6, "JCRoadGradeTownWay");
    private String __T = new String();
    private int __value;

    /**
     * Scans by value, not by index: convert(13) walks to index 11 and returns JCRoadGradeBicycle,
     * while convert(5) checks all twelve slots and returns null.
     */
    public static JCRoadGrade convert(int value) {
        int i = 0;
        while (true) {
            JCRoadGrade[] grades = __values;
            if (i >= grades.length) {
                return null;
            }
            if (grades[i].value() == value) {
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
     * Case-sensitive match on the full constant name, such as JCRoadGradeTownWay; an unknown or
     * null name yields null.
     */
    public static JCRoadGrade convert(String str) {
        int i = 0;
        while (true) {
            JCRoadGrade[] grades = __values;
            if (i >= grades.length) {
                return null;
            }
            if (grades[i].toString().equals(str)) {
                return __values[i];
            }
            i++;
        }
    }

    /**
     * index chooses the table slot and can differ from value, as with JCRoadGradeHighWay at slot 1
     * holding value 0.
     */
    private JCRoadGrade(int index, int value, String str) {
        this.__T = str;
        this.__value = value;
        __values[index] = this;
    }
}
