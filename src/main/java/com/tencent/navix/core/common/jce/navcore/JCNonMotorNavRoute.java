package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * The progress on one walk or ride route during navigation, with the route itself.
 */
public final class JCNonMotorNavRoute extends JceStruct implements Cloneable {

    public static JCNonMotorRoute cache_route_ = new JCNonMotorRoute();

    public String route_id_ = "";
    public JCNonMotorRoute route_ = null;
    /** metres */
    public int remaining_distance_ = 0;
    /** minutes */
    public int remaining_time_ = 0;
    public String next_road_name_ = "";
    /** metres */
    public int next_intersection_distance_ = 0;

    public JCNonMotorNavRoute() {
    }

    @Override
    public String className() {
        return "navcore.JCNonMotorNavRoute";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCNonMotorNavRoute";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != route_id_) {
            _os.write(this.route_id_, 0);
        }
        if (null != route_) {
            _os.write(this.route_, 1);
        }
        _os.write(this.remaining_distance_, 2);
        _os.write(this.remaining_time_, 3);
        if (null != next_road_name_) {
            _os.write(this.next_road_name_, 4);
        }
        _os.write(this.next_intersection_distance_, 5);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream _is) {
        this.route_id_ = _is.readString(0, false);
        this.route_ = (JCNonMotorRoute) _is.read(cache_route_, 1, false);
        this.remaining_distance_ = _is.read(this.remaining_distance_, 2, false);
        this.remaining_time_ = _is.read(this.remaining_time_, 3, false);
        this.next_road_name_ = _is.readString(4, false);
        this.next_intersection_distance_ = _is.read(this.next_intersection_distance_, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.route_id_, "route_id_");
        _ds.display(this.route_, "route_");
        _ds.display(this.remaining_distance_, "remaining_distance_");
        _ds.display(this.remaining_time_, "remaining_time_");
        _ds.display(this.next_road_name_, "next_road_name_");
        _ds.display(this.next_intersection_distance_, "next_intersection_distance_");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.route_id_, true);
        _ds.displaySimple(this.route_, true);
        _ds.displaySimple(this.remaining_distance_, true);
        _ds.displaySimple(this.remaining_time_, true);
        _ds.displaySimple(this.next_road_name_, true);
        _ds.displaySimple(this.next_intersection_distance_, false);
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        JCNonMotorNavRoute _e = (JCNonMotorNavRoute) o;
        return JceUtil.equals(this.route_id_, _e.route_id_)
                && JceUtil.equals(this.route_, _e.route_)
                && JceUtil.equals(this.remaining_distance_, _e.remaining_distance_)
                && JceUtil.equals(this.remaining_time_, _e.remaining_time_)
                && JceUtil.equals(this.next_road_name_, _e.next_road_name_)
                && JceUtil.equals(this.next_intersection_distance_, _e.next_intersection_distance_);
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
