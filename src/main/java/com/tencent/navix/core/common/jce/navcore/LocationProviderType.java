/*
 * Enum-like pair of location provider kinds, GPS and NETWORK, each with a wire value, a name and a
 * registered slot in __values. convert maps a value or a name back to its instance and returns
 * null when nothing matches.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class LocationProviderType implements Serializable
{
    public static final int _GPS = 0;

    public static final int _NETWORK = 1;

    // must be initialized before the instances below register themselves
    private static LocationProviderType[] __values = new LocationProviderType[2];

    public static final LocationProviderType GPS = new LocationProviderType(0, 0, "GPS");

    public static final LocationProviderType NETWORK = new LocationProviderType(1, 1, "NETWORK");
    private String __T = new String();
    private int __value;

    @Override
    public String toString()
    {
        return this.__T;
    }

    /**
     * Index and value coincide here, 0 and 1, so convert(1) returns NETWORK.
     */
    private LocationProviderType(int index, int value, String str)
    {
        this.__T = str;
        this.__value = value;
        __values[index] = this;
    }

    public int value()
    {
        return this.__value;
    }

    public static LocationProviderType convert(int val)
    {
        for (int i = 0; i < __values.length; i++)
        {
            if (__values[i].value() == val)
            {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * Exact, case-sensitive name match over both slots. A null or unknown name returns null.
     */
    public static LocationProviderType convert(String val)
    {
        for (int i = 0; i < __values.length; i++)
        {
            if (__values[i].toString().equals(val))
            {
                return __values[i];
            }
        }
        return null;
    }
}
