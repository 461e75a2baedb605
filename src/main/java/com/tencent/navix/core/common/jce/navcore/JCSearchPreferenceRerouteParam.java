/*
 * Holds seven integers for a reroute request and moves them to and from a JCE stream by numeric
 * tag. writeTo emits tags 0 to 6, and readFrom reads the same tags back. display and displaySimple
 * print the fields in that same order. A new instance carries
 * RouteSearchReason.ChangeSearchPreference as its reason, with every other field at 0.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCSearchPreferenceRerouteParam extends JceStruct implements Cloneable {
    public static int cache_reroute_reason_;
    public int big_road_ = 0;
    public int highway_ = 0;
    public int no_highway_ = 0;
    public int no_toll_ = 0;
    /**
     * Because of this default, new JCSearchPreferenceRerouteParam() writes
     * ChangeSearchPreference's value under tag 0 and 0 under tags 1 to 6, with no setter call
     * needed.
     */
    public int reroute_reason_ = RouteSearchReason.ChangeSearchPreference.value();
    public int short_time_ = 0;
    public int traffic_ = 0;

    public JCSearchPreferenceRerouteParam() {
    }

    /**
     * Parameters come in tag order, from the reason at tag 0 to short_time_ at tag 6. This is not
     * the order the fields are declared in, so a caller passing values in declaration order would
     * put them under the wrong tags.
     */
    public JCSearchPreferenceRerouteParam(int reroute_reason_, int traffic_, int no_highway_, int no_toll_, int highway_, int big_road_, int short_time_) {
        this.reroute_reason_ = reroute_reason_;
        this.traffic_ = traffic_;
        this.no_highway_ = no_highway_;
        this.no_toll_ = no_toll_;
        this.highway_ = highway_;
        this.big_road_ = big_road_;
        this.short_time_ = short_time_;
    }

    @Override
    public void writeTo(JceOutputStream tmpos) {
        // The peer matches values by these tag numbers, not by field names, so renumbering or
        // reusing a tag breaks the encoding even if every name stays the same.
        tmpos.write(this.reroute_reason_, 0);
        tmpos.write(this.traffic_, 1);
        tmpos.write(this.no_highway_, 2);
        tmpos.write(this.no_toll_, 3);
        tmpos.write(this.highway_, 4);
        tmpos.write(this.big_road_, 5);
        tmpos.write(this.short_time_, 6);
    }

    @Override
    public void readFrom(JceInputStream tmpis) {
        // The current value is passed as the fallback, so a stream without tag 0 leaves
        // reroute_reason_ as it was; tags 1 to 6 are read with the required flag set.
        this.reroute_reason_ = tmpis.read(this.reroute_reason_, 0, false);
        this.traffic_ = tmpis.read(this.traffic_, 1, true);
        this.no_highway_ = tmpis.read(this.no_highway_, 2, true);
        this.no_toll_ = tmpis.read(this.no_toll_, 3, true);
        this.highway_ = tmpis.read(this.highway_, 4, true);
        this.big_road_ = tmpis.read(this.big_road_, 5, true);
        this.short_time_ = tmpis.read(this.short_time_, 6, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.reroute_reason_, "reroute_reason_");
        _ds.display(this.traffic_, "traffic_");
        _ds.display(this.no_highway_, "no_highway_");
        _ds.display(this.no_toll_, "no_toll_");
        _ds.display(this.highway_, "highway_");
        _ds.display(this.big_road_, "big_road_");
        _ds.display(this.short_time_, "short_time_");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The true flag asks for a separator after each value; only the last field passes false,
        // so the output does not end with a separator.
        _ds.displaySimple(this.reroute_reason_, true);
        _ds.displaySimple(this.traffic_, true);
        _ds.displaySimple(this.no_highway_, true);
        _ds.displaySimple(this.no_toll_, true);
        _ds.displaySimple(this.highway_, true);
        _ds.displaySimple(this.big_road_, true);
        _ds.displaySimple(this.short_time_, false);
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Casts o to this class and compares all seven fields through JceUtil.equals, stopping at
        // the first field that differs.
        JCSearchPreferenceRerouteParam other = (JCSearchPreferenceRerouteParam) o;
        return JceUtil.equals(this.reroute_reason_, other.reroute_reason_) && JceUtil.equals(this.traffic_, other.traffic_) && JceUtil.equals(this.no_highway_, other.no_highway_) && JceUtil.equals(this.no_toll_, other.no_toll_) && JceUtil.equals(this.highway_, other.highway_) && JceUtil.equals(this.big_road_, other.big_road_) && JceUtil.equals(this.short_time_, other.short_time_);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Creates and catches an exception only to print its stack trace, then returns 0, so every
        // instance gets the same hash code whatever its fields hold.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public Object clone() {
        try {
            // Object.clone copies each field; since all fields are ints, the copy and the original
            // share no state.
            return (JCSearchPreferenceRerouteParam) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "navcore.JCSearchPreferenceRerouteParam";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCSearchPreferenceRerouteParam";
    }

    /**
     * The getters and setters read and write the public fields directly with no checks, so any int
     * value reaches the wire unchanged.
     */
    public int getReroute_reason_() {
        return this.reroute_reason_;
    }

    public void setReroute_reason_(int reroute_reason_) {
        this.reroute_reason_ = reroute_reason_;
    }

    public int getTraffic_() {
        return this.traffic_;
    }

    public void setTraffic_(int traffic_) {
        this.traffic_ = traffic_;
    }

    public int getNo_highway_() {
        return this.no_highway_;
    }

    public void setNo_highway_(int no_highway_) {
        this.no_highway_ = no_highway_;
    }

    public int getNo_toll_() {
        return this.no_toll_;
    }

    public void setNo_toll_(int no_toll_) {
        this.no_toll_ = no_toll_;
    }

    public int getHighway_() {
        return this.highway_;
    }

    public void setHighway_(int highway_) {
        this.highway_ = highway_;
    }

    public int getBig_road_() {
        return this.big_road_;
    }

    public void setBig_road_(int big_road_) {
        this.big_road_ = big_road_;
    }

    public int getShort_time_() {
        return this.short_time_;
    }

    public void setShort_time_(int short_time_) {
        this.short_time_ = short_time_;
    }
}
