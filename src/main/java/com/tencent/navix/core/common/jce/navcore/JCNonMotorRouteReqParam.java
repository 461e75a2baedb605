package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * A walk or ride route request: travel mode, start, destination and waypoints.
 */
public final class JCNonMotorRouteReqParam extends JceStruct implements Cloneable {

    public static JCNaviSearchPoint cache_start_ = new JCNaviSearchPoint();
    public static JCNaviSearchPoint cache_dest_ = new JCNaviSearchPoint();
    public static ArrayList<JCNaviSearchPoint> cache_waypoints_ = new ArrayList<>();

    static {
        cache_waypoints_.add(new JCNaviSearchPoint());
    }

    /** @see TravelMode */
    public int travel_mode_ = 0;
    public JCNaviSearchPoint start_ = null;
    public JCNaviSearchPoint dest_ = null;
    public ArrayList<JCNaviSearchPoint> waypoints_ = null;

    public JCNonMotorRouteReqParam() {
    }

    @Override
    public String className() {
        return "navcore.JCNonMotorRouteReqParam";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCNonMotorRouteReqParam";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.travel_mode_, 0);
        if (null != start_) {
            _os.write(this.start_, 1);
        }
        if (null != dest_) {
            _os.write(this.dest_, 2);
        }
        if (null != waypoints_) {
            _os.write(this.waypoints_, 3);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream _is) {
        this.travel_mode_ = _is.read(this.travel_mode_, 0, false);
        this.start_ = (JCNaviSearchPoint) _is.read(cache_start_, 1, false);
        this.dest_ = (JCNaviSearchPoint) _is.read(cache_dest_, 2, false);
        this.waypoints_ = (ArrayList<JCNaviSearchPoint>) _is.read(cache_waypoints_, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.travel_mode_, "travel_mode_");
        _ds.display(this.start_, "start_");
        _ds.display(this.dest_, "dest_");
        _ds.display(this.waypoints_, "waypoints_");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.travel_mode_, true);
        _ds.displaySimple(this.start_, true);
        _ds.displaySimple(this.dest_, true);
        _ds.displaySimple(this.waypoints_, false);
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        JCNonMotorRouteReqParam _e = (JCNonMotorRouteReqParam) o;
        return JceUtil.equals(this.travel_mode_, _e.travel_mode_)
                && JceUtil.equals(this.start_, _e.start_)
                && JceUtil.equals(this.dest_, _e.dest_)
                && JceUtil.equals(this.waypoints_, _e.waypoints_);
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
