/*
 * Enum-like class for location fusion kinds. Each constant carries a wire value, a display string
 * and a slot in the private __values registry, and the constructor fills that slot as each static
 * instance is created. The convert methods search the registry by value or by name. The
 * underscore-prefixed int constants hold the same numbers as the instances' values.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class LocationFusionType implements Serializable
{
    public static final int _LocationFusionType_Unknown = -1;

    public static final int _LocationFusionType_GPS = 0;

    public static final int _LocationFusionType_NETWORK = 1;

    public static final int _LocationFusionType_RTK = 2;

    public static final int _LocationFusionType_Smart = 3;

    public static final int _LocationFusionType_DR = 4;

    public static final int _LocationFusionType_Vision = 5;

    // must be initialized before the instances below register themselves
    private static LocationFusionType[] __values = new LocationFusionType[7];

    /**
     * Registry slot and wire value differ here: slot 0 holds value -1, so each slot index is the
     * value plus one.
     */
    public static final LocationFusionType LocationFusionType_Unknown = new LocationFusionType(0, -1, "LocationFusionType_Unknown");

    public static final LocationFusionType LocationFusionType_GPS = new LocationFusionType(1, 0, "LocationFusionType_GPS");

    public static final LocationFusionType LocationFusionType_NETWORK = new LocationFusionType(2, 1, "LocationFusionType_NETWORK");

    public static final LocationFusionType LocationFusionType_RTK = new LocationFusionType(3, 2, "LocationFusionType_RTK");

    public static final LocationFusionType LocationFusionType_Smart = new LocationFusionType(4, 3, "LocationFusionType_Smart");

    public static final LocationFusionType LocationFusionType_DR = new LocationFusionType(5, 4, "LocationFusionType_DR");

    public static final LocationFusionType LocationFusionType_Vision = new LocationFusionType(6, 5, "LocationFusionType_Vision");
    private String __T = new String();
    private int __value;

    @Override
    public String toString()
    {
        return this.__T;
    }

    /**
     * Private, so the seven instances above are the only ones. Each stores itself at its index in
     * __values.
     */
    private LocationFusionType(int index, int value, String str)
    {
        this.__T = str;
        this.__value = value;
        __values[index] = this;
    }

    public int value()
    {
        return this.__value;
    }

    /**
     * Linear search over all seven slots, returning null when no constant has the value. Example:
     * convert(2) returns LocationFusionType_RTK and convert(9) returns null.
     */
    public static LocationFusionType convert(int val)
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
     * Exact, case-sensitive match on the display string. A null or unknown name gives null.
     */
    public static LocationFusionType convert(String val)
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
