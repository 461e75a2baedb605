package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * A drive route request: start, destination, waypoints and the trip scene (1 to pickup, 2 to destination).
 */
public final class JCDriverRouteReqParam extends JceStruct implements Cloneable {

    public static JCNaviSearchPoint cache_start_ = new JCNaviSearchPoint();
    public static JCNaviSearchPoint cache_dest_ = new JCNaviSearchPoint();
    public static ArrayList<JCNaviSearchPoint> cache_waypoints_ = new ArrayList<>();

    static {
        cache_waypoints_.add(new JCNaviSearchPoint());
    }

    public JCNaviSearchPoint start_ = null;
    public JCNaviSearchPoint dest_ = null;
    public ArrayList<JCNaviSearchPoint> waypoints_ = null;
    public int navi_scene_ = 0;
    /** @see RouteSearchReason */
    public int route_search_reason_ = 0;

    public JCDriverRouteReqParam() {
    }

    @Override
    public String className() {
        return "navcore.JCDriverRouteReqParam";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCDriverRouteReqParam";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != start_) {
            _os.write(this.start_, 0);
        }
        if (null != dest_) {
            _os.write(this.dest_, 1);
        }
        if (null != waypoints_) {
            _os.write(this.waypoints_, 2);
        }
        _os.write(this.navi_scene_, 3);
        _os.write(this.route_search_reason_, 4);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream _is) {
        this.start_ = (JCNaviSearchPoint) _is.read(cache_start_, 0, false);
        this.dest_ = (JCNaviSearchPoint) _is.read(cache_dest_, 1, false);
        this.waypoints_ = (ArrayList<JCNaviSearchPoint>) _is.read(cache_waypoints_, 2, false);
        this.navi_scene_ = _is.read(this.navi_scene_, 3, false);
        this.route_search_reason_ = _is.read(this.route_search_reason_, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.start_, "start_");
        _ds.display(this.dest_, "dest_");
        _ds.display(this.waypoints_, "waypoints_");
        _ds.display(this.navi_scene_, "navi_scene_");
        _ds.display(this.route_search_reason_, "route_search_reason_");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.start_, true);
        _ds.displaySimple(this.dest_, true);
        _ds.displaySimple(this.waypoints_, true);
        _ds.displaySimple(this.navi_scene_, true);
        _ds.displaySimple(this.route_search_reason_, false);
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        JCDriverRouteReqParam _e = (JCDriverRouteReqParam) o;
        return JceUtil.equals(this.start_, _e.start_)
                && JceUtil.equals(this.dest_, _e.dest_)
                && JceUtil.equals(this.waypoints_, _e.waypoints_)
                && JceUtil.equals(this.navi_scene_, _e.navi_scene_)
                && JceUtil.equals(this.route_search_reason_, _e.route_search_reason_);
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
