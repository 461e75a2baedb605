package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * The progress on one drive route during navigation.
 */
public final class JCDriveNavRoute extends JceStruct implements Cloneable {

    public String route_id_ = "";
    /** metres */
    public int remaining_distance_ = 0;
    /** minutes */
    public int remaining_time_ = 0;
    public String curr_road_name_ = "";
    /** km/h, 0 when none */
    public int limit_speed_ = 0;
    public String next_road_name_ = "";
    /** metres */
    public int next_intersection_distance_ = 0;
    public int next_intersection_type_ = 0;
    public String next_next_road_name_ = "";
    public int next_next_intersection_type_ = 0;
    /** metres */
    public int total_distance_ = 0;

    public JCDriveNavRoute() {
    }

    @Override
    public String className() {
        return "navcore.JCDriveNavRoute";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCDriveNavRoute";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != route_id_) {
            _os.write(this.route_id_, 0);
        }
        _os.write(this.remaining_distance_, 1);
        _os.write(this.remaining_time_, 2);
        if (null != curr_road_name_) {
            _os.write(this.curr_road_name_, 3);
        }
        _os.write(this.limit_speed_, 4);
        if (null != next_road_name_) {
            _os.write(this.next_road_name_, 5);
        }
        _os.write(this.next_intersection_distance_, 6);
        _os.write(this.next_intersection_type_, 7);
        if (null != next_next_road_name_) {
            _os.write(this.next_next_road_name_, 8);
        }
        _os.write(this.next_next_intersection_type_, 9);
        _os.write(this.total_distance_, 10);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream _is) {
        this.route_id_ = _is.readString(0, false);
        this.remaining_distance_ = _is.read(this.remaining_distance_, 1, false);
        this.remaining_time_ = _is.read(this.remaining_time_, 2, false);
        this.curr_road_name_ = _is.readString(3, false);
        this.limit_speed_ = _is.read(this.limit_speed_, 4, false);
        this.next_road_name_ = _is.readString(5, false);
        this.next_intersection_distance_ = _is.read(this.next_intersection_distance_, 6, false);
        this.next_intersection_type_ = _is.read(this.next_intersection_type_, 7, false);
        this.next_next_road_name_ = _is.readString(8, false);
        this.next_next_intersection_type_ = _is.read(this.next_next_intersection_type_, 9, false);
        this.total_distance_ = _is.read(this.total_distance_, 10, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.route_id_, "route_id_");
        _ds.display(this.remaining_distance_, "remaining_distance_");
        _ds.display(this.remaining_time_, "remaining_time_");
        _ds.display(this.curr_road_name_, "curr_road_name_");
        _ds.display(this.limit_speed_, "limit_speed_");
        _ds.display(this.next_road_name_, "next_road_name_");
        _ds.display(this.next_intersection_distance_, "next_intersection_distance_");
        _ds.display(this.next_intersection_type_, "next_intersection_type_");
        _ds.display(this.next_next_road_name_, "next_next_road_name_");
        _ds.display(this.next_next_intersection_type_, "next_next_intersection_type_");
        _ds.display(this.total_distance_, "total_distance_");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.route_id_, true);
        _ds.displaySimple(this.remaining_distance_, true);
        _ds.displaySimple(this.remaining_time_, true);
        _ds.displaySimple(this.curr_road_name_, true);
        _ds.displaySimple(this.limit_speed_, true);
        _ds.displaySimple(this.next_road_name_, true);
        _ds.displaySimple(this.next_intersection_distance_, true);
        _ds.displaySimple(this.next_intersection_type_, true);
        _ds.displaySimple(this.next_next_road_name_, true);
        _ds.displaySimple(this.next_next_intersection_type_, true);
        _ds.displaySimple(this.total_distance_, false);
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        JCDriveNavRoute _e = (JCDriveNavRoute) o;
        return JceUtil.equals(this.route_id_, _e.route_id_)
                && JceUtil.equals(this.remaining_distance_, _e.remaining_distance_)
                && JceUtil.equals(this.remaining_time_, _e.remaining_time_)
                && JceUtil.equals(this.curr_road_name_, _e.curr_road_name_)
                && JceUtil.equals(this.limit_speed_, _e.limit_speed_)
                && JceUtil.equals(this.next_road_name_, _e.next_road_name_)
                && JceUtil.equals(this.next_intersection_distance_, _e.next_intersection_distance_)
                && JceUtil.equals(this.next_intersection_type_, _e.next_intersection_type_)
                && JceUtil.equals(this.next_next_road_name_, _e.next_next_road_name_)
                && JceUtil.equals(this.next_next_intersection_type_, _e.next_next_intersection_type_)
                && JceUtil.equals(this.total_distance_, _e.total_distance_);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
