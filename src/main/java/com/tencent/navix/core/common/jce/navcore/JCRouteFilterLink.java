/*
 * Holds a link identifier, an integer filter type and an optional coordinate, and moves them
 * through the JCE tagged format under tags 0, 1 and 2. writeTo and readFrom must keep those tag
 * numbers in step with each other and with the reading side. The static cache_lat_lon_ is a single
 * JCLatLon created when the class loads and shared by every instance, and it is passed to readFrom
 * only as the decode template for tag 2.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCRouteFilterLink extends JceStruct implements Cloneable {

    public static JCLatLon cache_lat_lon_;
    public String link_id_;
    public int filter_type;
    public JCLatLon lat_lon_;

    /**
     * Defaults: an empty link id, filter type 0 and no coordinate.
     */
    public JCRouteFilterLink() {
        this.link_id_ = "";
        this.filter_type = 0;
        this.lat_lon_ = null;
    }

    /**
     * Each argument replaces its default as given, so a null link_id_ or lat_lon_ is kept here and
     * then skipped by writeTo.
     */
    public JCRouteFilterLink(final String link_id_, final int filter_type, final JCLatLon lat_lon_) {
        this.link_id_ = "";
        this.filter_type = 0;
        this.lat_lon_ = null;
        this.link_id_ = link_id_;
        this.filter_type = filter_type;
        this.lat_lon_ = lat_lon_;
    }

    /**
     * Returns the result of super.clone(), or null if CloneNotSupportedException is thrown and
     * swallowed.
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
        jceDisplayer.display(this.link_id_, "link_id_");
        jceDisplayer.display(this.filter_type, "filter_type");
        jceDisplayer.display(this.lat_lon_, "lat_lon_");
    }

    public void displaySimple(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.displaySimple(this.link_id_, true);
        jceDisplayer.displaySimple(this.filter_type, true);
        jceDisplayer.displaySimple(this.lat_lon_, false);
    }

    @Override
    public boolean equals(final Object o) {
        boolean b = false;
        if (o == null) {
            b = false;
        } else {
            final JCRouteFilterLink jcRouteFilterLink = (JCRouteFilterLink) o;
            // True only when link id, filter type and coordinate all match through JceUtil.equals;
            // a null argument gives false.
            b = (JceUtil.equals(this.link_id_, jcRouteFilterLink.link_id_) && JceUtil.equals(this.filter_type, jcRouteFilterLink.filter_type) && JceUtil.equals(this.lat_lon_, jcRouteFilterLink.lat_lon_));
        }
        return b;
    }

    public int getFilter_type() {
        return this.filter_type;
    }

    public JCLatLon getLat_lon_() {
        return this.lat_lon_;
    }

    public String getLink_id_() {
        return this.link_id_;
    }

    /**
     * Prints a stack trace and returns 0 for every instance.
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
     * All three tags are optional; filter_type passes its current value as the default, so a
     * missing tag 1 keeps it, which is 0 on a fresh object.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        this.link_id_ = jceInputStream.readString(0, false);
        this.filter_type = jceInputStream.read(this.filter_type, 1, false);
        this.lat_lon_ = (JCLatLon) jceInputStream.read(JCRouteFilterLink.cache_lat_lon_, 2, false);
    }

    public void setFilter_type(final int filter_type) {
        this.filter_type = filter_type;
    }

    public void setLat_lon_(final JCLatLon lat_lon_) {
        this.lat_lon_ = lat_lon_;
    }

    public void setLink_id_(final String link_id_) {
        this.link_id_ = link_id_;
    }

    /**
     * Only filter_type is written unconditionally; a null link_id_ or lat_lon_ leaves its tag out
     * of the stream.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.link_id_ != null) {
            jceOutputStream.write(this.link_id_, 0);
        }
        jceOutputStream.write(this.filter_type, 1);
        if (this.lat_lon_ != null) {
            jceOutputStream.write(this.lat_lon_, 2);
        }
    }

    public String className() {
        return "navcore.JCRouteFilterLink";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCRouteFilterLink";
    }

    static {
        // Created once when the class loads, so the template exists before any readFrom call uses
        // it.
        JCRouteFilterLink.cache_lat_lon_ = new JCLatLon();
    }
}
