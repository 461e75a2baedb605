package com.tencent.navix.api.model;

/**
 * The day/night style in effect.
 */
public enum NavDayNightStatus {
    DAY, NIGHT
}
