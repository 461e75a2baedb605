/*
 * Holds one latitude and longitude pair as a Jce struct and converts it to and from the Jce binary
 * form, with latitude under tag 0 and longitude under tag 1. readFrom and writeTo must keep those
 * same tags. Both reads are marked required, so decoding data that lacks either tag fails instead
 * of leaving a default. JCLocation in this package embeds it as its coordinate.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCLatLon extends JceStruct implements Cloneable {

    public JCLatLon()
    {

    }

    /**
     * Stores both values as given with no range check, so any double, including NaN, is accepted.
     */
    public JCLatLon(double lat_, double lon_)
    {
        this.lat_ = lat_;
        this.lon_ = lon_;
    }
    public double lat_ = 0.0d;
    public double lon_ = 0.0d;

    /**
     * Object.clone copies the two primitive doubles, so the copy and the original change
     * independently.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Writes each value with its field name as the label, latitude first.
     */
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.lat_, "lat_");
        jceDisplayer.display(this.lon_, "lon_");
    }
    /**
     * The flag is true for latitude and false for longitude, the last value written.
     */
    public void displaySimple(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.displaySimple(this.lat_, true);
        jceDisplayer.displaySimple(this.lon_, false);
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        JCLatLon other = (JCLatLon) obj;
        return JceUtil.equals(this.lat_, other.lat_) && JceUtil.equals(this.lon_, other.lon_);
    }

    public double getLat_() {
        return this.lat_;
    }

    public double getLon_() {
        return this.lon_;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The true flag makes each tag mandatory; the current field value passed in only matters
        // for optional reads.
        this.lat_ = jceInputStream.read(this.lat_, 0, true);
        this.lon_ = jceInputStream.read(this.lon_, 1, true);
    }

    public void setLat_(double lat) {
        this.lat_ = lat;
    }

    public void setLon_(double lon) {
        this.lon_ = lon;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0 and 1 here must match the ones read in readFrom, or written data cannot be read
        // back.
        jceOutputStream.write(this.lat_, 0);
        jceOutputStream.write(this.lon_, 1);
    }

    public String className() {
        return "navcore.JCLatLon";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCLatLon";
    }
}
