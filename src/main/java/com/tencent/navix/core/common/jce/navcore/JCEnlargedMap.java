/*
 * Describes an enlarged map for a route point, with an int type, two URL strings and a validity
 * flag, and encodes and decodes it through the Jce tagged stream under tags 0 to 4. writeTo always
 * sends type_ and isvalid_, and sends the nested route point and the URLs only when they are
 * non-null. readFrom reads them back by the same tags, using a shared JCRoutePoint prototype to
 * build the nested object.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCEnlargedMap extends JceStruct implements Cloneable {

    /**
     * One prototype shared by all instances; readFrom passes it only so the stream knows to build
     * a JCRoutePoint for tag 0.
     */
    public static JCRoutePoint cache_route_point_ = new JCRoutePoint();
    public JCEnlargedMap() {
    }

    /**
     * Fields are assigned in tag order, and the route point is kept by reference, not copied.
     */
    public JCEnlargedMap(JCRoutePoint route_point_, int type_, String arrow_url_,
                         String pattern_url_, boolean isvalid_) {
        this.route_point_ = route_point_;
        this.type_ = type_;
        this.arrow_url_ = arrow_url_;
        this.pattern_url_ = pattern_url_;
        this.isvalid_ = isvalid_;
    }

    @Override
    public String className() {
        return "navcore.JCEnlargedMap";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCEnlargedMap";
    }

    public JCRoutePoint getRoute_point_() {
        return route_point_;
    }

    public void setRoute_point_(JCRoutePoint route_point_) {
        this.route_point_ = route_point_;
    }

    public int getType_() {
        return type_;
    }

    public void setType_(int type_) {
        this.type_ = type_;
    }

    public String getArrow_url_() {
        return arrow_url_;
    }

    public void setArrow_url_(String arrow_url_) {
        this.arrow_url_ = arrow_url_;
    }

    public String getPattern_url_() {
        return pattern_url_;
    }

    public void setPattern_url_(String pattern_url_) {
        this.pattern_url_ = pattern_url_;
    }

    public boolean getIsvalid_() {
        return isvalid_;
    }

    public void setIsvalid_(boolean isvalid_) {
        this.isvalid_ = isvalid_;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // route_point_ starts null, so a default object puts only tags 1, 2, 3 and 4 on the
        // stream: type_ 1, both URL strings and isvalid_ true.
        if (null != route_point_) {
            _os.write(this.route_point_, 0);
        }
        _os.write(this.type_, 1);
        if (null != arrow_url_) {
            _os.write(this.arrow_url_, 2);
        }
        if (null != pattern_url_) {
            _os.write(this.pattern_url_, 3);
        }
        _os.write(this.isvalid_, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // type_ and isvalid_ pass their current values as defaults, so absent tags keep them,
        // while the URL strings are replaced by whatever readString returns.
        this.route_point_ = (JCRoutePoint) (_is.read(cache_route_point_, 0, false));
        this.type_ = _is.read(this.type_, 1, false);
        this.arrow_url_ = _is.readString(2, false);
        this.pattern_url_ = _is.readString(3, false);
        this.isvalid_ = _is.read(this.isvalid_, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.route_point_, "route_point_");
        _ds.display(this.type_, "type_");
        _ds.display(this.arrow_url_, "arrow_url_");
        _ds.display(this.pattern_url_, "pattern_url_");
        _ds.display(this.isvalid_, "isvalid_");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Only isvalid_ passes false, leaving no separator after the last field.
        _ds.displaySimple(this.route_point_, true);
        _ds.displaySimple(this.type_, true);
        _ds.displaySimple(this.arrow_url_, true);
        _ds.displaySimple(this.pattern_url_, true);
        _ds.displaySimple(this.isvalid_, false);
    }

    @Override
    public boolean equals(Object o) {
        // A null argument is unequal; otherwise all five fields must match under JceUtil.equals.
        if (null == o)
            return false;
        JCEnlargedMap _e = (JCEnlargedMap) o;
        return (JceUtil.equals(this.route_point_, _e.route_point_))
                && (JceUtil.equals(this.type_, _e.type_))
                && (JceUtil.equals(this.arrow_url_, _e.arrow_url_))
                && (JceUtil.equals(this.pattern_url_, _e.pattern_url_))
                && (JceUtil.equals(this.isvalid_, _e.isvalid_));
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
        // Returns null if super.clone throws, because o is never reassigned in that case.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    public JCRoutePoint route_point_ = null;

    public int type_ = 1;

    public String arrow_url_ = "";

    public String pattern_url_ = "";

    public boolean isvalid_ = true;

};
