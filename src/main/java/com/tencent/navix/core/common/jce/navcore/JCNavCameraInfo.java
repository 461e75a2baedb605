/*
 * Describes one camera entry as a Jce struct of seven fields under tags 0 through 6 and converts
 * it to and from the Jce binary form. The fields are an id, a nested JCRoutePoint, a camera type
 * stored as the int of a CameraType value, a speed limit, a zone length, an index and a distance.
 * writeTo and readFrom use the same tag order. Every read is optional, so a field whose tag is
 * missing keeps its prior value. A null route point is not written, so tag 1 can be absent.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCNavCameraInfo extends JceStruct implements Cloneable {
    /**
     * Shared static template passed to readFrom for tag 1 so the stream decodes a JCRoutePoint; it
     * is common to all instances.
     */
    public static JCRoutePoint cache_route_point_ = new JCRoutePoint();
    public static int cache_camera_type_ = 0;
    public int id_ = 0;
    public JCRoutePoint route_point_ = null;
    /**
     * Stores the CameraType value as an int, so tag 2 carries a plain int and any int can be set
     * here.
     */
    public int camera_type_ = CameraType.CameraTypeNone.value();
    public int limit_speed_kmph_ = 0;
    public int speed_zone_limit_length_ = 0;
    public int index_ = 0;
    public int distance_ = 0;

    /**
     * Object.clone is shallow, so the copy shares the same JCRoutePoint in route_point_ with the
     * original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Writes one labeled entry per field, in tag order from id_ to distance_.
     */
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.id_, "id_");
        jceDisplayer.display(this.route_point_, "route_point_");
        jceDisplayer.display(this.camera_type_, "camera_type_");
        jceDisplayer.display(this.limit_speed_kmph_, "limit_speed_kmph_");
        jceDisplayer.display(this.speed_zone_limit_length_, "speed_zone_limit_length_");
        jceDisplayer.display(this.index_, "index_");
        jceDisplayer.display(this.distance_, "distance_");
    }

    /**
     * The flag is true for each field except distance_, the last one written.
     */
    public void displaySimple(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.displaySimple(this.id_, true);
        jceDisplayer.displaySimple(this.route_point_, true);
        jceDisplayer.displaySimple(this.camera_type_, true);
        jceDisplayer.displaySimple(this.limit_speed_kmph_, true);
        jceDisplayer.displaySimple(this.speed_zone_limit_length_, true);
        jceDisplayer.displaySimple(this.index_, true);
        jceDisplayer.displaySimple(this.distance_, false);
    }

    /**
     * Every one of the seven fields must match through JceUtil.equals, including the nested route
     * point.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        JCNavCameraInfo other = (JCNavCameraInfo) obj;
        return JceUtil.equals(this.id_, other.id_) && JceUtil.equals(this.route_point_, other.route_point_) && JceUtil.equals(this.camera_type_, other.camera_type_) && JceUtil.equals(this.limit_speed_kmph_, other.limit_speed_kmph_) && JceUtil.equals(this.speed_zone_limit_length_, other.speed_zone_limit_length_) && JceUtil.equals(this.index_, other.index_) && JceUtil.equals(this.distance_, other.distance_);
    }

    public int getCamera_type_() {
        return this.camera_type_;
    }

    public int getDistance_() {
        return this.distance_;
    }

    public int getId_() {
        return this.id_;
    }

    public int getIndex_() {
        return this.index_;
    }

    public int getLimit_speed_kmph_() {
        return this.limit_speed_kmph_;
    }

    public JCRoutePoint getRoute_point_() {
        return this.route_point_;
    }

    public int getSpeed_zone_limit_length_() {
        return this.speed_zone_limit_length_;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Each primitive read passes the current value as the default for a missing tag, so an
     * instance that was already filled keeps its old values for any tags that are absent.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.id_ = jceInputStream.read(this.id_, 0, false);
        // The static template selects the struct type to decode, and the result is cast back to
        // JCRoutePoint.
        this.route_point_ = (JCRoutePoint) jceInputStream.read(cache_route_point_, 1, false);
        this.camera_type_ = jceInputStream.read(this.camera_type_, 2, false);
        this.limit_speed_kmph_ = jceInputStream.read(this.limit_speed_kmph_, 3, false);
        this.speed_zone_limit_length_ = jceInputStream.read(this.speed_zone_limit_length_, 4, false);
        this.index_ = jceInputStream.read(this.index_, 5, false);
        this.distance_ = jceInputStream.read(this.distance_, 6, false);
    }

    public void setCamera_type_(int cameraType) {
        this.camera_type_ = cameraType;
    }

    public void setDistance_(int distance) {
        this.distance_ = distance;
    }

    public void setId_(int id) {
        this.id_ = id;
    }

    public void setIndex_(int index) {
        this.index_ = index;
    }

    public void setLimit_speed_kmph_(int limitSpeedKmph) {
        this.limit_speed_kmph_ = limitSpeedKmph;
    }

    public void setRoute_point_(JCRoutePoint routePoint) {
        this.route_point_ = routePoint;
    }

    public void setSpeed_zone_limit_length_(int speedZoneLimitLength) {
        this.speed_zone_limit_length_ = speedZoneLimitLength;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.id_, 0);
        // A null route point is skipped, leaving tag 1 out; the reader treats tag 1 as optional.
        JCRoutePoint routePoint = this.route_point_;
        if (routePoint != null) {
            jceOutputStream.write(routePoint, 1);
        }
        // The remaining ints are always written, even when they are 0, and their tags must match
        // readFrom.
        jceOutputStream.write(this.camera_type_, 2);
        jceOutputStream.write(this.limit_speed_kmph_, 3);
        jceOutputStream.write(this.speed_zone_limit_length_, 4);
        jceOutputStream.write(this.index_, 5);
        jceOutputStream.write(this.distance_, 6);
    }

    public String className() {
        return "navcore.JCNavCameraInfo";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCNavCameraInfo";
    }

    /**
     * Resets every field to the same defaults the declarations already give, so both places must
     * change together.
     */
    public JCNavCameraInfo(){

        this.id_=0;
        this.route_point_= null;
        this.camera_type_= CameraType.CameraTypeNone.value();
        this.limit_speed_kmph_= 0;
        this.speed_zone_limit_length_= 0;
        this.index_= 0;
        this.distance_= 0;
    }


    /**
     * Stores each argument as given, with no checks; routePoint is kept by reference.
     */
    public JCNavCameraInfo(int id, JCRoutePoint routePoint, int cameraType, int limitSpeedKmph, int speedZoneLimitLength, int index, int distance) {
        this.id_ = id;
        this.route_point_ = routePoint;
        this.camera_type_ = cameraType;
        this.limit_speed_kmph_ = limitSpeedKmph;
        this.speed_zone_limit_length_ = speedZoneLimitLength;
        this.index_ = index;
        this.distance_ = distance;
    }
}
