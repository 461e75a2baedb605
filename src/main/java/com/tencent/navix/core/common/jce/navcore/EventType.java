package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

/**
 * The kinds of report events (see JCReportEvent.event_type_).
 */
public final class EventType implements Serializable {
    public static final int _NORMAL = 0;
    private static EventType[] __values = new EventType[1];
    public static final EventType NORMAL = new EventType(0, _NORMAL, "NORMAL");
    private String __T = new String();
    private int __value = 0;

    private EventType(int index, int value, String s) {
        this.__T = s;
        this.__value = value;
        __values[index] = this;
    }

    public int value() {
        return this.__value;
    }

    public String toString() {
        return this.__T;
    }

    /** Returns null for values this enum does not have. */
    public static EventType convert(int value) {
        for (EventType v : __values) {
            if (v.value() == value) {
                return v;
            }
        }
        return null;
    }
}
