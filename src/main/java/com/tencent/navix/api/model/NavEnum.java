package com.tencent.navix.api.model;

/**
 * An enum of the navigation API that carries the int value the engine uses for it.
 */
public interface NavEnum {

    int asValue();

    /** The constant of values whose asValue() is value, or null when none matches. */
    static <E extends NavEnum> E asEnum(E[] values, int value) {
        for (E e : values) {
            if (e.asValue() == value) {
                return e;
            }
        }
        return null;
    }
}
