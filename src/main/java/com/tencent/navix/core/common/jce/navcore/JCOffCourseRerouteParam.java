package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Reroute request after leaving the route; only the reason is carried.
 */
public final class JCOffCourseRerouteParam extends JceStruct implements Cloneable {

    /** @see RouteSearchReason */
    public int reroute_reason_ = RouteSearchReason.OffRoute.value();

    public JCOffCourseRerouteParam() {
    }

    @Override
    public String className() {
        return "navcore.JCOffCourseRerouteParam";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCOffCourseRerouteParam";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.reroute_reason_, 0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream _is) {
        this.reroute_reason_ = _is.read(this.reroute_reason_, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.reroute_reason_, "reroute_reason_");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.reroute_reason_, false);
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        JCOffCourseRerouteParam _e = (JCOffCourseRerouteParam) o;
        return JceUtil.equals(this.reroute_reason_, _e.reroute_reason_);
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
