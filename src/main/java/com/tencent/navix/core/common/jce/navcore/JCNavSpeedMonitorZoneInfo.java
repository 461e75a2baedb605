/*
 * Carries the state of a speed-limit monitoring zone and moves it through the JCE tag-based binary
 * format. The state covers whether the position is inside the zone, the limit, the zone's start
 * and end indexes, the current average speed, the distance to the zone end, a status code and the
 * zone length. writeTo emits the eight fields under tags 0 to 7 in declaration order, readFrom
 * reads the same tags back, and display and displaySimple render them for logs. Every field is an
 * int or a boolean, so no nested struct or null case takes part in serialization.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCNavSpeedMonitorZoneInfo extends JceStruct implements Cloneable {

    public static int cache_status_;

    /**
     * bool 是否在限速监控区
     */
    public boolean inMonitorZone_;

    /**
     * int 限速值
     */
    public int limit_speed_;

    /**
     * int 起点索引
     */
    public int start_idx_;

    /**
     * int 终点索引
     */
    public int end_idx_;

    /**
     * int 当前平均速度
     */
    public int average_speed_;

    /**
     * int 距离

     */
    public int distance_to_zone_end_;

    /**
     * int 状态

     */
    public int status_;

    /**
     * int 限速区路程

     */
    public int speed_zone_limit_length_;

    /**
     * Every numeric field starts at 0 and status_ starts at the int value of Status.Normal. These
     * are also the values readFrom keeps for tags missing from the stream when decoding into a
     * fresh object.
     */
    public JCNavSpeedMonitorZoneInfo() {
        this.inMonitorZone_ = false;
        this.limit_speed_ = 0;
        this.start_idx_ = 0;
        this.end_idx_ = 0;
        this.average_speed_ = 0;
        this.distance_to_zone_end_ = 0;
        this.status_ = Status.Normal.value();
        this.speed_zone_limit_length_ = 0;
    }

    /**
     * Stores each argument as given, with no range checks. status_ takes a raw int, so a caller
     * holding a Status constant converts it with value(), as the no-argument constructor does.
     */
    public JCNavSpeedMonitorZoneInfo(boolean inMonitorZone_, int limit_speed_, int start_idx_, int end_idx_,
                                     int average_speed_, int distance_to_zone_end_, int status_,
                                     int speed_zone_limit_length_) {
        this.inMonitorZone_ = inMonitorZone_;
        this.limit_speed_ = limit_speed_;
        this.start_idx_ = start_idx_;
        this.end_idx_ = end_idx_;
        this.average_speed_ = average_speed_;
        this.distance_to_zone_end_ = distance_to_zone_end_;
        this.status_ = status_;
        this.speed_zone_limit_length_ = speed_zone_limit_length_;
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCNavSpeedMonitorZoneInfo";
    }

    public String className() {
        return "navcore.JCNavSpeedMonitorZoneInfo";
    }

    /**
     * Appends each of the eight fields with its name at the given indent level; status_ shows as
     * its int code, not as a Status name.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(inMonitorZone_, "inMonitorZone_");
        _ds.display(limit_speed_, "limit_speed_");
        _ds.display(start_idx_, "start_idx_");
        _ds.display(end_idx_, "end_idx_");
        _ds.display(average_speed_, "average_speed_");
        _ds.display(distance_to_zone_end_, "distance_to_zone_end_");
        _ds.display(status_, "status_");
        _ds.display(speed_zone_limit_length_, "speed_zone_limit_length_");
    }

    /**
     * Every field but the last passes true, which adds a separator after the value, so the eight
     * values form one line with no trailing separator.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(inMonitorZone_, true);
        _ds.displaySimple(limit_speed_, true);
        _ds.displaySimple(start_idx_, true);
        _ds.displaySimple(end_idx_, true);
        _ds.displaySimple(average_speed_, true);
        _ds.displaySimple(distance_to_zone_end_, true);
        _ds.displaySimple(status_, true);
        _ds.displaySimple(speed_zone_limit_length_, false);
    }

    /**
     * Compares all eight fields by value through JceUtil.equals; status_ is compared as a plain
     * int code.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        JCNavSpeedMonitorZoneInfo t = (JCNavSpeedMonitorZoneInfo) o;
        return (JceUtil.equals(inMonitorZone_, t.inMonitorZone_)
                && JceUtil.equals(limit_speed_, t.limit_speed_)
                && JceUtil.equals(start_idx_, t.start_idx_)
                && JceUtil.equals(end_idx_, t.end_idx_)
                && JceUtil.equals(average_speed_, t.average_speed_)
                && JceUtil.equals(distance_to_zone_end_, t.distance_to_zone_end_)
                && JceUtil.equals(status_, t.status_)
                && JceUtil.equals(speed_zone_limit_length_, t.speed_zone_limit_length_));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the object produced by super.clone(), or null when that call throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public boolean getInMonitorZone_() {
        return this.inMonitorZone_;
    }

    public void setInMonitorZone_(boolean inMonitorZone_) {
        this.inMonitorZone_ = inMonitorZone_;
    }

    public int getLimit_speed_() {
        return this.limit_speed_;
    }

    public void setLimit_speed_(int limit_speed_) {
        this.limit_speed_ = limit_speed_;
    }

    public int getStart_idx_() {
        return this.start_idx_;
    }

    public void setStart_idx_(int start_idx_) {
        this.start_idx_ = start_idx_;
    }

    public int getEnd_idx_() {
        return this.end_idx_;
    }

    public void setEnd_idx_(int end_idx_) {
        this.end_idx_ = end_idx_;
    }

    public int getAverage_speed_() {
        return this.average_speed_;
    }

    public void setAverage_speed_(int average_speed_) {
        this.average_speed_ = average_speed_;
    }

    public int getDistance_to_zone_end_() {
        return this.distance_to_zone_end_;
    }

    public void setDistance_to_zone_end_(int distance_to_zone_end_) {
        this.distance_to_zone_end_ = distance_to_zone_end_;
    }

    public int getStatus_() {
        return this.status_;
    }

    public void setStatus_(int status_) {
        this.status_ = status_;
    }

    public int getSpeed_zone_limit_length_() {
        return this.speed_zone_limit_length_;
    }

    public void setSpeed_zone_limit_length_(int speed_zone_limit_length_) {
        this.speed_zone_limit_length_ = speed_zone_limit_length_;
    }

    /**
     * Writes every field unconditionally, with tag numbers 0 to 7 following declaration order.
     * readFrom uses the same numbers, so renumbering one side without the other makes fields
     * decode into the wrong members.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.inMonitorZone_, 0);
        _os.write(this.limit_speed_, 1);
        _os.write(this.start_idx_, 2);
        _os.write(this.end_idx_, 3);
        _os.write(this.average_speed_, 4);
        _os.write(this.distance_to_zone_end_, 5);
        _os.write(this.status_, 6);
        _os.write(this.speed_zone_limit_length_, 7);
    }

    /**
     * All eight tags are optional, and each read passes the current value as its default. For
     * example, a stream holding only tag 0 = true and tag 1 = 60, decoded into a fresh object,
     * yields inMonitorZone_ true and limit_speed_ 60, with the other six fields left at 0 and
     * Status.Normal.
     */
    public void readFrom(JceInputStream _is) {
        this.inMonitorZone_ = _is.read(this.inMonitorZone_, 0, false);
        this.limit_speed_ = _is.read(this.limit_speed_, 1, false);
        this.start_idx_ = _is.read(this.start_idx_, 2, false);
        this.end_idx_ = _is.read(this.end_idx_, 3, false);
        this.average_speed_ = _is.read(this.average_speed_, 4, false);
        this.distance_to_zone_end_ = _is.read(this.distance_to_zone_end_, 5, false);
        this.status_ = _is.read(this.status_, 6, false);
        this.speed_zone_limit_length_ = _is.read(this.speed_zone_limit_length_, 7, false);
    }
}
