/*
 * Describes one toll entry: two station-name strings under tags 0 and 1 and an integer fee under
 * tag 2, encoded and decoded as a JCE struct. writeTo leaves out either name when it is null but
 * always writes the fee. readFrom reads all three tags as optional. JCTollStationInfo builds a
 * default instance of this class as its list template, so the no-argument constructor is used
 * there.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCTollStationItem extends JceStruct implements Cloneable {
    public String en_station_name_ = "";
    public String ex_station_name_ = "";
    public int fee_ = 0;

    public JCTollStationItem() {
    }

    /**
     * Arguments follow tag order: entry name, exit name, then fee.
     */
    public JCTollStationItem(String en_station_name_, String ex_station_name_, int fee_) {
        this.en_station_name_ = en_station_name_;
        this.ex_station_name_ = ex_station_name_;
        this.fee_ = fee_;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream tmpos) {
        // For example, with en_station_name_ set to null and fee_ at 12, only tags 1 and 2 are
        // written, and a reader sees no tag 0.
        String enStationName = this.en_station_name_;
        if (enStationName != null) {
            tmpos.write(enStationName, 0);
        }
        String exStationName = this.ex_station_name_;
        if (exStationName != null) {
            tmpos.write(exStationName, 1);
        }
        tmpos.write(this.fee_, 2);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream tmpis) {
        this.en_station_name_ = tmpis.readString(0, false);
        this.ex_station_name_ = tmpis.readString(1, false);
        // The fee keeps its current value when tag 2 is missing, while the two names take whatever
        // readString returns, since it has no fallback.
        this.fee_ = tmpis.read(this.fee_, 2, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.en_station_name_, "en_station_name_");
        _ds.display(this.ex_station_name_, "ex_station_name_");
        _ds.display(this.fee_, "fee_");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Every value but the last asks for a separator, so the fee ends the line without one.
        _ds.displaySimple(this.en_station_name_, true);
        _ds.displaySimple(this.ex_station_name_, true);
        _ds.displaySimple(this.fee_, false);
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        JCTollStationItem other = (JCTollStationItem) o;
        // Casts o and requires the entry name, the exit name and the fee all to match through
        // JceUtil.equals.
        return JceUtil.equals(this.en_station_name_, other.en_station_name_) && JceUtil.equals(this.ex_station_name_, other.ex_station_name_) && JceUtil.equals(this.fee_, other.fee_);
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            // Prints a stack trace and returns 0, so every item has the same hash code.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public Object clone() {
        try {
            // The copy shares both String references and copies the fee value.
            return (JCTollStationItem) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "navcore.JCTollStationItem";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCTollStationItem";
    }

    public String getEn_station_name_() {
        return this.en_station_name_;
    }

    public void setEn_station_name_(String en_station_name_) {
        this.en_station_name_ = en_station_name_;
    }

    public String getEx_station_name_() {
        return this.ex_station_name_;
    }

    public void setEx_station_name_(String ex_station_name_) {
        this.ex_station_name_ = ex_station_name_;
    }

    /**
     * There is no range check, so a negative fee is stored and written unchanged.
     */
    public int getFee_() {
        return this.fee_;
    }

    public void setFee_(int fee_) {
        this.fee_ = fee_;
    }
}
