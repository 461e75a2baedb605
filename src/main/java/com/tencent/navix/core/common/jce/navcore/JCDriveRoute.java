package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * One planned drive route: id, shape, ends, waypoints, length (m), time (min), segments and explanations.
 */
public final class JCDriveRoute extends JceStruct implements Cloneable {

    public static ArrayList<JCLatLon> cache_points_ = new ArrayList<>();
    public static JCNaviPOI cache_start_ = new JCNaviPOI();
    public static JCNaviPOI cache_end_ = new JCNaviPOI();
    public static ArrayList<JCNavWaypoint> cache_waypoints_ = new ArrayList<>();
    public static ArrayList<JCRouteSegmentItem> cache_segment_items_ = new ArrayList<>();
    public static ArrayList<JCRouteExplain> cache_route_explains_ = new ArrayList<>();
    public static ArrayList<JCRouteTrafficItem> cache_traffic_items_ = new ArrayList<>();

    static {
        cache_points_.add(new JCLatLon());
        cache_waypoints_.add(new JCNavWaypoint());
        cache_segment_items_.add(new JCRouteSegmentItem());
        cache_route_explains_.add(new JCRouteExplain());
        cache_traffic_items_.add(new JCRouteTrafficItem());
    }

    public String route_id_ = "";
    /** the route shape, start to end */
    public ArrayList<JCLatLon> points_ = null;
    public JCNaviPOI start_ = null;
    public JCNaviPOI end_ = null;
    public ArrayList<JCNavWaypoint> waypoints_ = null;
    /** metres */
    public int distance_ = 0;
    /** minutes */
    public int time_ = 0;
    public ArrayList<JCRouteSegmentItem> segment_items_ = null;
    public ArrayList<JCRouteExplain> route_explains_ = null;
    /** traffic along the route, by point range */
    public ArrayList<JCRouteTrafficItem> traffic_items_ = null;

    public JCDriveRoute() {
    }

    @Override
    public String className() {
        return "navcore.JCDriveRoute";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCDriveRoute";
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
        if (null != waypoints_) {
            _os.write(this.waypoints_, 4);
        }
        _os.write(this.distance_, 5);
        _os.write(this.time_, 6);
        if (null != segment_items_) {
            _os.write(this.segment_items_, 7);
        }
        if (null != route_explains_) {
            _os.write(this.route_explains_, 8);
        }
        if (null != traffic_items_) {
            _os.write(this.traffic_items_, 9);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream _is) {
        this.route_id_ = _is.readString(0, false);
        this.points_ = (ArrayList<JCLatLon>) _is.read(cache_points_, 1, false);
        this.start_ = (JCNaviPOI) _is.read(cache_start_, 2, false);
        this.end_ = (JCNaviPOI) _is.read(cache_end_, 3, false);
        this.waypoints_ = (ArrayList<JCNavWaypoint>) _is.read(cache_waypoints_, 4, false);
        this.distance_ = _is.read(this.distance_, 5, false);
        this.time_ = _is.read(this.time_, 6, false);
        this.segment_items_ = (ArrayList<JCRouteSegmentItem>) _is.read(cache_segment_items_, 7, false);
        this.route_explains_ = (ArrayList<JCRouteExplain>) _is.read(cache_route_explains_, 8, false);
        this.traffic_items_ = (ArrayList<JCRouteTrafficItem>) _is.read(cache_traffic_items_, 9, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.route_id_, "route_id_");
        _ds.display(this.points_, "points_");
        _ds.display(this.start_, "start_");
        _ds.display(this.end_, "end_");
        _ds.display(this.waypoints_, "waypoints_");
        _ds.display(this.distance_, "distance_");
        _ds.display(this.time_, "time_");
        _ds.display(this.segment_items_, "segment_items_");
        _ds.display(this.route_explains_, "route_explains_");
        _ds.display(this.traffic_items_, "traffic_items_");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.route_id_, true);
        _ds.displaySimple(this.points_, true);
        _ds.displaySimple(this.start_, true);
        _ds.displaySimple(this.end_, true);
        _ds.displaySimple(this.waypoints_, true);
        _ds.displaySimple(this.distance_, true);
        _ds.displaySimple(this.time_, true);
        _ds.displaySimple(this.segment_items_, true);
        _ds.displaySimple(this.route_explains_, true);
        _ds.displaySimple(this.traffic_items_, false);
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        JCDriveRoute _e = (JCDriveRoute) o;
        return JceUtil.equals(this.route_id_, _e.route_id_)
                && JceUtil.equals(this.points_, _e.points_)
                && JceUtil.equals(this.start_, _e.start_)
                && JceUtil.equals(this.end_, _e.end_)
                && JceUtil.equals(this.waypoints_, _e.waypoints_)
                && JceUtil.equals(this.distance_, _e.distance_)
                && JceUtil.equals(this.time_, _e.time_)
                && JceUtil.equals(this.segment_items_, _e.segment_items_)
                && JceUtil.equals(this.route_explains_, _e.route_explains_)
                && JceUtil.equals(this.traffic_items_, _e.traffic_items_);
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
