/*
 * Carries one snapshot of drive-navigation state (route ids, speed, highway names, waypoints,
 * facilities, elapsed distance and time, and nested sub-structs) and converts it to and from the
 * JCE tagged binary format. writeTo and readFrom walk the same tags 0 to 16 in the same order.
 * Only tag 0 is required, and every object field other than main_route_id_ is written only when
 * non-null. The static cache_ fields are shared type templates that readFrom hands to the stream,
 * and display and displaySimple render the same fields as text.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 驾车导航数据信息
 */
public final class JCDriveNavDataInfo extends JceStruct implements Cloneable {
    /**
     * Type template for decoding tag 4. readFrom passes it to the stream instead of the live field
     * so the stream knows which struct to build.
     */
    public static JCNavEnlargedMapInfo cache_nav_enlarged_map_info_ = new JCNavEnlargedMapInfo();
    public static JCNavSpeedMonitorZoneInfo cache_nav_speed_monitor_zone_info_ = new JCNavSpeedMonitorZoneInfo();
    /**
     * A list template needs one element so the stream can tell the element type. The static block
     * below adds a single JCDriveNavRoute for that.
     */
    public static ArrayList<JCDriveNavRoute> cache_nav_routes_ = new ArrayList();

    static {
        cache_nav_routes_.add(new JCDriveNavRoute());
    }

    public static ArrayList<JCNavWaypoint> cache_waypoints_ = new ArrayList();
    public static ArrayList<JCHighwayFacility> cache_highway_facilities_ = new ArrayList();

    static {
        // Java runs static initializers top to bottom, so once the class has loaded, all three
        // list templates hold exactly one element each, before any readFrom can run.
        cache_waypoints_.add(new JCNavWaypoint());
        cache_highway_facilities_.add(new JCHighwayFacility());
    }

    public static JCNavRestrictionInfo cache_nav_restriction_info_ = new JCNavRestrictionInfo();
    /**
     * Tag 0 is the one field readFrom requires, and the one String that writeTo emits without a
     * null check. It starts as an empty string.
     */
    public String main_route_id_ = "";
    public String orig_route_id_ = "";
    /**
     * Tag 2. As a boolean it is always written, and readFrom falls back to its current value when
     * the tag is missing.
     */
    public boolean is_over_speed_ = false;
    public int speed_kmh_ = 0;
    /**
     * Nested structs start null and stay null until set or decoded, so writeTo omits tags 4, 5 and
     * 16 for a freshly built instance.
     */
    public JCNavEnlargedMapInfo nav_enlarged_map_info_ = null;
    public JCNavSpeedMonitorZoneInfo nav_speed_monitor_zone_info_ = null;
    public ArrayList<JCDriveNavRoute> nav_routes_ = null;
    public String highway_exit_name_ = "";
    public String highway_entrance_name_ = "";
    /**
     * Written and read on its own tag 9. Nothing in this class keeps it equal to
     * waypoints_.size(), so the two can disagree.
     */
    public int total_waypoint_count_ = 0;
    public ArrayList<JCNavWaypoint> waypoints_ = null;
    /**
     * The two long timestamps on tags 11 and 12 are stored and written exactly as given, with no
     * conversion or ordering check between them.
     */
    public long start_nav_timestamp_ = 0;
    public long traffic_update_timestamp_ = 0;
    public ArrayList<JCHighwayFacility> highway_facilities_ = null;
    /**
     * passed_distance_ and passed_time_ use tags 14 and 15. Like the other primitives, readFrom
     * leaves them unchanged when their tag is absent.
     */
    public int passed_distance_ = 0;
    public int passed_time_ = 0;
    public JCNavRestrictionInfo nav_restriction_info_ = null;

    public JCDriveNavDataInfo() {
    }

    /**
     * Stores every argument by reference, including the three lists. Later changes the caller
     * makes to those lists show up in this struct and in what writeTo emits.
     */
    public JCDriveNavDataInfo(String main_route_id_, String orig_route_id_, boolean is_over_speed_, int speed_kmh_, JCNavEnlargedMapInfo nav_enlarged_map_info_, JCNavSpeedMonitorZoneInfo nav_speed_monitor_zone_info_, ArrayList<JCDriveNavRoute> nav_routes_, String highway_exit_name_, String highway_entrance_name_, int total_waypoint_count_, ArrayList<JCNavWaypoint> waypoints_, long start_nav_timestamp_, long traffic_update_timestamp_, ArrayList<JCHighwayFacility> highway_facilities_, int passed_distance_, int passed_time_, JCNavRestrictionInfo nav_restriction_info_) {
        this.main_route_id_ = main_route_id_;
        this.orig_route_id_ = orig_route_id_;
        this.is_over_speed_ = is_over_speed_;
        this.speed_kmh_ = speed_kmh_;
        this.nav_enlarged_map_info_ = nav_enlarged_map_info_;
        this.nav_speed_monitor_zone_info_ = nav_speed_monitor_zone_info_;
        this.nav_routes_ = nav_routes_;
        this.highway_exit_name_ = highway_exit_name_;
        this.highway_entrance_name_ = highway_entrance_name_;
        this.total_waypoint_count_ = total_waypoint_count_;
        this.waypoints_ = waypoints_;
        this.start_nav_timestamp_ = start_nav_timestamp_;
        this.traffic_update_timestamp_ = traffic_update_timestamp_;
        this.highway_facilities_ = highway_facilities_;
        this.passed_distance_ = passed_distance_;
        this.passed_time_ = passed_time_;
        this.nav_restriction_info_ = nav_restriction_info_;
    }

