/*
 * Emulates an enum of four GPS signal states as fixed singleton instances, each with a numeric
 * value and a name. Each constructor call registers its instance in the shared __values table at
 * its index. The two convert methods find an instance by value or by name with a linear scan,
 * returning null when nothing matches.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

/// <summary>
/// GPS状态变化
/// </summary>
public final class GpsChangeStatus implements Serializable
{
    public static final int _ShortTermGPSWeak = 0;
    public static final int _ShortTermGPSNormal = 1;
    public static final int _LongTermGPSWeak = 2;
    public static final int _LongTermGPSNormal = 3;

    /**
     * Must stay declared above the constants at the bottom of the class, because static
     * initializers run in source order and the constructors would otherwise store into a null
     * array. Its length must equal the number of constants, or a slot stays null.
     */
    private static GpsChangeStatus[] __values = new GpsChangeStatus[4];
    private int __value;
    private String __T = new String();

    public static GpsChangeStatus convert(int value)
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

    public static GpsChangeStatus convert(String T)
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

    private GpsChangeStatus(int index, int value, String T)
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
    /// 短时弱GPS
    /// </summary>
    public static final GpsChangeStatus ShortTermGPSWeak = new GpsChangeStatus(_ShortTermGPSWeak, 0, "ShortTermGPSWeak");
    /// <summary>
    /// 短时正常GPS
    /// </summary>
    public static final GpsChangeStatus ShortTermGPSNormal = new GpsChangeStatus(_ShortTermGPSNormal, 1, "ShortTermGPSNormal");
    /// <summary>
    /// 长时弱GPS
    /// </summary>
    public static final GpsChangeStatus LongTermGPSWeak = new GpsChangeStatus(_LongTermGPSWeak, 2, "LongTermGPSWeak");
    /// <summary>
    /// 长时正常GPS
    /// </summary>
    public static final GpsChangeStatus LongTermGPSNormal = new GpsChangeStatus(_LongTermGPSNormal, 3, "LongTermGPSNormal");
}
