/*
 * Carries a reroute request made of a reason code and a list of search points, as a Jce struct
 * with the reason under tag 0 and the list under tag 1. The static cache_waypoints_ list is filled
 * once in the static block with a single default point. readFrom passes that list as the type
 * template Jce needs to decode the list elements. writeTo and readFrom must keep the same tags,
 * and the list is required when reading.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 发起重路网请求
 */
public final class JCWaypointRerouteParam extends JceStruct implements Cloneable
{

    public static int cache_reroute_reason_;

    /**
     * Template list holding one default JCNaviSearchPoint, built in the static block. readFrom
     * passes it so the stream knows what element type to decode.
     */
    public static ArrayList<JCNaviSearchPoint> cache_waypoints_;

    //发起重路网请求的原因
    public int reroute_reason_ = RouteSearchReason.ChangeWaypoints.value();

    //输入参数里的途经点+终点,不包含起点
    public ArrayList<JCNaviSearchPoint> waypoints_ = null;

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ignored)
        {
        }
        return o;
    }

    /**
     * Labelled debug output of both fields at the given indent level, in tag order.
     */
    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.reroute_reason_, "reroute_reason_");
        jd.display(this.waypoints_, "waypoints_");
    }

    @Override
    public void displaySimple(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.displaySimple(this.reroute_reason_, true);
        jd.displaySimple(this.waypoints_, false);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == null)
        {
            return false;
        }
        // Equal when the reason codes and the waypoint lists both match. A null argument returns
        // false first.
        JCWaypointRerouteParam o = (JCWaypointRerouteParam) other;
        return JceUtil.equals(this.reroute_reason_, o.reroute_reason_) &&
                JceUtil.equals(this.waypoints_, o.waypoints_);
    }

    public int getReroute_reason_()
    {
        return this.reroute_reason_;
    }

    public ArrayList<JCNaviSearchPoint> getWaypoints_()
    {
        return this.waypoints_;
    }

    @Override
    public int hashCode()
    {
        int ret = 0;
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public void readFrom(JceInputStream jis)
    {
        // The current reason is passed as the fallback, so a missing tag 0 keeps it. The waypoint
        // list at tag 1 is marked required, so a stream without it makes the read fail.
        this.reroute_reason_ = jis.read(this.reroute_reason_, 0, false);
        this.waypoints_ = (ArrayList<JCNaviSearchPoint>) jis.read(cache_waypoints_, 1, true);
    }

    public void setReroute_reason_(int reroute_reason_)
    {
        this.reroute_reason_ = reroute_reason_;
    }

    public void setWaypoints_(ArrayList<JCNaviSearchPoint> waypoints_)
    {
        this.waypoints_ = waypoints_;
    }

    @Override
    public void writeTo(JceOutputStream jos)
    {
        // Both fields are written without a null check. waypoints_ is null by default and is
        // expected to be set before writing, since readFrom treats tag 1 as required.
        jos.write(this.reroute_reason_, 0);
        jos.write(this.waypoints_, 1);
    }

    public JCWaypointRerouteParam(int reroute_reason_, ArrayList<JCNaviSearchPoint> waypoints_)
    {
        this.reroute_reason_ = reroute_reason_;
        this.waypoints_ = waypoints_;
    }

    public JCWaypointRerouteParam()
    {
    }

    @Override
    public String className()
    {
        return "navcore.JCWaypointRerouteParam";
    }

    public String fullClassName()
    {
        return "com.tencent.navix.core.common.jce.navcore.JCWaypointRerouteParam";
    }

    /**
     * Runs once at class load. The single default element only fixes the element type for
     * decoding.
     */
    static
    {
        cache_waypoints_ = new ArrayList<>();
        JCNaviSearchPoint tmp = new JCNaviSearchPoint();
        cache_waypoints_.add(tmp);
    }
}
