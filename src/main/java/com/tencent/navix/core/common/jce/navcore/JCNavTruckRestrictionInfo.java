/*
 * Pairs a truck restriction record with a distance and moves the pair through the JCE tag-based
 * format, with the record under tag 0 and the distance under tag 1. The record is optional in both
 * directions: writeTo skips it when null and readFrom reads tag 0 as not required, so a null
 * record travels as an absent tag. display and displaySimple render the same two fields.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCNavTruckRestrictionInfo extends JceStruct implements Cloneable {

    /**
     * JCTruckRestrictionInfo 卡车限行信息
     */
    public JCTruckRestrictionInfo truck_restriction_info_;

    /**
     * 距离
     */
    public int distance_;

    public JCNavTruckRestrictionInfo() {
        this.truck_restriction_info_ = null;
        this.distance_ = 0;
    }

    public JCNavTruckRestrictionInfo(JCTruckRestrictionInfo truck_restriction_info_, int distance_) {
        this.truck_restriction_info_ = truck_restriction_info_;
        this.distance_ = distance_;
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCNavTruckRestrictionInfo";
    }

    public String className() {
        return "navcore.JCNavTruckRestrictionInfo";
    }

    /**
     * The record is cast to JceStruct so JceDisplayer renders it through its struct overload,
     * nested at the given level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) truck_restriction_info_, "truck_restriction_info_");
        _ds.display(distance_, "distance_");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple((JceStruct) truck_restriction_info_, true);
        _ds.displaySimple(distance_, false);
    }

    /**
     * Compares the record and the distance through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        JCNavTruckRestrictionInfo t = (JCNavTruckRestrictionInfo) o;
        return (JceUtil.equals(truck_restriction_info_, t.truck_restriction_info_)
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

    public JCTruckRestrictionInfo getTruck_restriction_info_() {
        return this.truck_restriction_info_;
    }

    public void setTruck_restriction_info_(JCTruckRestrictionInfo truck_restriction_info_) {
        this.truck_restriction_info_ = truck_restriction_info_;
    }

    public int getDistance_() {
        return this.distance_;
    }

    public void setDistance_(int distance_) {
        this.distance_ = distance_;
    }

    /**
     * The distance under tag 1 is written even when tag 0 is skipped, so a record-less object
     * still carries its distance.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.truck_restriction_info_ != null) {
            _os.write((JceStruct) this.truck_restriction_info_, 0);
        }
        _os.write(this.distance_, 1);
    }

    /**
     * Static template passed to JceInputStream.read to name the struct type for tag 0; all
     * instances share this one object.
     */
    public static JCTruckRestrictionInfo cache_truck_restriction_info_ = new JCTruckRestrictionInfo();

    /**
     * distance_ is read with its current value as default, so a stream without tag 1 leaves it
     * unchanged, for example 0 on a fresh object.
     */
    public void readFrom(JceInputStream _is) {
        this.truck_restriction_info_ = (JCTruckRestrictionInfo) _is.read(cache_truck_restriction_info_, 0, false);
        this.distance_ = _is.read(this.distance_, 1, false);
    }
}
