/*
 * Holds one traffic span of a route as a JCE struct, with index bounds, end coordinates, timing,
 * distance, speed and several type codes. readFrom and writeTo share tags 0 to 10 in field order,
 * and every tag is read as optional. Of all the fields, only the two coordinates can be missing
 * from the output. The no-arg constructor seeds four type fields with non-zero or enum defaults,
 * and readFrom keeps those defaults for any tag that is absent. display, displaySimple and equals
 * each go through all eleven fields.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCRouteTrafficItem extends JceStruct implements Cloneable {

    /**
     * Two separate shared templates, one for tag 2 and one for tag 3, each telling the reader to
     * decode a JCLatLon; they are class-wide and are not the instance's own coordinates.
     */
    public static JCLatLon cache_from_latlng_ = new JCLatLon();
    public static JCLatLon cache_to_latlng_ = new JCLatLon();
    public static int cache_point_event_type_ = 0;
    public int from_ = 0;
    public int to_ = 0;
    /**
     * Null by default, so a fresh instance writes neither tag 2 nor tag 3.
     */
    public JCLatLon from_latlng_ = null;
    public JCLatLon to_latlng_ = null;
    public int pass_time_ = 0;
    public int distance_ = 0;
    public int speed_ = 0;
    /**
     * These four fields have no initializer; only the constructors set them, and the two
     * constructors set them in different ways.
     */
    public int traffic_status_;
    public int shape_type_;
    public int event_type_;
    public int point_event_type_;

    /**
     * Sets traffic_status_ to 0, shape_type_ to 1, event_type_ to 12 and point_event_type_ to the
     * value of NavPointEventType_Unknown; readFrom falls back to these for tags 7 to 10 when
     * decoding into a fresh instance.
     */
    public JCRouteTrafficItem() {
        this.traffic_status_ = 0;
        this.shape_type_ = 1;
        this.event_type_ = 12;
        this.point_event_type_ = NavPointEventType.NavPointEventType_Unknown.value();
    }

    /**
     * Stores all eleven arguments without checks, keeping both JCLatLon objects by reference, so
     * the caller still holds the same coordinate objects afterward.
     */
    public JCRouteTrafficItem(int from, int to, JCLatLon fromLatLng, JCLatLon toLatLng, int passTime, int distance, int speed, int trafficStatus, int shapeType, int eventType, int pointEventType) {
        this.from_ = from;
        this.to_ = to;
        this.from_latlng_ = fromLatLng;
        this.to_latlng_ = toLatLng;
        this.pass_time_ = passTime;
        this.distance_ = distance;
        this.speed_ = speed;
        this.traffic_status_ = trafficStatus;
        this.shape_type_ = shapeType;
        this.event_type_ = eventType;
        this.point_event_type_ = pointEventType;
    }

    /**
     * Delegates to the superclass clone; a CloneNotSupportedException becomes a null return.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Each call passes true to add a separator after the value, except point_event_type_,
        // which closes the line.
        jceDisplayer.displaySimple(this.from_, true);
        jceDisplayer.displaySimple(this.to_, true);
        jceDisplayer.displaySimple(this.from_latlng_, true);
        jceDisplayer.displaySimple(this.to_latlng_, true);
        jceDisplayer.displaySimple(this.pass_time_, true);
        jceDisplayer.displaySimple(this.distance_, true);
        jceDisplayer.displaySimple(this.speed_, true);
        jceDisplayer.displaySimple(this.traffic_status_, true);
        jceDisplayer.displaySimple(this.shape_type_, true);
        jceDisplayer.displaySimple(this.event_type_, true);
        jceDisplayer.displaySimple(this.point_event_type_, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.from_, "from_");
        jceDisplayer.display(this.to_, "to_");
        jceDisplayer.display(this.from_latlng_, "from_latlng_");
        jceDisplayer.display(this.to_latlng_, "to_latlng_");
        jceDisplayer.display(this.pass_time_, "pass_time_");
        jceDisplayer.display(this.distance_, "distance_");
        jceDisplayer.display(this.speed_, "speed_");
        jceDisplayer.display(this.traffic_status_, "traffic_status_");
        jceDisplayer.display(this.shape_type_, "shape_type_");
        jceDisplayer.display(this.event_type_, "event_type_");
        jceDisplayer.display(this.point_event_type_, "point_event_type_");
    }

    @Override
    public boolean equals(Object obj) {
        // Rejects null, then casts and compares the eleven fields in tag order; both coordinates
        // are compared through JceUtil.equals, so two null coordinates count as a match.
        if (obj == null) {
            return false;
        }
        JCRouteTrafficItem other = (JCRouteTrafficItem) obj;
        return JceUtil.equals(this.from_, other.from_) && JceUtil.equals(this.to_, other.to_) && JceUtil.equals(this.from_latlng_, other.from_latlng_) && JceUtil.equals(this.to_latlng_, other.to_latlng_) && JceUtil.equals(this.pass_time_, other.pass_time_) && JceUtil.equals(this.distance_, other.distance_) && JceUtil.equals(this.speed_, other.speed_) && JceUtil.equals(this.traffic_status_, other.traffic_status_) && JceUtil.equals(this.shape_type_, other.shape_type_) && JceUtil.equals(this.event_type_, other.event_type_) && JceUtil.equals(this.point_event_type_, other.point_event_type_);
    }

    @Override
    public int hashCode() {
        // Prints a stack trace and returns 0 on every call; the constant result is trivially
        // consistent with equals.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the field's current value as the fallback for a missing tag. For
        // example, with tag 8 absent on a default-built instance, shape_type_ stays 1.
        this.from_ = jceInputStream.read(this.from_, 0, false);
        this.to_ = jceInputStream.read(this.to_, 1, false);
        // Decodes the two coordinates from tags 2 and 3 using their separate templates and casts
        // each result to JCLatLon.
        this.from_latlng_ = (JCLatLon) jceInputStream.read(cache_from_latlng_, 2, false);
        this.to_latlng_ = (JCLatLon) jceInputStream.read(cache_to_latlng_, 3, false);
        this.pass_time_ = jceInputStream.read(this.pass_time_, 4, false);
        this.distance_ = jceInputStream.read(this.distance_, 5, false);
        this.speed_ = jceInputStream.read(this.speed_, 6, false);
        this.traffic_status_ = jceInputStream.read(this.traffic_status_, 7, false);
        this.shape_type_ = jceInputStream.read(this.shape_type_, 8, false);
        this.event_type_ = jceInputStream.read(this.event_type_, 9, false);
        this.point_event_type_ = jceInputStream.read(this.point_event_type_, 10, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Writes tags 0 to 10 in ascending order to match readFrom; ints are always written, and
        // the two coordinates are written only when present.
        jceOutputStream.write(this.from_, 0);
        jceOutputStream.write(this.to_, 1);
        // Captures the coordinate in a local, checks it and writes that same local; a null
        // coordinate leaves its tag out rather than writing an empty struct.
        JCLatLon fromLatLng = this.from_latlng_;
        if (fromLatLng != null) {
            jceOutputStream.write(fromLatLng, 2);
        }
        JCLatLon toLatLng = this.to_latlng_;
        if (toLatLng != null) {
            jceOutputStream.write(toLatLng, 3);
        }
        jceOutputStream.write(this.pass_time_, 4);
        jceOutputStream.write(this.distance_, 5);
        jceOutputStream.write(this.speed_, 6);
        // The four type codes go out as plain ints on tags 7 to 10 with no range check, so any int
        // set through the setters or constructor is sent as is.
        jceOutputStream.write(this.traffic_status_, 7);
        jceOutputStream.write(this.shape_type_, 8);
        jceOutputStream.write(this.event_type_, 9);
        jceOutputStream.write(this.point_event_type_, 10);
    }

    public int getFrom_() {
        return this.from_;
    }

    public void setFrom_(int from) {
        this.from_ = from;
    }

    public int getTo_() {
        return this.to_;
    }

    public void setTo_(int to) {
        this.to_ = to;
    }

    public JCLatLon getFrom_latlng_() {
        return this.from_latlng_;
    }

    public void setFrom_latlng_(JCLatLon fromLatLng) {
        this.from_latlng_ = fromLatLng;
    }

    public JCLatLon getTo_latlng_() {
        return this.to_latlng_;
    }

    public void setTo_latlng_(JCLatLon toLatLng) {
        this.to_latlng_ = toLatLng;
    }

    public int getPass_time_() {
        return this.pass_time_;
    }

    public void setPass_time_(int passTime) {
        this.pass_time_ = passTime;
    }

    public int getDistance_() {
        return this.distance_;
    }

    public void setDistance_(int distance) {
        this.distance_ = distance;
    }

    public int getSpeed_() {
        return this.speed_;
    }

    public void setSpeed_(int speed) {
        this.speed_ = speed;
    }

    public int getTraffic_status_() {
        return this.traffic_status_;
    }

    public void setTraffic_status_(int trafficStatus) {
        this.traffic_status_ = trafficStatus;
    }

    public int getShape_type_() {
        return this.shape_type_;
    }

    public void setShape_type_(int shapeType) {
        this.shape_type_ = shapeType;
    }

    public int getEvent_type_() {
        return this.event_type_;
    }

    public void setEvent_type_(int eventType) {
        this.event_type_ = eventType;
    }

    public int getPoint_event_type_() {
        return this.point_event_type_;
    }

    public void setPoint_event_type_(int pointEventType) {
        this.point_event_type_ = pointEventType;
    }

    @Override
    public String className() {
        // Struct name qualified by its JCE module; fullClassName returns the Java package path.
        return "navcore.JCRouteTrafficItem";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCRouteTrafficItem";
    }
}
