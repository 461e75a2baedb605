/*
 * Wraps a list of JCTollStationItem records as JCE tag 0. readFrom decodes the list, using the
 * static one-element cache list as the template for the element type. writeTo sends the list only
 * when it is not null, and equals compares the two lists through JceUtil. A default instance has a
 * null list, so it writes no tag at all.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class JCTollStationInfo extends JceStruct implements Cloneable {
    /**
     * This single static list is shared by all instances, and readFrom passes it to the stream on
     * every read, so it must keep its JCTollStationItem element.
     */
    public static ArrayList<JCTollStationItem> cache_toll_station_items_ = new ArrayList<>();
    /**
     * Starts as null rather than empty, so an unset list is missing from the output instead of
     * being sent as zero items.
     */
    public ArrayList<JCTollStationItem> toll_station_items_ = null;

    // Prototype element that tells the reader which item type the list holds
    static {
        cache_toll_station_items_.add(new JCTollStationItem());
    }

    public JCTollStationInfo() {
    }

    public JCTollStationInfo(ArrayList<JCTollStationItem> toll_station_items_) {
        this.toll_station_items_ = toll_station_items_;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream tmpos) {
        ArrayList<JCTollStationItem> items = this.toll_station_items_;
        if (items != null) {
            tmpos.write(items, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream tmpis) {
        // read returns Object, hence the raw cast to ArrayList; the false flag lets tag 0 be
        // missing.
        this.toll_station_items_ = (ArrayList) tmpis.read(cache_toll_station_items_, 0, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.toll_station_items_, "toll_station_items_");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).displaySimple(this.toll_station_items_, false);
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Casts o and compares only the item lists through JceUtil.equals.
        return JceUtil.equals(this.toll_station_items_, ((JCTollStationInfo) o).toll_station_items_);
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            // Prints a stack trace and returns 0, so all instances hash the same.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public Object clone() {
        try {
            // The clone and the original share the same ArrayList and its items, so a change made
            // to the list through either object shows in both.
            return (JCTollStationInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "navcore.JCTollStationInfo";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCTollStationInfo";
    }

    public ArrayList<JCTollStationItem> getToll_station_items_() {
        return this.toll_station_items_;
    }

    public void setToll_station_items_(ArrayList<JCTollStationItem> toll_station_items_) {
        this.toll_station_items_ = toll_station_items_;
    }
}
