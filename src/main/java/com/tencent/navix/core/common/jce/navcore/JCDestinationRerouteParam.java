/*
 * Holds the parameters for a destination reroute, a reason code and a target point, and converts
 * them to and from the JCE tagged binary format. writeTo emits tag 0 then tag 1, and readFrom
 * reads the same tags back. The static cache_dest_ instance serves as the type template for
 * decoding the point.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 目的地重算路参数
 */
public final class JCDestinationRerouteParam extends JceStruct implements Cloneable {
    public static int cache_reroute_reason_;
    /**
     * Shared template handed to the stream so it knows which struct type to build for tag 1. Being
     * static, it is shared by every decode of this class.
     */
    public static JCNaviSearchPoint cache_dest_ = new JCNaviSearchPoint();
    public JCNaviSearchPoint dest_ = null;
    /**
     * Defaults to the ChangeDest reason. readFrom keeps this value when tag 0 is absent, so data
     * carrying only the point decodes with reason ChangeDest.
     */
    public int reroute_reason_ = RouteSearchReason.ChangeDest.value();

    public JCDestinationRerouteParam() {
    }

    public JCDestinationRerouteParam(int reroute_reason_, JCNaviSearchPoint dest_) {
        this.reroute_reason_ = reroute_reason_;
        this.dest_ = dest_;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.reroute_reason_, 0);
        jceOutputStream.write(this.dest_, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.reroute_reason_ = jceInputStream.read(this.reroute_reason_, 0, false);
        // Tag 1 is read as required (true), so decoding fails when the point is missing. The
        // reason on tag 0 is optional.
        this.dest_ = (JCNaviSearchPoint) jceInputStream.read(cache_dest_, 1, true);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.reroute_reason_, "reroute_reason_");
        jceDisplayer.display(this.dest_, "dest_");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.displaySimple(this.reroute_reason_, true);
        jceDisplayer.displaySimple(this.dest_, false);
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        JCDestinationRerouteParam other = (JCDestinationRerouteParam) obj;
        return JceUtil.equals(this.reroute_reason_, other.reroute_reason_) && JceUtil.equals(this.dest_, other.dest_);
    }

    public int hashCode() {
        // Prints a stack trace and returns 0 on every call, so all instances share one hash value.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }

    public String className() {
        return "navcore.JCDestinationRerouteParam";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCDestinationRerouteParam";
    }

    public int getReroute_reason_() {
        return this.reroute_reason_;
    }

    public void setReroute_reason_(int reroute_reason_) {
        this.reroute_reason_ = reroute_reason_;
    }

    public JCNaviSearchPoint getDest_() {
        return this.dest_;
    }

    public void setDest_(JCNaviSearchPoint dest_) {
        this.dest_ = dest_;
    }
}
