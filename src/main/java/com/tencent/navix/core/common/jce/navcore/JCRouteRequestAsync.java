/*
 * Defines a fixed set of four route slice modes as an enum-like class, where each instance pairs a
 * name with an int value. The static initializer allocates the registry array first, and each
 * private constructor then stores its instance at the given index, so the array must exist before
 * any instance is built. The two convert methods search that array, one by value and one by name.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class JCRouteRequestAsync implements Serializable {

    public static final int _ROUTE_SLICE_NONE = 0;
    public static final int _ROUTE_SLICE_TWO_STEPS = 1;
    public static final int _ROUTE_SLICE_THREE_STEPS = 2;
    /**
     * The value 9 differs from ROUTE_SLICE_AUTO's array index 3, so lookups by value must go
     * through convert rather than indexing __values directly.
     */
    public static final int _ROUTE_SLICE_AUTO = 9;
    private static JCRouteRequestAsync[] __values;
    public static final JCRouteRequestAsync ROUTE_SLICE_NONE;
    public static final JCRouteRequestAsync ROUTE_SLICE_TWO_STEPS;
    public static final JCRouteRequestAsync ROUTE_SLICE_THREE_STEPS;
    public static final JCRouteRequestAsync ROUTE_SLICE_AUTO;
    private String __T;
    private int __value;

    private JCRouteRequestAsync(final int n, final int value, final String t) {
        this.__T = new String();
        this.__T = t;
        this.__value = value;
        JCRouteRequestAsync.__values[n] = this;
    }

    /**
     * Linear search by value: convert(9) returns ROUTE_SLICE_AUTO, while convert(3) matches
     * nothing and returns null.
     */
    public static JCRouteRequestAsync convert(final int something) {
        for (int i = 0; i < JCRouteRequestAsync.__values.length; ++i) {
            if (JCRouteRequestAsync.__values[i].value() == something) {
                return JCRouteRequestAsync.__values[i];
            }
        }
        return null;
    }

    /**
     * Matches the exact constant name that toString returns; an unknown or null name returns null.
     */
    public static JCRouteRequestAsync convert(final String anotherString) {
        for (int i = 0; i < JCRouteRequestAsync.__values.length; ++i) {
            if (JCRouteRequestAsync.__values[i].toString().equals(anotherString)) {
                return JCRouteRequestAsync.__values[i];
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return this.__T;
    }

    public int value() {
        return this.__value;
    }

    static {
        __values = new JCRouteRequestAsync[4];
        ROUTE_SLICE_NONE = new JCRouteRequestAsync(0, 0, "ROUTE_SLICE_NONE");
        ROUTE_SLICE_TWO_STEPS = new JCRouteRequestAsync(1, 1, "ROUTE_SLICE_TWO_STEPS");
        ROUTE_SLICE_THREE_STEPS = new JCRouteRequestAsync(2, 2, "ROUTE_SLICE_THREE_STEPS");
        ROUTE_SLICE_AUTO = new JCRouteRequestAsync(3, 9, "ROUTE_SLICE_AUTO");
    }
}
