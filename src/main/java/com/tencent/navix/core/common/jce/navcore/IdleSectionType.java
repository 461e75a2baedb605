/*
 * Enum-like type for idle road sections with three singletons, LOW, HIGH and UNDEFINED, each
 * registered by its constructor in __values and found again by numeric value or name through
 * linear scans that yield null on a miss.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

/// <summary>
/// 空闲路段类型
/// </summary>
public final class IdleSectionType implements Serializable
{
    public static final int _LOW = 0;
    public static final int _HIGH = 1;
    /**
     * This is only a value: UNDEFINED is stored at table index 2, so this constant must not be
     * used as an index into __values.
     */
    public static final int _UNDEFINED = -1;

    private static IdleSectionType[] __values = new IdleSectionType[3];
    private int __value;
    private String __T = new String();

    /**
     * Example: convert(-1) passes slots 0 and 1 (values 0 and 1) and returns UNDEFINED from slot
     * 2; convert(5) matches nothing and returns null.
     */
    public static IdleSectionType convert(int value)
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

    public static IdleSectionType convert(String T)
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

    private IdleSectionType(int index, int value, String T)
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
    /// 低速
    /// </summary>
    public static final IdleSectionType LOW = new IdleSectionType(0, 0, "LOW");
    /// <summary>
    /// 高速
    /// </summary>
    public static final IdleSectionType HIGH = new IdleSectionType(1, 1, "HIGH");
    /// <summary>
    /// 未定义
    /// </summary>
    public static final IdleSectionType UNDEFINED = new IdleSectionType(2, -1, "UNDEFINED");
}
