/*
 * Carries a route recommendation: the current and recommended route ids, an integer recommendation
 * type, a display text and a broadcast text. It serializes them to a JCE stream under tags 0 to 4.
 * The strings are optional on the wire, while the type is always present. readFrom reads the same
 * tags back, so each field's tag must stay the same in both methods and on the other end. equals,
 * display and displaySimple all walk the five fields in tag order.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 推荐路线相关信息
 */
public final class JCRecommendRouteInfo extends JceStruct implements Cloneable {
    public String curr_route_id_;
    public String recommend_route_id_;
    public int recommend_type_;
    public String recommend_text_;
    public String broadcast_text_;

    /**
     * A fresh instance has four empty strings and type 0. Because the strings are non-null,
     * writeTo sends all five tags for a default instance.
     */
    public JCRecommendRouteInfo() {
        curr_route_id_ = "";
        recommend_route_id_ = "";
        recommend_type_ = 0;
        recommend_text_ = "";
        broadcast_text_ = "";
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
     * Values are stored as given, so a null string is possible here. writeTo then leaves that tag
     * out.
     */
    public JCRecommendRouteInfo(String curr_route_id_, String recommend_route_id_, int recommend_type_,
                                String recommend_text_, String broadcast_text_) {
        this.curr_route_id_ = curr_route_id_;
        this.recommend_route_id_ = recommend_route_id_;
        this.recommend_type_ = recommend_type_;
        this.recommend_text_ = recommend_text_;
        this.broadcast_text_ = broadcast_text_;
    }

    @Override
    public void display(StringBuilder toAppendTo, int indentLevel) {
        JceDisplayer displayer = new JceDisplayer(toAppendTo, indentLevel);
        displayer.display(curr_route_id_, "curr_route_id_");
        displayer.display(recommend_route_id_, "recommend_route_id_");
        displayer.display(recommend_type_, "recommend_type_");
        displayer.display(recommend_text_, "recommend_text_");
        displayer.display(broadcast_text_, "broadcast_text_");
    }

    /**
     * The separator flag is true for every field except broadcast_text_, so separators appear only
     * between values.
     */
    @Override
    public void displaySimple(StringBuilder toAppendTo, int level) {
        JceDisplayer displayer = new JceDisplayer(toAppendTo, level);
        displayer.displaySimple(curr_route_id_, true);
        displayer.displaySimple(recommend_route_id_, true);
        displayer.displaySimple(recommend_type_, true);
        displayer.displaySimple(recommend_text_, true);
        displayer.displaySimple(broadcast_text_, false);
    }

    /**
     * Null gives false. Otherwise the five fields are compared in tag order, and the check stops
     * at the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        JCRecommendRouteInfo o = (JCRecommendRouteInfo) other;
        return JceUtil.equals(curr_route_id_, o.curr_route_id_)
                && JceUtil.equals(recommend_route_id_, o.recommend_route_id_)
                && JceUtil.equals(recommend_type_, o.recommend_type_)
                && JceUtil.equals(recommend_text_, o.recommend_text_)
                && JceUtil.equals(broadcast_text_, o.broadcast_text_);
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

    public String getCurr_route_id_() {
        return curr_route_id_;
    }

    public void setCurr_route_id_(String curr_route_id_) {
        this.curr_route_id_ = curr_route_id_;
    }

    public String getRecommend_route_id_() {
        return recommend_route_id_;
    }

    public void setRecommend_route_id_(String recommend_route_id_) {
        this.recommend_route_id_ = recommend_route_id_;
    }

    public int getRecommend_type_() {
        return recommend_type_;
    }

    public void setRecommend_type_(int recommend_type_) {
        this.recommend_type_ = recommend_type_;
    }

    public String getRecommend_text_() {
        return recommend_text_;
    }

    public void setRecommend_text_(String recommend_text_) {
        this.recommend_text_ = recommend_text_;
    }

    public String getBroadcast_text_() {
        return broadcast_text_;
    }

    public void setBroadcast_text_(String broadcast_text_) {
        this.broadcast_text_ = broadcast_text_;
    }

    /**
     * The strings come from readString, which takes no fallback, while recommend_type_ passes its
     * current value. If tag 2 is absent, the earlier int stays; an absent string tag cannot bring
     * back the earlier string.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.curr_route_id_ = inputStream.readString(0, false);
        this.recommend_route_id_ = inputStream.readString(1, false);
        this.recommend_type_ = inputStream.read(this.recommend_type_, 2, false);
        this.recommend_text_ = inputStream.readString(3, false);
        this.broadcast_text_ = inputStream.readString(4, false);
    }

    /**
     * Each string is written only when it is non-null; the int at tag 2 is always written.
     * Example: with recommend_text_ null, the stream carries tags 0, 1, 2 and 4, and a reader
     * finds tag 3 absent.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.curr_route_id_ != null) {
            outputStream.write(this.curr_route_id_, 0);
        }

        if (this.recommend_route_id_ != null) {
            outputStream.write(this.recommend_route_id_, 1);
        }

        outputStream.write(this.recommend_type_, 2);
        if (this.recommend_text_ != null) {
            outputStream.write(this.recommend_text_, 3);
        }

        if (this.broadcast_text_ != null) {
            outputStream.write(this.broadcast_text_, 4);
        }

    }

    /**
     * Short JCE type name; fullClassName gives the full Java path.
     */
    @Override
    public String className() {
        return "navcore.JCRecommendRouteInfo";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCRecommendRouteInfo";
    }
}
