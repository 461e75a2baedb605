/*
 * Carries a single integer reroute reason as JCE tag 0, defaulting to RouteSearchReason.AddRoutes.
 * Every method works on that one field: writeTo always emits it, readFrom keeps the current value
 * when the tag is missing, and equals compares it alone.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCTrafficAddRouteRerouteParam extends JceStruct implements Cloneable {
    public static int cache_reroute_reason_;
    /**
     * A default instance encodes the AddRoutes value with no further setup.
     */
    public int reroute_reason_ = RouteSearchReason.AddRoutes.value();

    public JCTrafficAddRouteRerouteParam() {
    }

    public JCTrafficAddRouteRerouteParam(int reroute_reason_) {
        this.reroute_reason_ = reroute_reason_;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream tmpos) {
        // Written with no condition, so even the default reason is always present in the output.
        tmpos.write(this.reroute_reason_, 0);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream tmpis) {
        // The current field value is the fallback, so a stream without tag 0 leaves the reason
        // unchanged.
        this.reroute_reason_ = tmpis.read(this.reroute_reason_, 0, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.reroute_reason_, "reroute_reason_");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder _os, int _level) {
        // With only one field there is nothing to separate, so displaySimple passes false.
        new JceDisplayer(_os, _level).displaySimple(this.reroute_reason_, false);
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals(this.reroute_reason_, ((JCTrafficAddRouteRerouteParam) o).reroute_reason_);
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            // Prints a stack trace and returns 0, so all instances share one hash code.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public Object clone() {
        try {
            // With a single int field, the clone shares nothing with the original.
            return (JCTrafficAddRouteRerouteParam) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "navcore.JCTrafficAddRouteRerouteParam";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCTrafficAddRouteRerouteParam";
    }

    public int getReroute_reason_() {
        return this.reroute_reason_;
    }

    public void setReroute_reason_(int reroute_reason_) {
        this.reroute_reason_ = reroute_reason_;
    }
}
