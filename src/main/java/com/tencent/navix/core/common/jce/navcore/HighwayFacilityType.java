/*
 * Enum-like pair of highway facility kinds, service area and toll station, held as singletons that
 * their constructors register in __values and that convert finds again by numeric value or name,
 * returning null on a miss.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

/// <summary>
/// 高速设施类型
/// </summary>
public final class HighwayFacilityType implements Serializable
{
    /**
     * These ints are values, not array slots: the instances sit at indexes 0 and 1 but report
     * values 1 and 2.
     */
    public static final int _HighwayFacilityTypeSeatingArea = 1;
    public static final int _HighwayFacilityTypeTollStation = 2;

    private static HighwayFacilityType[] __values = new HighwayFacilityType[2];
    private int __value;
    private String __T = new String();

    /**
     * Example: convert(2) skips slot 0 (value 1), matches slot 1 (value 2) and returns
     * HighwayFacilityTypeTollStation, while convert(0) finds nothing and returns null.
     */
    public static HighwayFacilityType convert(int value)
    {
        for(int i = 0; i < __values.length; i++)
        {
            if(__values[i].value() == value)
            {
                return __values[i];
            }
        }

        return null;
    }

    public static HighwayFacilityType convert(String T)
    {
        for(int i = 0; i < __values.length; i++)
        {
            if(__values[i].toString().equals(T))
            {
                return __values[i];
            }
        }
        return null;
    }

    private HighwayFacilityType(int index, int value, String T)
    {
        __T = T;
        __value = value;
        __values[index] = this;
    }

    @Override
	public String toString()
    {
        return __T;
    }

    public int value()
    {
        return __value;
    }

    /// <summary>
    /// 高速路段：服务区类型
    /// </summary>
    public static final HighwayFacilityType HighwayFacilityTypeSeatingArea = new HighwayFacilityType(0, 1, "HighwayFacilityTypeSeatingArea");
    /// <summary>
    /// 高速路段：卡口类型
    /// </summary>
    public static final HighwayFacilityType HighwayFacilityTypeTollStation = new HighwayFacilityType(1, 2, "HighwayFacilityTypeTollStation");
}
