package com.tencent.pangu.mapbiz.api.resource;

/**
 * A traffic bubble: the jam text, and for the extra types 27 to 30 a second line (light_text).
 */
public class TrafficBubbleDrawDescriptor extends BubbleDrawDescriptor {

    public int extra_type;
    public String light_text = "";
}
