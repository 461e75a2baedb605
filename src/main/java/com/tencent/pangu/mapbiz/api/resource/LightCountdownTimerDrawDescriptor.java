package com.tencent.pangu.mapbiz.api.resource;

/**
 * A traffic light countdown bubble: the light's colour (lightType) and the seconds left.
 */
public class LightCountdownTimerDrawDescriptor extends BubbleDrawDescriptor {

    public int lightType;
    public int remainTime;
}
