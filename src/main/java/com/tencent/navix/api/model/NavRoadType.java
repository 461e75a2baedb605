package com.tencent.navix.api.model;

/**
 * The kind of road next to the current one that navigation can switch to (elevated, below, main
 * road, side road...); the values are the engine's user hint types.
 */
public enum NavRoadType implements NavEnum {
    NONE(0), ELEVATED(1), DOWNSTAIRS(2), MAIN_ROAD(3), SERVING_ROAD(4), DIRECTION_ROAD(5),
    DOWNSTAIRS_MAIN_ROAD(6), DOWNSTAIRS_SERVING_ROAD(7);

    private final int value;

    NavRoadType(int value) {
        this.value = value;
    }

    @Override
    public int asValue() {
        return value;
    }

    /** The road type of an engine value; NONE for values it does not know. */
    public static NavRoadType of(int value) {
        NavRoadType t = NavEnum.asEnum(values(), value);
        return t == null ? NONE : t;
    }
}
