/*
 * Pairs a turn restriction record with a distance and carries the pair through the JCE tag-based
 * format, with the record under tag 0 and the distance under tag 1. A null record is left out by
 * writeTo and tag 0 is optional in readFrom, so objects with no record still round-trip. display
 * and displaySimple render both fields.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCNavTurnRestrictionInfo extends JceStruct implements Cloneable {

    /**
     * JCTurnRestrictionInfo 转向限制信息
     */
    public JCTurnRestrictionInfo turn_restriction_info_;

    /**
     * 距离
     */
    public int distance_;

    public JCNavTurnRestrictionInfo() {
        this.turn_restriction_info_ = null;
        this.distance_ = 0;
    }

    public JCNavTurnRestrictionInfo(JCTurnRestrictionInfo turn_restriction_info_, int distance_) {
        this.turn_restriction_info_ = turn_restriction_info_;
        this.distance_ = distance_;
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCNavTurnRestrictionInfo";
    }

    public String className() {
        return "navcore.JCNavTurnRestrictionInfo";
    }

    /**
     * The record is cast to JceStruct so JceDisplayer uses its struct overload and nests the
     * record's fields at the given level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) turn_restriction_info_, "turn_restriction_info_");
        _ds.display(distance_, "distance_");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple((JceStruct) turn_restriction_info_, true);
        _ds.displaySimple(distance_, false);
    }

    /**
     * Compares the record and the distance through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        JCNavTurnRestrictionInfo t = (JCNavTurnRestrictionInfo) o;
        return (JceUtil.equals(turn_restriction_info_, t.turn_restriction_info_)
                && JceUtil.equals(distance_, t.distance_));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public JCTurnRestrictionInfo getTurn_restriction_info_() {
        return this.turn_restriction_info_;
    }

    public void setTurn_restriction_info_(JCTurnRestrictionInfo turn_restriction_info_) {
        this.turn_restriction_info_ = turn_restriction_info_;
    }

    public int getDistance_() {
        return this.distance_;
    }

    public void setDistance_(int distance_) {
        this.distance_ = distance_;
    }

    /**
     * Tag 0 appears only for a non-null record, but tag 1 is always written, so the distance
     * reaches the stream either way.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.turn_restriction_info_ != null) {
            _os.write((JceStruct) this.turn_restriction_info_, 0);
        }
        _os.write(this.distance_, 1);
    }

    /**
     * Static template passed to JceInputStream.read to name the struct type for tag 0; every
     * instance's readFrom shares this one object.
     */
    public static JCTurnRestrictionInfo cache_turn_restriction_info_ = new JCTurnRestrictionInfo();

    /**
     * Both tags are optional; distance_ takes its current value as default, so a stream lacking
     * tag 1 leaves it as it was.
     */
    public void readFrom(JceInputStream _is) {
        this.turn_restriction_info_ = (JCTurnRestrictionInfo) _is.read(cache_turn_restriction_info_, 0, false);
        this.distance_ = _is.read(this.distance_, 1, false);
    }
}
