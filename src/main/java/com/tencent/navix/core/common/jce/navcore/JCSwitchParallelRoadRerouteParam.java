/*
 * Holds a reroute reason and a user hint type as two JCE integers under tags 0 and 1, with the
 * reason defaulting to RouteSearchReason.SwitchParallelRoad. writeTo always emits both tags.
 * readFrom reads tag 0 as optional and tag 1 as required, and the two display methods list the
 * fields in the same order. equals compares both fields, and hashCode returns 0 for every
 * instance.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCSwitchParallelRoadRerouteParam extends JceStruct implements Cloneable {
    public static int cache_reroute_reason_;
    public static int cache_user_hint_type_;
    /**
     * A new instance therefore already carries the SwitchParallelRoad reason; only user_hint_type_
     * starts at 0.
     */
    public int reroute_reason_ = RouteSearchReason.SwitchParallelRoad.value();
    public int user_hint_type_ = 0;

    public JCSwitchParallelRoadRerouteParam() {
    }

    public JCSwitchParallelRoadRerouteParam(int reroute_reason_, int user_hint_type_) {
        this.reroute_reason_ = reroute_reason_;
        this.user_hint_type_ = user_hint_type_;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream tmpos) {
        // Both ints are always written, in ascending tag order, which is the same order readFrom
        // reads them.
        tmpos.write(this.reroute_reason_, 0);
        tmpos.write(this.user_hint_type_, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream tmpis) {
        this.reroute_reason_ = tmpis.read(this.reroute_reason_, 0, false);
        // The true flag marks tag 1 as required on read, whereas a missing tag 0 falls back to the
        // current reroute_reason_.
        this.user_hint_type_ = tmpis.read(this.user_hint_type_, 1, true);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.reroute_reason_, "reroute_reason_");
        _ds.display(this.user_hint_type_, "user_hint_type_");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The reason gets a separator after it; the hint type is last, so it passes false.
        _ds.displaySimple(this.reroute_reason_, true);
        _ds.displaySimple(this.user_hint_type_, false);
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        JCSwitchParallelRoadRerouteParam other = (JCSwitchParallelRoadRerouteParam) o;
        // Casts o to this class and requires both the reason and the hint type to match.
        return JceUtil.equals(this.reroute_reason_, other.reroute_reason_) && JceUtil.equals(this.user_hint_type_, other.user_hint_type_);
    }

    @Override // java.lang.Object
    public int hashCode() {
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
            // A field-by-field copy; with only int fields, the copy is fully independent of the
            // original.
            return (JCSwitchParallelRoadRerouteParam) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "navcore.JCSwitchParallelRoadRerouteParam";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCSwitchParallelRoadRerouteParam";
    }

    public int getReroute_reason_() {
        return this.reroute_reason_;
    }

    public void setReroute_reason_(int reroute_reason_) {
        this.reroute_reason_ = reroute_reason_;
    }

    public int getUser_hint_type_() {
        return this.user_hint_type_;
    }

    public void setUser_hint_type_(int user_hint_type_) {
        this.user_hint_type_ = user_hint_type_;
    }
}
