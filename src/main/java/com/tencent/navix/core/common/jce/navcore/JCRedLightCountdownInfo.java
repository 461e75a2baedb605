/*
 * Holds one signal countdown: a light status code, the remaining time and an optional position. It
 * serializes them to a JCE stream under tags 0, 1 and 2. The status and time are always written.
 * The position is written only when set, and on reading it is decoded through a shared static
 * JCLatLon template.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 信号灯读秒信息结构定义
 */
public final class JCRedLightCountdownInfo extends JceStruct implements Cloneable {
    /**
     * 信号类型@see TrafficLightType
     */
    public int status_;

    /**
     * 信号灯读秒时长
     */
    public int remaining_time_;

    /**
     * 红绿灯位置
     */
    public JCLatLon latlon_;

    public static int cache_status_;

    /**
     * Defaults are LightNone for the status, 1 rather than 0 for the remaining time, and no
     * position.
     */
    public JCRedLightCountdownInfo() {
        this.status_ = TrafficLightType.LightNone.value();
        this.remaining_time_ = 1;
        this.latlon_ = null;
    }

    @Override
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return result;
    }

    /**
     * Arguments are stored as given. The remaining time has no range check and latlon_ may be
     * null.
     */
    public JCRedLightCountdownInfo(int status_, int remaining_time_, JCLatLon latlon_) {
        this.status_ = status_;
        this.remaining_time_ = remaining_time_;
        this.latlon_ = latlon_;
    }

    @Override
    public void display(StringBuilder toAppendTo, int indentLevel) {
        JceDisplayer displayer = new JceDisplayer(toAppendTo, indentLevel);
        displayer.display(status_, "status_");
        displayer.display(remaining_time_, "remaining_time_");
        displayer.display(latlon_, "latlon_");
    }

    @Override
    public void displaySimple(StringBuilder toAppendTo, int level) {
        JceDisplayer displayer = new JceDisplayer(toAppendTo, level);
        displayer.displaySimple(status_, true);
        displayer.displaySimple(remaining_time_, true);
        displayer.displaySimple(latlon_, false);
    }

    /**
     * Null gives false. Otherwise status, remaining time and the nested position must all match.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        JCRedLightCountdownInfo o = (JCRedLightCountdownInfo) other;
        return JceUtil.equals(status_, o.status_)
                && JceUtil.equals(remaining_time_, o.remaining_time_)
                && JceUtil.equals(latlon_, o.latlon_);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public int getStatus_() {
        return status_;
    }

    public void setStatus_(int status_) {
        this.status_ = status_;
    }

    public int getRemaining_time_() {
        return remaining_time_;
    }

    public void setRemaining_time_(int remaining_time_) {
        this.remaining_time_ = remaining_time_;
    }

    public JCLatLon getLatlon_() {
        return latlon_;
    }

    public void setLatlon_(JCLatLon latlon_) {
        this.latlon_ = latlon_;
    }

    /**
     * status_ and remaining_time_ pass their current values as fallbacks, so a default instance
     * that reads an empty stream keeps LightNone and 1. Tag 2 uses cache_latlon_ as the type to
     * decode and casts the result.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.status_ = inputStream.read(this.status_, 0, false);
        this.remaining_time_ = inputStream.read(this.remaining_time_, 1, false);
        this.latlon_ = (JCLatLon) inputStream.read(cache_latlon_, 2, false);
    }

    /**
     * A default instance has no position, so it writes tags 0 and 1 only.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.status_, 0);
        outputStream.write(this.remaining_time_, 1);
        if (this.latlon_ != null) {
            outputStream.write(this.latlon_, 2);
        }
    }

    /**
     * One static JCLatLon shared by all instances; readFrom passes it as the nested type for tag
     * 2.
     */
    public static JCLatLon cache_latlon_ = new JCLatLon();

    @Override
    public String className() {
        return "navcore.JCRedLightCountdownInfo";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCRedLightCountdownInfo";
    }
}
