package com.tencent.pangu.mapbiz.api.resource;

/**
 * The destination bubble: its name (outlined text) and the arrival time with its colours.
 */
public class DestNameEtaDrawDescriptor extends BubbleDrawDescriptor {

    public float destNameStrokeWidth;
    public int destNameStrokeColor;
    public String arriveTime = "";
    public int arriveTextColor = 0xFF333333;
    public int arriveBackgroundColor;
}
