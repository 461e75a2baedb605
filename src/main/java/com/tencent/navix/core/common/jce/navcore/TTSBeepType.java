/*
 * Three beep-type constants with int values and names, with convert mapping either the value or
 * the name back to the constant. Each constructor stores its instance at the slot given by its
 * first argument.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class TTSBeepType implements Serializable {
    public static final int _Beep = 1;
    public static final int _PassSpeedCamera = 2;
    public static final int _TTSBeepType_None = 0;
    private static TTSBeepType[] __values = new TTSBeepType[3];
    /**
     * Declaration order differs from slot order: Beep fills slot 1 first and TTSBeepType_None
     * fills slot 0 last, so every slot is set only after all three initializers have run.
     */
    public static final TTSBeepType Beep = new TTSBeepType(1, 1, "Beep");
    public static final TTSBeepType PassSpeedCamera = new TTSBeepType(2, 2, "PassSpeedCamera");
    public static final TTSBeepType TTSBeepType_None = new TTSBeepType(0, 0, "TTSBeepType_None");
    private String __T = new String();
    private int __value = 0;

    public String toString() {
        return this.__T;
    }

    private TTSBeepType(int index, int value, String s) {
        this.__T = s;
        this.__value = value;
        __values[index] = this;
    }

    public int value() {
        return this.__value;
    }

    /**
     * Scans slots 0..2; an int outside 0..2 returns null.
     */
    public static TTSBeepType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        return null;
    }

    public static TTSBeepType convert(String s) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(s)) {
                return __values[i];
            }
        }
        return null;
    }
}
