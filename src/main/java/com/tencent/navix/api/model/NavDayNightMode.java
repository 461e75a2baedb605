package com.tencent.navix.api.model;

/**
 * The day/night style setting (follow the time of day, or fixed).
 */
public enum NavDayNightMode {
    AUTO, DAY, NIGHT
}
