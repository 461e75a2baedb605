/*
 * Describes a request for a signal countdown: the in-link and out-link ids, a nested route point,
 * and an integer callback type. writeTo emits them under tags 0 to 3 and readFrom reads the same
 * tags, decoding the nested point through a shared static template. The string and struct fields
 * are optional on the wire, while callback_type_ is always written.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 信号灯读秒请求信息结构
 */
public final class JCRedLightCountReqInfo extends JceStruct implements Cloneable {

    /**
     * 搜索用到的link起点id
     */
    public String inlink_;

    /**
     * 搜索用到的link终点id
     */
    public String outlink_;

    /**
     * 请求读秒的点
     */
    public JCRoutePoint route_point_;

    /**
     * 读秒请求结果的使用场景。位与结果的注册回调类型对应
     */
    public int callback_type_;

    /**
     * route_point_ starts null, so until a point is set a default instance writes only tags 0, 1
     * and 3.
     */
    public JCRedLightCountReqInfo() {
        this.inlink_ = "";
        this.outlink_ = "";
        this.route_point_ = null;
        this.callback_type_ = 0;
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
     * Stores the arguments directly; none are checked, and route_point_ keeps the caller's
     * reference.
     */
    public JCRedLightCountReqInfo(String inlink_, String outlink_, JCRoutePoint route_point_,
                                  int callback_type_) {
        this.inlink_ = inlink_;
        this.outlink_ = outlink_;
        this.route_point_ = route_point_;
        this.callback_type_ = callback_type_;
    }

    @Override
    public void display(StringBuilder toAppendTo, int indentLevel) {
        JceDisplayer displayer = new JceDisplayer(toAppendTo, indentLevel);
        displayer.display(inlink_, "inlink_");
        displayer.display(outlink_, "outlink_");
        displayer.display(route_point_, "route_point_");
        displayer.display(callback_type_, "callback_type_");
    }

    @Override
    public void displaySimple(StringBuilder toAppendTo, int level) {
        JceDisplayer displayer = new JceDisplayer(toAppendTo, level);
        displayer.displaySimple(inlink_, true);
        displayer.displaySimple(outlink_, true);
        // The nested route point is rendered in place between the two link ids and the callback
        // type.
        displayer.displaySimple(route_point_, true);
        displayer.displaySimple(callback_type_, false);
    }

    /**
     * Null gives false. Otherwise both link ids, the nested route point and the callback type must
     * all match.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        JCRedLightCountReqInfo o = (JCRedLightCountReqInfo) other;
        return JceUtil.equals(inlink_, o.inlink_)
                && JceUtil.equals(outlink_, o.outlink_)
                && JceUtil.equals(route_point_, o.route_point_)
                && JceUtil.equals(callback_type_, o.callback_type_);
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

    public String getInlink_() {
        return inlink_;
    }

    public void setInlink_(String inlink_) {
        this.inlink_ = inlink_;
    }

    public String getOutlink_() {
        return outlink_;
    }

    public void setOutlink_(String outlink_) {
        this.outlink_ = outlink_;
    }

    public JCRoutePoint getRoute_point_() {
        return route_point_;
    }

    public void setRoute_point_(JCRoutePoint route_point_) {
        this.route_point_ = route_point_;
    }

    public int getCallback_type_() {
        return callback_type_;
    }

    public void setCallback_type_(int callback_type_) {
        this.callback_type_ = callback_type_;
    }

    /**
     * Tag 2 passes the static cache_route_point_ to tell the stream which struct type to decode,
     * and the result is cast to JCRoutePoint. callback_type_ passes its current value as the
     * fallback for an absent tag 3.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.inlink_ = inputStream.readString(0, false);
        this.outlink_ = inputStream.readString(1, false);
        this.route_point_ = (JCRoutePoint) inputStream.read(cache_route_point_, 2, false);
        this.callback_type_ = inputStream.read(this.callback_type_, 3, false);
    }

    /**
     * The two strings and the route point are written only when non-null. callback_type_ is always
     * written at tag 3, even when it is 0.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.inlink_ != null) {
            outputStream.write(this.inlink_, 0);
        }

        if (this.outlink_ != null) {
            outputStream.write(this.outlink_, 1);
        }

        if (this.route_point_ != null) {
            outputStream.write(this.route_point_, 2);
        }

        outputStream.write(this.callback_type_, 3);
    }

    /**
     * A single static instance shared by every JCRedLightCountReqInfo. readFrom passes it to the
     * stream as the nested type at tag 2.
     */
    public static JCRoutePoint cache_route_point_ = new JCRoutePoint();

    @Override
    public String className() {
        return "navcore.JCRedLightCountReqInfo";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCRedLightCountReqInfo";
    }
}
