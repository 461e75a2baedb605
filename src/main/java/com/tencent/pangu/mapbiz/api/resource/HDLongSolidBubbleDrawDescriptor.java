package com.tencent.pangu.mapbiz.api.resource;

/**
 * The bubble of a long solid lane line (HD lanes: do not change lanes).
 */
public class HDLongSolidBubbleDrawDescriptor extends BubbleDrawDescriptor {
}
