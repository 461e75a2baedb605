/*
 * Pairs two integer figures for a waypoint, a time in seconds and a distance in metres. Both move
 * through a Jce stream under tags 0 and 1. Both default to zero and are optional when read, so a
 * partly filled stream leaves the missing figure at its prior value.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 途经点所在路线上的交通状态相关信息
 */
public final class JCWaypointTrafficItem extends JceStruct implements Cloneable
{

    //途经点所在路线上交通状态时间，单位s
    public int traffic_time_sec_ = 0;

    //当前位置，途经点的距离，单位m
    public int distance_ = 0;

    /**
     * Shallow copy. Both fields are primitives, so the copy does not share state with the
     * original.
     */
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

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.traffic_time_sec_, "traffic_time_sec_");
        jd.display(this.distance_, "distance_");
    }

    /**
     * Unlabelled form. distance_ passes false because it is the last field.
     */
    @Override
    public void displaySimple(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.displaySimple(this.traffic_time_sec_, true);
        jd.displaySimple(this.distance_, false);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == null)
        {
            return false;
        }
        // Equal when both integers match. A null argument returns false first.
        JCWaypointTrafficItem o = (JCWaypointTrafficItem) other;
        return JceUtil.equals(this.traffic_time_sec_, o.traffic_time_sec_) &&
                JceUtil.equals(this.distance_, o.distance_);
    }

    public int getDistance_()
    {
        return this.distance_;
    }

    public int getTraffic_time_sec_()
    {
        return this.traffic_time_sec_;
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
        // Each read passes the current field as the fallback, so a missing tag keeps it. Example:
        // after the no-arg constructor, a stream holding only tag 1 = 500 yields traffic_time_sec_
        // 0 and distance_ 500.
        this.traffic_time_sec_ = jis.read(this.traffic_time_sec_, 0, false);
        this.distance_ = jis.read(this.distance_, 1, false);
    }

    public void setDistance_(int distance_)
    {
        this.distance_ = distance_;
    }

    public void setTraffic_time_sec_(int traffic_time_sec_)
    {
        this.traffic_time_sec_ = traffic_time_sec_;
    }

    @Override
    public void writeTo(JceOutputStream jos)
    {
        // Writes both integers unconditionally, since primitives have no null state.
        jos.write(this.traffic_time_sec_, 0);
        jos.write(this.distance_, 1);
    }

    public JCWaypointTrafficItem(int traffic_time_sec_, int distance_)
    {
        this.traffic_time_sec_ = traffic_time_sec_;
        this.distance_ = distance_;
    }

    public JCWaypointTrafficItem()
    {
    }

    @Override
    public String className()
    {
        return "navcore.JCWaypointTrafficItem";
    }

    public String fullClassName()
    {
        return "com.tencent.navix.core.common.jce.navcore.JCWaypointTrafficItem";
    }
}
