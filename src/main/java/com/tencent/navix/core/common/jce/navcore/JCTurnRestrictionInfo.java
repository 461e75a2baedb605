/*
 * Holds one turn-restriction record as a JCE struct under tags 0–5: an int kind, an optional
 * JCRoutePoint, a boolean, a text description, an int and a road name. writeTo leaves out tags 1,
 * 3 and 5 when their reference fields are null, and readFrom treats all six tags as optional.
 * display, displaySimple and equals walk the fields in the same tag order, and the getters and
 * setters expose them with no checks.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCTurnRestrictionInfo extends JceStruct implements Cloneable {
    /**
     * Class-wide JCRoutePoint given to the stream as the argument for tag 1 in readFrom, in place
     * of the field's current value.
     */
    public static JCRoutePoint cache_route_point_ = new JCRoutePoint();
    public static int cache_type_;
    public boolean always_;
    public int limit_car_type_;
    public String roadname_;
    public JCRoutePoint route_point_;
    public String time_desc_;
    public int type_;

    public JCTurnRestrictionInfo() {
        // The kind defaults to TurnRestrictionTypeNone, the flag to false, the strings to empty
        // and limit_car_type_ to 0, with a null point; a fresh object therefore writes every tag
        // except 1.
        this.type_ = TurnRestrictionType.TurnRestrictionTypeNone.value();
        this.route_point_ = null;
        this.always_ = false;
        this.time_desc_ = "";
        this.limit_car_type_ = 0;
        this.roadname_ = "";
    }

    public JCTurnRestrictionInfo(int type_, JCRoutePoint route_point_, boolean always_, String time_desc_, int limit_car_type_, String roadname_) {
        // The no-arg defaults are applied first and then every field is overwritten from the
        // arguments; null strings or a null point are stored as given and make writeTo omit tag 1,
        // 3 or 5.
        this.type_ = TurnRestrictionType.TurnRestrictionTypeNone.value();
        this.route_point_ = null;
        this.always_ = false;
        this.time_desc_ = "";
        this.limit_car_type_ = 0;
        this.roadname_ = "";
        this.type_ = type_;
        this.route_point_ = route_point_;
        this.always_ = always_;
        this.time_desc_ = time_desc_;
        this.limit_car_type_ = limit_car_type_;
        this.roadname_ = roadname_;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.type_, 0);
        // Each reference field is copied to a local and null-checked, and a null value omits its
        // tag; the primitive tags 0, 2 and 4 are always written.
        JCRoutePoint routePoint = this.route_point_;
        if (routePoint != null) {
            jceOutputStream.write(routePoint, 1);
        }
        jceOutputStream.write(this.always_, 2);
        String timeDesc = this.time_desc_;
        if (timeDesc != null) {
            jceOutputStream.write(timeDesc, 3);
        }
        jceOutputStream.write(this.limit_car_type_, 4);
        String roadname = this.roadname_;
        if (roadname != null) {
            jceOutputStream.write(roadname, 5);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.type_ = jceInputStream.read(this.type_, 0, false);
        this.route_point_ = (JCRoutePoint) jceInputStream.read(cache_route_point_, 1, false);
        this.always_ = jceInputStream.read(this.always_, 2, false);
        // Strings use readString with no fallback, whereas the primitive reads at tags 0, 2 and 4
        // pass the current field value for a missing tag.
        this.time_desc_ = jceInputStream.readString(3, false);
        this.limit_car_type_ = jceInputStream.read(this.limit_car_type_, 4, false);
        this.roadname_ = jceInputStream.readString(5, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.type_, "type_");
        jceDisplayer.display(this.route_point_, "route_point_");
        jceDisplayer.display(this.always_, "always_");
        jceDisplayer.display(this.time_desc_, "time_desc_");
        jceDisplayer.display(this.limit_car_type_, "limit_car_type_");
        jceDisplayer.display(this.roadname_, "roadname_");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // roadname_ is the last entry and the only one that passes false; keep that pattern when
        // adding fields.
        jceDisplayer.displaySimple(this.type_, true);
        jceDisplayer.displaySimple(this.route_point_, true);
        jceDisplayer.displaySimple(this.always_, true);
        jceDisplayer.displaySimple(this.time_desc_, true);
        jceDisplayer.displaySimple(this.limit_car_type_, true);
        jceDisplayer.displaySimple(this.roadname_, false);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // A null argument returns false; otherwise all six fields are compared in tag order
        // through JceUtil.equals.
        if (obj == null) {
            return false;
        }
        JCTurnRestrictionInfo other = (JCTurnRestrictionInfo) obj;
        return JceUtil.equals(this.type_, other.type_) && JceUtil.equals(this.route_point_, other.route_point_) && JceUtil.equals(this.always_, other.always_) && JceUtil.equals(this.time_desc_, other.time_desc_) && JceUtil.equals(this.limit_car_type_, other.limit_car_type_) && JceUtil.equals(this.roadname_, other.roadname_);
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
        // Delegates to the superclass clone; a CloneNotSupportedException yields null.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int getType_() {
        return this.type_;
    }

    public void setType_(int type_) {
        this.type_ = type_;
    }

    public JCRoutePoint getRoute_point_() {
        return this.route_point_;
    }

    public void setRoute_point_(JCRoutePoint route_point_) {
        this.route_point_ = route_point_;
    }

    public boolean getAlways_() {
        return this.always_;
    }

    public void setAlways_(boolean always_) {
        this.always_ = always_;
    }

    public String getTime_desc_() {
        return this.time_desc_;
    }

    public void setTime_desc_(String time_desc_) {
        this.time_desc_ = time_desc_;
    }

    public int getLimit_car_type_() {
        return this.limit_car_type_;
    }

    public void setLimit_car_type_(int limit_car_type_) {
        this.limit_car_type_ = limit_car_type_;
    }

    public String getRoadname_() {
        return this.roadname_;
    }

    public void setRoadname_(String roadname_) {
        this.roadname_ = roadname_;
    }

    /**
     * Both names are literals; update both if the class is moved or renamed.
     */
    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCTurnRestrictionInfo";
    }

    @Override
    public String className() {
        return "navcore.JCTurnRestrictionInfo";
    }
}
