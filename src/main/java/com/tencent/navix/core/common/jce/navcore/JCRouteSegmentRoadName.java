/*
 * Describes one named road stretch within a route segment as a JCE struct, the element type of the
 * road-name list in JCRouteSegmentItem. readFrom and writeTo both use tags 0 to 8 in field order,
 * and every tag is read as optional. Only point_ and name_ can be absent from the output, because
 * writeTo skips them when null. The no-arg constructor sets form_ and grade_ from the Null members
 * of JCRoadKind and JCRoadGrade, and readFrom keeps those values when tags 6 and 7 are missing.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCRouteSegmentRoadName extends JceStruct implements Cloneable {

    /**
     * Shared template passed to the reader for tag 2 so it knows to decode a JCLatLon; it is never
     * written to and belongs to no instance.
     */
    public static JCLatLon cache_point_ = new JCLatLon();
    public static int cache_form_ = 0;
    public static int cache_grade_ = 0;
    public int from_ = 0;
    public int to_ = 0;
    public JCLatLon point_ = null;
    public String name_ = "";
    public int offset_distance_ = 0;
    public int funcclass_ = 0;
    /**
     * No initializer here: the no-arg constructor sets form_ and grade_ from enum values, while
     * the full constructor takes raw ints without checking them against those enums.
     */
    public int form_;
    public int grade_;
    public int length_ = 0;

    /**
     * Gives form_ and grade_ the Null members' values instead of Java's 0, so a decoded struct
     * that lacks tags 6 and 7 reports those values.
     */
    public JCRouteSegmentRoadName() {
        this.form_ = JCRoadKind.JCRoadKindNull.value();
        this.grade_ = JCRoadGrade.JCRoadGradeNull.value();
    }

    /**
     * Copies all nine arguments as given, keeping the JCLatLon by reference and accepting null for
     * point and name.
     */
    public JCRouteSegmentRoadName(int from, int to, JCLatLon point, String name, int offsetDistance, int funcclass, int form, int grade, int length) {
        this.from_ = from;
        this.to_ = to;
        this.point_ = point;
        this.name_ = name;
        this.offset_distance_ = offsetDistance;
        this.funcclass_ = funcclass;
        this.form_ = form;
        this.grade_ = grade;
        this.length_ = length;
    }

    /**
     * Delegates to the superclass clone and turns CloneNotSupportedException into a null result.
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
        // Every field except length_ passes true to request a separator after it.
        jceDisplayer.displaySimple(this.from_, true);
        jceDisplayer.displaySimple(this.to_, true);
        jceDisplayer.displaySimple(this.point_, true);
        jceDisplayer.displaySimple(this.name_, true);
        jceDisplayer.displaySimple(this.offset_distance_, true);
        jceDisplayer.displaySimple(this.funcclass_, true);
        jceDisplayer.displaySimple(this.form_, true);
        jceDisplayer.displaySimple(this.grade_, true);
        jceDisplayer.displaySimple(this.length_, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.from_, "from_");
        jceDisplayer.display(this.to_, "to_");
        jceDisplayer.display(this.point_, "point_");
        jceDisplayer.display(this.name_, "name_");
        jceDisplayer.display(this.offset_distance_, "offset_distance_");
        jceDisplayer.display(this.funcclass_, "funcclass_");
        jceDisplayer.display(this.form_, "form_");
        jceDisplayer.display(this.grade_, "grade_");
        jceDisplayer.display(this.length_, "length_");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // After the null check, all nine fields are compared in declaration order through
        // JceUtil.equals, including the nested point_.
        JCRouteSegmentRoadName other = (JCRouteSegmentRoadName) obj;
        return JceUtil.equals(this.from_, other.from_) && JceUtil.equals(this.to_, other.to_) && JceUtil.equals(this.point_, other.point_) && JceUtil.equals(this.name_, other.name_) && JceUtil.equals(this.offset_distance_, other.offset_distance_) && JceUtil.equals(this.funcclass_, other.funcclass_) && JceUtil.equals(this.form_, other.form_) && JceUtil.equals(this.grade_, other.grade_) && JceUtil.equals(this.length_, other.length_);
    }

    @Override
    public int hashCode() {
        try {
            // Prints a stack trace and returns 0 every time, so the hash is the same for all
            // instances whether or not they are equal.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Int fields use their current value as the fallback for a missing tag, so decoding into a
        // fresh instance keeps 0, or the Null kind and grade values for tags 6 and 7.
        this.from_ = jceInputStream.read(this.from_, 0, false);
        this.to_ = jceInputStream.read(this.to_, 1, false);
        // The result is cast to JCLatLon because the reader is given the shared template
        // cache_point_ rather than this instance's point_.
        this.point_ = (JCLatLon) jceInputStream.read(cache_point_, 2, false);
        this.name_ = jceInputStream.readString(3, false);
        this.offset_distance_ = jceInputStream.read(this.offset_distance_, 4, false);
        this.funcclass_ = jceInputStream.read(this.funcclass_, 5, false);
        this.form_ = jceInputStream.read(this.form_, 6, false);
        this.grade_ = jceInputStream.read(this.grade_, 7, false);
        this.length_ = jceInputStream.read(this.length_, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Int tags 0, 1 and 4 to 8 are always written; tags 2 and 3 appear only when point_ and
        // name_ are non-null, which readFrom tolerates because both are optional.
        jceOutputStream.write(this.from_, 0);
        jceOutputStream.write(this.to_, 1);
        JCLatLon point = this.point_;
        if (point != null) {
            jceOutputStream.write(point, 2);
        }
        String name = this.name_;
        if (name != null) {
            jceOutputStream.write(name, 3);
        }
        jceOutputStream.write(this.offset_distance_, 4);
        jceOutputStream.write(this.funcclass_, 5);
        jceOutputStream.write(this.form_, 6);
        jceOutputStream.write(this.grade_, 7);
        jceOutputStream.write(this.length_, 8);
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

    public JCLatLon getPoint_() {
        return this.point_;
    }

    public void setPoint_(JCLatLon point) {
        this.point_ = point;
    }

    public String getName_() {
        return this.name_;
    }

    public void setName_(String name) {
        this.name_ = name;
    }

    public int getOffset_distance_() {
        return this.offset_distance_;
    }

    public void setOffset_distance_(int offsetDistance) {
        this.offset_distance_ = offsetDistance;
    }

    public int getFuncclass_() {
        return this.funcclass_;
    }

    public void setFuncclass_(int funcclass) {
        this.funcclass_ = funcclass;
    }

    public int getForm_() {
        return this.form_;
    }

    public void setForm_(int form) {
        this.form_ = form;
    }

    public int getGrade_() {
        return this.grade_;
    }

    public void setGrade_(int grade) {
        this.grade_ = grade;
    }

    public int getLength_() {
        return this.length_;
    }

    public void setLength_(int length) {
        this.length_ = length;
    }

    @Override
    public String className() {
        // Module-qualified struct name; fullClassName gives the Java package path instead.
        return "navcore.JCRouteSegmentRoadName";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCRouteSegmentRoadName";
    }
}
