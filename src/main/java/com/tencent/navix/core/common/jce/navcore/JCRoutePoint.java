/*
 * Describes a point on a route as a coordinate, an integer point index and a double offset
 * distance. The fields are serialized in JCE format under tags 0, 1 and 2, and readFrom and
 * writeTo must mirror each other's tag numbers. The static cache_latLng_ is one JCLatLon shared by
 * all instances and is used by readFrom only as the decode template for the coordinate.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCRoutePoint extends JceStruct implements Cloneable {

    public static JCLatLon cache_latLng_;
    public JCLatLon latLng_;
    public int point_index_;
    public double offset_distance_;

    /**
     * Defaults: no coordinate, point_index_ at -1 and offset_distance_ at 0.0.
     */
    public JCRoutePoint() {
        this.latLng_ = null;
        this.point_index_ = -1;
        this.offset_distance_ = 0.0;
    }

    /**
     * The defaults are set first and then replaced by every argument, so a null latLng_ is kept
     * and omitted when writing.
     */
    public JCRoutePoint(final JCLatLon latLng_, final int point_index_, final double offset_distance_) {
        this.latLng_ = null;
        this.point_index_ = -1;
        this.offset_distance_ = 0.0;
        this.latLng_ = latLng_;
        this.point_index_ = point_index_;
        this.offset_distance_ = offset_distance_;
    }

    /**
     * Returns super.clone(), or null when CloneNotSupportedException is thrown and swallowed.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.latLng_, "latLng_");
        jceDisplayer.display(this.point_index_, "point_index_");
        jceDisplayer.display(this.offset_distance_, "offset_distance_");
    }

    public void displaySimple(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.displaySimple(this.latLng_, true);
        jceDisplayer.displaySimple(this.point_index_, true);
        jceDisplayer.displaySimple(this.offset_distance_, false);
    }

    @Override
    public boolean equals(final Object o) {
        boolean b = false;
        if (o == null) {
            b = false;
        } else {
            final JCRoutePoint jcRoutePoint = (JCRoutePoint) o;
            // True only when the coordinate, the index and the distance all match through
            // JceUtil.equals; a null argument yields false.
            b = (JceUtil.equals(this.latLng_, jcRoutePoint.latLng_) && JceUtil.equals(this.point_index_, jcRoutePoint.point_index_) && JceUtil.equals(this.offset_distance_, jcRoutePoint.offset_distance_));
        }
        return b;
    }

    public JCLatLon getLatLng_() {
        return this.latLng_;
    }

    public double getOffset_distance_() {
        return this.offset_distance_;
    }

    public int getPoint_index_() {
        return this.point_index_;
    }

    /**
     * Prints a stack trace and returns 0, the same hash for every instance.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * latLng_ is decoded from tag 0 with cache_latLng_ as its template. The index and distance
     * pass their current values as defaults, so a missing tag 1 or 2 keeps them, for example -1
     * and 0.0 on a fresh object.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        this.latLng_ = (JCLatLon) jceInputStream.read(JCRoutePoint.cache_latLng_, 0, false);
        this.point_index_ = jceInputStream.read(this.point_index_, 1, false);
        this.offset_distance_ = jceInputStream.read(this.offset_distance_, 2, false);
    }

    public void setLatLng_(final JCLatLon latLng_) {
        this.latLng_ = latLng_;
    }

    public void setOffset_distance_(final double offset_distance_) {
        this.offset_distance_ = offset_distance_;
    }

    public void setPoint_index_(final int point_index_) {
        this.point_index_ = point_index_;
    }

    /**
     * latLng_ is left out when null, while the index and distance are always written, so output
     * from this method always carries tags 1 and 2.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.latLng_ != null) {
            jceOutputStream.write(this.latLng_, 0);
        }
        jceOutputStream.write(this.point_index_, 1);
        jceOutputStream.write(this.offset_distance_, 2);
    }

    public String className() {
        return "navcore.JCRoutePoint";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCRoutePoint";
    }

    static {
        // Built once at class load, ahead of any readFrom that needs the template.
        JCRoutePoint.cache_latLng_ = new JCLatLon();
    }
}
