package com.tencent.pangu.mapbiz.api.resource;

/**
 * A bubble on a backup route comparing it with the main route: time, distance, fee and traffic
 * light differences, and the label when it is the recommended one.
 */
public class CompanionBubbleDrawDescriptor extends BubbleDrawDescriptor {

    public String time_diff = "";
    public String distance_diff = "";
    public String fee_diff = "";
    public String light_diff = "";
    public String recommend_label = "";
    public boolean is_recommended;
}
