/*
 * Holds one restriction record as a JCE struct carried under tags 0–6: an int kind, an optional
 * JCRoutePoint, four float limit values and a road name. writeTo and readFrom share that tag map;
 * the two reference fields are the only ones writeTo can leave out, and readFrom treats every tag
 * as optional. display, displaySimple and equals walk the same seven fields in tag order, and the
 * getters and setters touch the public fields directly.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCTruckRestrictionInfo extends JceStruct implements Cloneable {
    /**
     * Class-wide JCRoutePoint passed to the stream as the argument for tag 1 in readFrom; the
     * field's own previous value is not passed there.
     */
    public static JCRoutePoint cache_route_point_ = new JCRoutePoint();
    public static int cache_type_;
    public float limit_height_;
    public float limit_length_;
    public float limit_weight_;
    public float limit_width_;
    public String roadname_;
    public JCRoutePoint route_point_;
    public int type_;

    public JCTruckRestrictionInfo() {
        // The kind defaults to TruckRestrictionTypeNone, the limits to 0.0f and the road name to
        // empty; route_point_ starts null, so a fresh object serializes without tag 1.
        this.type_ = TruckRestrictionType.TruckRestrictionTypeNone.value();
        this.route_point_ = null;
        this.limit_width_ = 0.0f;
        this.limit_height_ = 0.0f;
        this.limit_length_ = 0.0f;
        this.limit_weight_ = 0.0f;
        this.roadname_ = "";
    }

    public JCTruckRestrictionInfo(int type_, JCRoutePoint route_point_, float limit_width_, float limit_height_, float limit_length_, float limit_weight_, String roadname_) {
        // Every field is first reset to the no-arg defaults and then overwritten with its
        // argument, so the arguments alone decide the result; a null route_point_ or roadname_ is
        // kept and makes writeTo skip tag 1 or tag 6.
        this.type_ = TruckRestrictionType.TruckRestrictionTypeNone.value();
        this.route_point_ = null;
        this.limit_width_ = 0.0f;
        this.limit_height_ = 0.0f;
        this.limit_length_ = 0.0f;
        this.limit_weight_ = 0.0f;
        this.roadname_ = "";
        this.type_ = type_;
        this.route_point_ = route_point_;
        this.limit_width_ = limit_width_;
        this.limit_height_ = limit_height_;
        this.limit_length_ = limit_length_;
        this.limit_weight_ = limit_weight_;
        this.roadname_ = roadname_;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.type_, 0);
        // The field is read once into a local before the null check; a null point leaves tag 1 out
        // of the stream rather than writing an empty struct.
        JCRoutePoint routePoint = this.route_point_;
        if (routePoint != null) {
            jceOutputStream.write(routePoint, 1);
        }
        jceOutputStream.write(this.limit_width_, 2);
        jceOutputStream.write(this.limit_height_, 3);
        jceOutputStream.write(this.limit_length_, 4);
        jceOutputStream.write(this.limit_weight_, 5);
        String roadname = this.roadname_;
        if (roadname != null) {
            jceOutputStream.write(roadname, 6);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.type_ = jceInputStream.read(this.type_, 0, false);
        // The cast expects the stream to return a JCRoutePoint for tag 1; the numeric reads pass
        // their current value as the fallback, but this one passes the static cache instead.
        this.route_point_ = (JCRoutePoint) jceInputStream.read(cache_route_point_, 1, false);
        this.limit_width_ = jceInputStream.read(this.limit_width_, 2, false);
        this.limit_height_ = jceInputStream.read(this.limit_height_, 3, false);
        this.limit_length_ = jceInputStream.read(this.limit_length_, 4, false);
        this.limit_weight_ = jceInputStream.read(this.limit_weight_, 5, false);
        // readString takes no fallback argument, so unlike the numeric fields the previous
        // roadname_ is not offered as the value for a missing tag 6.
        this.roadname_ = jceInputStream.readString(6, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.type_, "type_");
        jceDisplayer.display(this.route_point_, "route_point_");
        jceDisplayer.display(this.limit_width_, "limit_width_");
        jceDisplayer.display(this.limit_height_, "limit_height_");
        jceDisplayer.display(this.limit_length_, "limit_length_");
        jceDisplayer.display(this.limit_weight_, "limit_weight_");
        jceDisplayer.display(this.roadname_, "roadname_");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Only the final roadname_ call passes false; adding a field at the end means moving false
        // to the new last call.
        jceDisplayer.displaySimple(this.type_, true);
        jceDisplayer.displaySimple(this.route_point_, true);
        jceDisplayer.displaySimple(this.limit_width_, true);
        jceDisplayer.displaySimple(this.limit_height_, true);
        jceDisplayer.displaySimple(this.limit_length_, true);
        jceDisplayer.displaySimple(this.limit_weight_, true);
        jceDisplayer.displaySimple(this.roadname_, false);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // A null argument returns false; otherwise the seven fields are compared in tag order,
        // with route_point_ and roadname_ compared as objects through JceUtil.equals.
        if (obj == null) {
            return false;
        }
        JCTruckRestrictionInfo other = (JCTruckRestrictionInfo) obj;
        return JceUtil.equals(this.type_, other.type_) && JceUtil.equals(this.route_point_, other.route_point_) && JceUtil.equals(this.limit_width_, other.limit_width_) && JceUtil.equals(this.limit_height_, other.limit_height_) && JceUtil.equals(this.limit_length_, other.limit_length_) && JceUtil.equals(this.limit_weight_, other.limit_weight_) && JceUtil.equals(this.roadname_, other.roadname_);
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
        try {
            // Delegates to the superclass clone and returns null if it throws
            // CloneNotSupportedException.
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

    /**
     * Stores the given reference, null included; a null point is then skipped by writeTo.
     */
    public void setRoute_point_(JCRoutePoint route_point_) {
        this.route_point_ = route_point_;
    }

    public float getLimit_width_() {
        return this.limit_width_;
    }

    public void setLimit_width_(float limit_width_) {
        this.limit_width_ = limit_width_;
    }

    public float getLimit_height_() {
        return this.limit_height_;
    }

    public void setLimit_height_(float limit_height_) {
        this.limit_height_ = limit_height_;
    }

    public float getLimit_length_() {
        return this.limit_length_;
    }

    public void setLimit_length_(float limit_length_) {
        this.limit_length_ = limit_length_;
    }

    public float getLimit_weight_() {
        return this.limit_weight_;
    }

    public void setLimit_weight_(float limit_weight_) {
        this.limit_weight_ = limit_weight_;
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
        return "com.tencent.navix.core.common.jce.navcore.JCTruckRestrictionInfo";
    }

    @Override
    public String className() {
        return "navcore.JCTruckRestrictionInfo";
    }
}