    /**
     * Primitive fields always go out, since they cannot be null, while null object fields are
     * skipped. For example, with nav_routes_ null the output has no tag 6, and readFrom on that
     * data sets nav_routes_ to null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.main_route_id_, 0);
        if (this.orig_route_id_ != null) {
            jceOutputStream.write(this.orig_route_id_, 1);
        }
        jceOutputStream.write(this.is_over_speed_, 2);
        jceOutputStream.write(this.speed_kmh_, 3);
        if (this.nav_enlarged_map_info_ != null) {
            jceOutputStream.write(this.nav_enlarged_map_info_, 4);
        }
        if (this.nav_speed_monitor_zone_info_ != null) {
            jceOutputStream.write(this.nav_speed_monitor_zone_info_, 5);
        }
        if (this.nav_routes_ != null) {
            jceOutputStream.write(this.nav_routes_, 6);
        }
        if (this.highway_exit_name_ != null) {
            jceOutputStream.write(this.highway_exit_name_, 7);
        }
        if (this.highway_entrance_name_ != null) {
            jceOutputStream.write(this.highway_entrance_name_, 8);
        }
        jceOutputStream.write(this.total_waypoint_count_, 9);
        if (this.waypoints_ != null) {
            jceOutputStream.write(this.waypoints_, 10);
        }
        jceOutputStream.write(this.start_nav_timestamp_, 11);
        jceOutputStream.write(this.traffic_update_timestamp_, 12);
        if (this.highway_facilities_ != null) {
            jceOutputStream.write(this.highway_facilities_, 13);
        }
        jceOutputStream.write(this.passed_distance_, 14);
        jceOutputStream.write(this.passed_time_, 15);
        if (this.nav_restriction_info_ != null) {
            jceOutputStream.write(this.nav_restriction_info_, 16);
        }
    }

    /**
     * Reads tags in the same 0 to 16 order that writeTo writes them. Each primitive read passes
     * the current field as the fallback, so a missing tag keeps the old value: a fresh object
     * whose data lacks tag 3 keeps speed_kmh_ at 0. Optional object and list reads return null
     * when their tag is missing, replacing any earlier value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // Required read: data without tag 0 makes the stream reject the whole struct.
        this.main_route_id_ = jceInputStream.readString(0, true);
        // Unlike tag 0, a missing tag 1 yields null here, even though the field starts as an empty
        // string, so an omitted orig_route_id_ comes back null rather than empty.
        this.orig_route_id_ = jceInputStream.readString(1, false);
        this.is_over_speed_ = jceInputStream.read(this.is_over_speed_, 2, false);
        this.speed_kmh_ = jceInputStream.read(this.speed_kmh_, 3, false);
        this.nav_enlarged_map_info_ = (JCNavEnlargedMapInfo) jceInputStream.read(cache_nav_enlarged_map_info_, 4, false);
        this.nav_speed_monitor_zone_info_ = (JCNavSpeedMonitorZoneInfo) jceInputStream.read(cache_nav_speed_monitor_zone_info_, 5, false);
        // The stream builds elements after the type of the template's single element, and the
        // result is cast back to a list of routes.
        this.nav_routes_ = (ArrayList) jceInputStream.read(cache_nav_routes_, 6, false);
        this.highway_exit_name_ = jceInputStream.readString(7, false);
        this.highway_entrance_name_ = jceInputStream.readString(8, false);
        this.total_waypoint_count_ = jceInputStream.read(this.total_waypoint_count_, 9, false);
        this.waypoints_ = (ArrayList) jceInputStream.read(cache_waypoints_, 10, false);
        this.start_nav_timestamp_ = jceInputStream.read(this.start_nav_timestamp_, 11, false);
        this.traffic_update_timestamp_ = jceInputStream.read(this.traffic_update_timestamp_, 12, false);
        this.highway_facilities_ = (ArrayList) jceInputStream.read(cache_highway_facilities_, 13, false);
        this.passed_distance_ = jceInputStream.read(this.passed_distance_, 14, false);
        this.passed_time_ = jceInputStream.read(this.passed_time_, 15, false);
        this.nav_restriction_info_ = (JCNavRestrictionInfo) jceInputStream.read(cache_nav_restriction_info_, 16, false);
    }

    /**
     * Writes each field with its name label at the given indent level, nested structs and lists
     * included, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.main_route_id_, "main_route_id_");
        jceDisplayer.display(this.orig_route_id_, "orig_route_id_");
        jceDisplayer.display(this.is_over_speed_, "is_over_speed_");
        jceDisplayer.display(this.speed_kmh_, "speed_kmh_");
        jceDisplayer.display(this.nav_enlarged_map_info_, "nav_enlarged_map_info_");
        jceDisplayer.display(this.nav_speed_monitor_zone_info_, "nav_speed_monitor_zone_info_");
        jceDisplayer.display(this.nav_routes_, "nav_routes_");
        jceDisplayer.display(this.highway_exit_name_, "highway_exit_name_");
        jceDisplayer.display(this.highway_entrance_name_, "highway_entrance_name_");
        jceDisplayer.display(this.total_waypoint_count_, "total_waypoint_count_");
        jceDisplayer.display(this.waypoints_, "waypoints_");
        jceDisplayer.display(this.start_nav_timestamp_, "start_nav_timestamp_");
        jceDisplayer.display(this.traffic_update_timestamp_, "traffic_update_timestamp_");
        jceDisplayer.display(this.highway_facilities_, "highway_facilities_");
        jceDisplayer.display(this.passed_distance_, "passed_distance_");
        jceDisplayer.display(this.passed_time_, "passed_time_");
        jceDisplayer.display(this.nav_restriction_info_, "nav_restriction_info_");
    }

    /**
     * Writes values only, without labels. true asks for a separator after a value, so only the
     * last field, nav_restriction_info_, passes false.
     */
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.displaySimple(this.main_route_id_, true);
        jceDisplayer.displaySimple(this.orig_route_id_, true);
        jceDisplayer.displaySimple(this.is_over_speed_, true);
        jceDisplayer.displaySimple(this.speed_kmh_, true);
        jceDisplayer.displaySimple(this.nav_enlarged_map_info_, true);
        jceDisplayer.displaySimple(this.nav_speed_monitor_zone_info_, true);
        jceDisplayer.displaySimple(this.nav_routes_, true);
        jceDisplayer.displaySimple(this.highway_exit_name_, true);
        jceDisplayer.displaySimple(this.highway_entrance_name_, true);
        jceDisplayer.displaySimple(this.total_waypoint_count_, true);
        jceDisplayer.displaySimple(this.waypoints_, true);
        jceDisplayer.displaySimple(this.start_nav_timestamp_, true);
        jceDisplayer.displaySimple(this.traffic_update_timestamp_, true);
        jceDisplayer.displaySimple(this.highway_facilities_, true);
        jceDisplayer.displaySimple(this.passed_distance_, true);
        jceDisplayer.displaySimple(this.passed_time_, true);
        jceDisplayer.displaySimple(this.nav_restriction_info_, false);
    }

    /**
     * Compares all seventeen fields pairwise through JceUtil.equals and stops at the first
     * difference. Lists and nested structs are compared by their own equality.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        JCDriveNavDataInfo other = (JCDriveNavDataInfo) obj;
        return JceUtil.equals(this.main_route_id_, other.main_route_id_) && JceUtil.equals(this.orig_route_id_, other.orig_route_id_) && JceUtil.equals(this.is_over_speed_, other.is_over_speed_) && JceUtil.equals(this.speed_kmh_, other.speed_kmh_) && JceUtil.equals(this.nav_enlarged_map_info_, other.nav_enlarged_map_info_) && JceUtil.equals(this.nav_speed_monitor_zone_info_, other.nav_speed_monitor_zone_info_) && JceUtil.equals(this.nav_routes_, other.nav_routes_) && JceUtil.equals(this.highway_exit_name_, other.highway_exit_name_) && JceUtil.equals(this.highway_entrance_name_, other.highway_entrance_name_) && JceUtil.equals(this.total_waypoint_count_, other.total_waypoint_count_) && JceUtil.equals(this.waypoints_, other.waypoints_) && JceUtil.equals(this.start_nav_timestamp_, other.start_nav_timestamp_) && JceUtil.equals(this.traffic_update_timestamp_, other.traffic_update_timestamp_) && JceUtil.equals(this.highway_facilities_, other.highway_facilities_) && JceUtil.equals(this.passed_distance_, other.passed_distance_) && JceUtil.equals(this.passed_time_, other.passed_time_) && JceUtil.equals(this.nav_restriction_info_, other.nav_restriction_info_);
    }

    /**
     * Prints a stack trace and returns 0 on every call, so all instances share one hash value.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Delegates to the superclass clone. If that throws CloneNotSupportedException, null is
     * returned instead.
     */
    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }

    /**
     * Returns the module-qualified JCE name, while fullClassName returns the Java package path.
     */
    public String className() {
        return "navcore.JCDriveNavDataInfo";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCDriveNavDataInfo";
    }

    /**
     * The accessors below read and replace fields directly, with no validation or copying.
     */
    public String getMain_route_id_() {
        return this.main_route_id_;
    }

    public void setMain_route_id_(String main_route_id_) {
        this.main_route_id_ = main_route_id_;
    }

    public String getOrig_route_id_() {
        return this.orig_route_id_;
    }

    public void setOrig_route_id_(String orig_route_id_) {
        this.orig_route_id_ = orig_route_id_;
    }

    public boolean getIs_over_speed_() {
        return this.is_over_speed_;
    }

    public void setIs_over_speed_(boolean is_over_speed_) {
        this.is_over_speed_ = is_over_speed_;
    }

    public int getSpeed_kmh_() {
        return this.speed_kmh_;
    }

    public void setSpeed_kmh_(int speed_kmh_) {
        this.speed_kmh_ = speed_kmh_;
    }

    public JCNavEnlargedMapInfo getNav_enlarged_map_info_() {
        return this.nav_enlarged_map_info_;
    }

    public void setNav_enlarged_map_info_(JCNavEnlargedMapInfo nav_enlarged_map_info_) {
        this.nav_enlarged_map_info_ = nav_enlarged_map_info_;
    }

    public JCNavSpeedMonitorZoneInfo getNav_speed_monitor_zone_info_() {
        return this.nav_speed_monitor_zone_info_;
    }

    public void setNav_speed_monitor_zone_info_(JCNavSpeedMonitorZoneInfo nav_speed_monitor_zone_info_) {
        this.nav_speed_monitor_zone_info_ = nav_speed_monitor_zone_info_;
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter what writeTo emits.
     */
    public ArrayList<JCDriveNavRoute> getNav_routes_() {
        return this.nav_routes_;
    }

    public void setNav_routes_(ArrayList<JCDriveNavRoute> nav_routes_) {
        this.nav_routes_ = nav_routes_;
    }

    public String getHighway_exit_name_() {
        return this.highway_exit_name_;
    }

    public void setHighway_exit_name_(String highway_exit_name_) {
        this.highway_exit_name_ = highway_exit_name_;
    }

    public String getHighway_entrance_name_() {
        return this.highway_entrance_name_;
    }

    public void setHighway_entrance_name_(String highway_entrance_name_) {
        this.highway_entrance_name_ = highway_entrance_name_;
    }

    public int getTotal_waypoint_count_() {
        return this.total_waypoint_count_;
    }

    public void setTotal_waypoint_count_(int total_waypoint_count_) {
        this.total_waypoint_count_ = total_waypoint_count_;
    }

    /**
     * Also a live list. Adding waypoints through it does not update total_waypoint_count_.
     */
    public ArrayList<JCNavWaypoint> getWaypoints_() {
        return this.waypoints_;
    }

    public void setWaypoints_(ArrayList<JCNavWaypoint> waypoints_) {
        this.waypoints_ = waypoints_;
    }

    public long getStart_nav_timestamp_() {
        return this.start_nav_timestamp_;
    }

    public void setStart_nav_timestamp_(long start_nav_timestamp_) {
        this.start_nav_timestamp_ = start_nav_timestamp_;
    }

    public long getTraffic_update_timestamp_() {
        return this.traffic_update_timestamp_;
    }

    public void setTraffic_update_timestamp_(long traffic_update_timestamp_) {
        this.traffic_update_timestamp_ = traffic_update_timestamp_;
    }

    public ArrayList<JCHighwayFacility> getHighway_facilities_() {
        return this.highway_facilities_;
    }

    public void setHighway_facilities_(ArrayList<JCHighwayFacility> highway_facilities_) {
        this.highway_facilities_ = highway_facilities_;
    }

    public int getPassed_distance_() {
        return this.passed_distance_;
    }

    public void setPassed_distance_(int passed_distance_) {
        this.passed_distance_ = passed_distance_;
    }

    public int getPassed_time_() {
        return this.passed_time_;
    }

    public void setPassed_time_(int passed_time_) {
        this.passed_time_ = passed_time_;
    }

    public JCNavRestrictionInfo getNav_restriction_info_() {
        return this.nav_restriction_info_;
    }

    /**
     * Passing null makes writeTo omit tag 16 and makes a later round trip read it back as null.
     */
    public void setNav_restriction_info_(JCNavRestrictionInfo nav_restriction_info_) {
        this.nav_restriction_info_ = nav_restriction_info_;
    }
}
