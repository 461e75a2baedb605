package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * One planned walk or ride route: id, shape, ends, length (m), time (min) and kilometre markers.
 */
public final class JCNonMotorRoute extends JceStruct implements Cloneable {

    public static ArrayList<JCLatLon> cache_points_ = new ArrayList<>();
    public static JCNaviPOI cache_start_ = new JCNaviPOI();
    public static JCNaviPOI cache_end_ = new JCNaviPOI();
    public static ArrayList<JCNonMotorMarker> cache_markers_ = new ArrayList<>();

    static {
        cache_points_.add(new JCLatLon());
        cache_markers_.add(new JCNonMotorMarker());
    }

    public String route_id_ = "";
    public ArrayList<JCLatLon> points_ = null;
    public JCNaviPOI start_ = null;
    public JCNaviPOI end_ = null;
    /** metres */
    public int distance_ = 0;
    /** minutes */
    public int time_ = 0;
    public ArrayList<JCNonMotorMarker> markers_ = null;

    public JCNonMotorRoute() {
    }

    @Override
    public String className() {
        return "navcore.JCNonMotorRoute";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCNonMotorRoute";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != route_id_) {
            _os.write(this.route_id_, 0);
        }
        if (null != points_) {
            _os.write(this.points_, 1);
        }
        if (null != start_) {
            _os.write(this.start_, 2);
        }
        if (null != end_) {
            _os.write(this.end_, 3);
        }
        _os.write(this.distance_, 4);
        _os.write(this.time_, 5);
        if (null != markers_) {
            _os.write(this.markers_, 6);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream _is) {
        this.route_id_ = _is.readString(0, false);
        this.points_ = (ArrayList<JCLatLon>) _is.read(cache_points_, 1, false);
        this.start_ = (JCNaviPOI) _is.read(cache_start_, 2, false);
        this.end_ = (JCNaviPOI) _is.read(cache_end_, 3, false);
        this.distance_ = _is.read(this.distance_, 4, false);
        this.time_ = _is.read(this.time_, 5, false);
        this.markers_ = (ArrayList<JCNonMotorMarker>) _is.read(cache_markers_, 6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.route_id_, "route_id_");
        _ds.display(this.points_, "points_");
        _ds.display(this.start_, "start_");
        _ds.display(this.end_, "end_");
        _ds.display(this.distance_, "distance_");
        _ds.display(this.time_, "time_");
        _ds.display(this.markers_, "markers_");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.route_id_, true);
        _ds.displaySimple(this.points_, true);
        _ds.displaySimple(this.start_, true);
        _ds.displaySimple(this.end_, true);
        _ds.displaySimple(this.distance_, true);
        _ds.displaySimple(this.time_, true);
        _ds.displaySimple(this.markers_, false);
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        JCNonMotorRoute _e = (JCNonMotorRoute) o;
        return JceUtil.equals(this.route_id_, _e.route_id_)
                && JceUtil.equals(this.points_, _e.points_)
                && JceUtil.equals(this.start_, _e.start_)
                && JceUtil.equals(this.end_, _e.end_)
                && JceUtil.equals(this.distance_, _e.distance_)
                && JceUtil.equals(this.time_, _e.time_)
                && JceUtil.equals(this.markers_, _e.markers_);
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
