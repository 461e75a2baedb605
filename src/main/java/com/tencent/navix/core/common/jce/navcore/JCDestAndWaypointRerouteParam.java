/*
 * JCE struct holding reroute parameters: an integer reason (tag 0), a destination point (tag 1)
 * and a waypoint list (tag 2). writeTo emits the three tags in order, and readFrom decodes them,
 * using the static cache objects as templates. The display methods print the same fields.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class JCDestAndWaypointRerouteParam extends JceStruct implements java.lang.Cloneable
{
    public static int cache_reroute_reason_;
    /**
     * Templates handed to readFrom so the decoder builds a JCNaviSearchPoint and a list of them.
     * The static block at the end of the class sets them during class initialization.
     */
    public static JCNaviSearchPoint cache_dest_;
    public static ArrayList<JCNaviSearchPoint> cache_waypoints_;

    /**
     * Defaults to the numeric value of RouteSearchReason.ChangeDestAndWaypoints, so an instance
     * from the no-argument constructor already carries that reason; the three-argument constructor
     * replaces it.
     */
    public int reroute_reason_ = RouteSearchReason.ChangeDestAndWaypoints.value();
    public JCNaviSearchPoint dest_ = null;
    public ArrayList<JCNaviSearchPoint> waypoints_ = null;

    public JCDestAndWaypointRerouteParam()
    {
    }

    public JCDestAndWaypointRerouteParam(int reroute_reason_, JCNaviSearchPoint dest_, ArrayList<JCNaviSearchPoint> waypoints_)
    {
        this.reroute_reason_ = reroute_reason_;
        this.dest_ = dest_;
        this.waypoints_ = waypoints_;
    }

    @Override
	public Object clone()
    {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so dest_ and the waypoints_ list are shared with
            // the original, and a change made through either object shows in both.
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Unlike JCCustomRouteReason, this writes all three tags, 0, 1 and 2, without checking the
        // fields for null.
        _os.write(this.reroute_reason_, 0);
        _os.write(this.dest_, 1);
        _os.write(this.waypoints_, 2);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.reroute_reason_ = _is.read(this.reroute_reason_, 0, false);
        // dest_ and waypoints_ are read with the required flag set to true, while reroute_reason_
        // above is optional and takes its current value as the default.
        this.dest_ = (JCNaviSearchPoint) _is.read(cache_dest_, 1, true);
        this.waypoints_ = (ArrayList<JCNaviSearchPoint>) _is.read(cache_waypoints_, 2, true);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.reroute_reason_, "reroute_reason_");
        _ds.display(this.dest_, "dest_");
        _ds.display(this.waypoints_, "waypoints_");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The flag is true for the first two fields and false for waypoints_, the last one.
        _ds.displaySimple(this.reroute_reason_, true);
        _ds.displaySimple(this.dest_, true);
        _ds.displaySimple(this.waypoints_, false);
    }

    @Override
    public boolean equals(Object _o)
    {
        if (_o == null)
        {
            return false;
        }
        JCDestAndWaypointRerouteParam _t = (JCDestAndWaypointRerouteParam)_o;
        return JceUtil.equals(this.reroute_reason_, _t.reroute_reason_) && JceUtil.equals(this.dest_, _t.dest_) && JceUtil.equals(this.waypoints_, _t.waypoints_);
    }

    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public String className()
    {
        return "navcore.JCDestAndWaypointRerouteParam";
    }

    public String fullClassName()
    {
        return "com.tencent.navix.core.common.jce.navcore.JCDestAndWaypointRerouteParam";
    }

    /**
     * @return the reroute_reason_
     */
    public int getReroute_reason_() {
        return this.reroute_reason_;
    }

    /**
     * @param reroute_reason_ the reroute_reason_ to set
     */
    public void setReroute_reason_(int reroute_reason_) {
        this.reroute_reason_ = reroute_reason_;
    }

    /**
     * @return the dest_
     */
    public JCNaviSearchPoint getDest_() {
        return this.dest_;
    }

    /**
     * @param dest_ the dest_ to set
     */
    public void setDest_(JCNaviSearchPoint dest_) {
        this.dest_ = dest_;
    }

    /**
     * @return the waypoints_
     */
    public ArrayList<JCNaviSearchPoint> getWaypoints_() {
        return this.waypoints_;
    }

    /**
     * @param waypoints_ the waypoints_ to set
     */
    public void setWaypoints_(ArrayList<JCNaviSearchPoint> waypoints_) {
        this.waypoints_ = waypoints_;
    }

    static {
        cache_reroute_reason_ = 0;
        cache_dest_ = new JCNaviSearchPoint();
        cache_waypoints_ = new ArrayList<JCNaviSearchPoint>();
        // Seeds the waypoint template with one default point, giving the list read its element
        // type.
        JCNaviSearchPoint _tmp_element_1 = new JCNaviSearchPoint();
        cache_waypoints_.add(_tmp_element_1);
    }
}
