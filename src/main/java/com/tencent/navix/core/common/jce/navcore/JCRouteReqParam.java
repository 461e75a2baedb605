/*
 * Carries the parameters of a route search request: travel mode, vehicle type, start and end
 * search points, a reason code and two session identifiers. writeTo emits them under tags 0 to 6
 * and readFrom reads the same tags, with tags 0 and 1 read as required and the rest as optional.
 * The static cache_start_ and cache_end_ objects are created once at class load and passed to
 * readFrom as decode templates for the two search points. Apart from the default reason,
 * RouteSearchReason.Init, the class gives no meaning to the integer codes.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCRouteReqParam extends JceStruct implements Cloneable
{

    public static int cache_travel_mode_;
    public static int cache_vehicle_type_;
    public static JCNaviSearchPoint cache_start_;
    public static JCNaviSearchPoint cache_end_;
    public static int cache_reason_;

    public int      travel_mode_;
    public int      vehicle_type_;
    public JCNaviSearchPoint start_;
    public JCNaviSearchPoint end_;
    public int      reason_;
    public String   session_id_;
    public String   session_id_v2_;

    /**
     * Defaults: travel mode and vehicle type 0, no start or end point, reason
     * RouteSearchReason.Init and empty session ids.
     */
    public JCRouteReqParam() {
        this.travel_mode_ = 0;
        this.vehicle_type_ = 0;
        this.start_ = null;
        this.end_ = null;
        this.reason_ = RouteSearchReason.Init.value();
        this.session_id_ = "";
        this.session_id_v2_ = "";
    }

    /**
     * Defaults are set and then overwritten by every argument, so null search points or session
     * ids pass straight through and are later omitted by writeTo.
     */
    public JCRouteReqParam(final int travel_mode_, final int vehicle_type_, final JCNaviSearchPoint start_, final JCNaviSearchPoint end_, final int reason_, final String session_id_, final String session_id_v2_) {
        this.travel_mode_ = 0;
        this.vehicle_type_ = 0;
        this.start_ = null;
        this.end_ = null;
        this.reason_ = RouteSearchReason.Init.value();
        this.session_id_ = "";
        this.session_id_v2_ = "";
        this.travel_mode_ = travel_mode_;
        this.vehicle_type_ = vehicle_type_;
        this.start_ = start_;
        this.end_ = end_;
        this.reason_ = reason_;
        this.session_id_ = session_id_;
        this.session_id_v2_ = session_id_v2_;
    }

    /**
     * Returns super.clone(), or null when CloneNotSupportedException is thrown and swallowed.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return o;
    }

    /**
     * Dumps the fields with their names in tag order 0 to 6, using n as the indent level.
     */
    @Override
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.travel_mode_, "travel_mode_");
        jceDisplayer.display(this.vehicle_type_, "vehicle_type_");
        jceDisplayer.display(this.start_, "start_");
        jceDisplayer.display(this.end_, "end_");
        jceDisplayer.display(this.reason_, "reason_");
        jceDisplayer.display(this.session_id_, "session_id_");
        jceDisplayer.display(this.session_id_v2_, "session_id_v2_");
    }

    /**
     * Compact dump of the same fields; only the last field, session_id_v2_, is passed false.
     */
    @Override
    public void displaySimple(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.displaySimple(this.travel_mode_, true);
        jceDisplayer.displaySimple(this.vehicle_type_, true);
        jceDisplayer.displaySimple(this.start_, true);
        jceDisplayer.displaySimple(this.end_, true);
        jceDisplayer.displaySimple(this.reason_, true);
        jceDisplayer.displaySimple(this.session_id_, true);
        jceDisplayer.displaySimple(this.session_id_v2_, false);
    }

    @Override
    public boolean equals(final Object o) {
        boolean b = false;
        if (o == null) {
            b = false;
        }
        else {
            final JCRouteReqParam jcDriveRouteReqParam = (JCRouteReqParam)o;
            // The result is true only when all seven fields match through JceUtil.equals,
            // including both session ids; a null argument gives false.
            b = (JceUtil.equals(this.travel_mode_, jcDriveRouteReqParam.travel_mode_) && JceUtil.equals(this.vehicle_type_, jcDriveRouteReqParam.vehicle_type_) && JceUtil.equals(this.start_, jcDriveRouteReqParam.start_) && JceUtil.equals(this.end_, jcDriveRouteReqParam.end_) && JceUtil.equals(this.reason_, jcDriveRouteReqParam.reason_) && JceUtil.equals(this.session_id_, jcDriveRouteReqParam.session_id_) && JceUtil.equals(this.session_id_v2_, jcDriveRouteReqParam.session_id_v2_));
        }
        return b;
    }

    public JCNaviSearchPoint getEnd_() {
        return this.end_;
    }

    public int getReason_() {
        return this.reason_;
    }

    public String getSession_id_() {
        return this.session_id_;
    }

    public String getSession_id_v2_() {
        return this.session_id_v2_;
    }

    public JCNaviSearchPoint getStart_() {
        return this.start_;
    }

    public int getTravel_mode_() {
        return this.travel_mode_;
    }

    public int getVehicle_type_() {
        return this.vehicle_type_;
    }

    /**
     * Prints a stack trace and returns 0 for every instance.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Tags 0 and 1 are read with the required flag set, so a stream that lacks either one makes
     * the JCE reader raise a decode error instead of keeping the old value. Tags 2 to 6 are
     * optional, and reason_ falls back to its current value, for example Init on a fresh object.
     * The search points use the static templates and are cast back to JCNaviSearchPoint.
     */
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.travel_mode_ = jceInputStream.read(this.travel_mode_, 0, true);
        this.vehicle_type_ = jceInputStream.read(this.vehicle_type_, 1, true);
        this.start_ = (JCNaviSearchPoint)jceInputStream.read(JCRouteReqParam.cache_start_, 2, false);
        this.end_ = (JCNaviSearchPoint)jceInputStream.read(JCRouteReqParam.cache_end_, 3, false);
        this.reason_ = jceInputStream.read(this.reason_, 4, false);
        this.session_id_ = jceInputStream.readString(5, false);
        this.session_id_v2_ = jceInputStream.readString(6, false);
    }

    public void setEnd_(final JCNaviSearchPoint end_) {
        this.end_ = end_;
    }

    public void setReason_(final int reason_) {
        this.reason_ = reason_;
    }

    public void setSession_id_(final String session_id_) {
        this.session_id_ = session_id_;
    }

    public void setSession_id_v2_(final String session_id_v2_) {
        this.session_id_v2_ = session_id_v2_;
    }

    public void setStart_(final JCNaviSearchPoint start_) {
        this.start_ = start_;
    }

    public void setTravel_mode_(final int travel_mode_) {
        this.travel_mode_ = travel_mode_;
    }

    public void setVehicle_type_(final int vehicle_type_) {
        this.vehicle_type_ = vehicle_type_;
    }

    /**
     * travel_mode_, vehicle_type_ and reason_ are always written, which keeps the required tags 0
     * and 1 present for any reader of this output. The two search points and both session ids are
     * skipped when null.
     */
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.travel_mode_, 0);
        jceOutputStream.write(this.vehicle_type_, 1);
        if (this.start_ != null) {
            jceOutputStream.write(this.start_, 2);
        }
        if (this.end_ != null) {
            jceOutputStream.write(this.end_, 3);
        }
        jceOutputStream.write(this.reason_, 4);
        if (this.session_id_ != null) {
            jceOutputStream.write(this.session_id_, 5);
        }
        if (this.session_id_v2_ != null) {
            jceOutputStream.write(this.session_id_v2_, 6);
        }
    }

    /**
     * Short name with the navcore prefix; fullClassName returns the full Java name.
     */
    @Override
    public String className() {
        return "navcore.JCRouteReqParam";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCRouteReqParam";
    }

    static {
        JCRouteReqParam.cache_travel_mode_ = 0;
        JCRouteReqParam.cache_vehicle_type_ = 0;
        // Each is a fresh default JCNaviSearchPoint shared by all instances and used only as a
        // type template during decoding.
        JCRouteReqParam.cache_start_ = new JCNaviSearchPoint();
        JCRouteReqParam.cache_end_ = new JCNaviSearchPoint();
        JCRouteReqParam.cache_reason_ = 0;
    }
}
