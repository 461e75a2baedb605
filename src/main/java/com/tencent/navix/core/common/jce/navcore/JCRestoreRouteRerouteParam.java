/*
 * Holds the parameters of a restore-route reroute request as a JCE struct: a reroute reason (tag
 * 0), a route id (tag 1), a request id (tag 2) and an optional destination point (tag 3). writeTo
 * and readFrom encode and decode these tags in order, and readFrom uses the shared cache_dest_
 * instance as the template for the nested point. route_id_ is the only field the reader requires,
 * and the writer emits it without a null check; the request id and destination are skipped on
 * write when null. The no-argument constructor presets the reason to RestoreRoute, so callers only
 * need to fill in the ids and destination.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCRestoreRouteRerouteParam extends JceStruct implements Cloneable {
    /**
     * Template for decoding tag 3, shared by every instance's readFrom rather than holding any
     * request's destination.
     */
    public static JCNaviSearchPoint cache_dest_ = new JCNaviSearchPoint();
    public static int cache_reroute_reason_;
    public JCNaviSearchPoint dest_;
    public int reroute_reason_;
    public String route_id_;
    public String ws_request_id_;

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (JCRestoreRouteRerouteParam) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.reroute_reason_, "reroute_reason_");
        jceDisplayer.display(this.route_id_, "route_id_");
        jceDisplayer.display(this.ws_request_id_, "ws_request_id_");
        // The cast selects the JceStruct overload of display for the nested point.
        jceDisplayer.display((JceStruct) this.dest_, "dest_");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.displaySimple(this.reroute_reason_, true);
        jceDisplayer.displaySimple(this.route_id_, true);
        jceDisplayer.displaySimple(this.ws_request_id_, true);
        jceDisplayer.displaySimple((JceStruct) this.dest_, false);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        JCRestoreRouteRerouteParam other = (JCRestoreRouteRerouteParam) obj;
        // Equality covers all four fields, with the nested destination compared through
        // JceUtil.equals.
        return JceUtil.equals(this.reroute_reason_, other.reroute_reason_) && JceUtil.equals(this.route_id_, other.route_id_) && JceUtil.equals(this.ws_request_id_, other.ws_request_id_) && JceUtil.equals(this.dest_, other.dest_);
    }

    public JCNaviSearchPoint getDest_() {
        return this.dest_;
    }

    public int getReroute_reason_() {
        return this.reroute_reason_;
    }

    public String getRoute_id_() {
        return this.route_id_;
    }

    public String getWs_request_id_() {
        return this.ws_request_id_;
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current reroute_reason_ is the fallback when tag 0 is absent, so a freshly built
        // object keeps its RestoreRoute reason.
        this.reroute_reason_ = jceInputStream.read(this.reroute_reason_, 0, false);
        // Tag 1 is read as required, unlike the other three, so the stream treats a missing route
        // id as an error instead of keeping the empty-string default.
        this.route_id_ = jceInputStream.readString(1, true);
        this.ws_request_id_ = jceInputStream.readString(2, false);
        this.dest_ = (JCNaviSearchPoint) jceInputStream.read((JceStruct) cache_dest_, 3, false);
    }

    public void setDest_(JCNaviSearchPoint dest) {
        this.dest_ = dest;
    }

    public void setReroute_reason_(int rerouteReason) {
        this.reroute_reason_ = rerouteReason;
    }

    public void setRoute_id_(String routeId) {
        this.route_id_ = routeId;
    }

    public void setWs_request_id_(String wsRequestId) {
        this.ws_request_id_ = wsRequestId;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.reroute_reason_, 0);
        // Written without a null check, matching the required read of tag 1; both constructors
        // start it as an empty string.
        jceOutputStream.write(this.route_id_, 1);
        String wsRequestId = this.ws_request_id_;
        if (wsRequestId != null) {
            jceOutputStream.write(wsRequestId, 2);
        }
        JCNaviSearchPoint dest = this.dest_;
        if (dest != null) {
            jceOutputStream.write((JceStruct) dest, 3);
        }
    }

    public JCRestoreRouteRerouteParam() {
        this.reroute_reason_ = 0;
        this.route_id_ = "";
        this.ws_request_id_ = "";
        this.dest_ = null;
        // Replaces the zero set just above, so a default-built object already carries the
        // RestoreRoute reason from RouteSearchReason.
        this.reroute_reason_ = RouteSearchReason.RestoreRoute.value();
    }

    /**
     * Takes every field as given, including a null dest, which writeTo then leaves out.
     */
    public JCRestoreRouteRerouteParam(int rerouteReason, String routeId, String wsRequestId, JCNaviSearchPoint dest) {
        this.reroute_reason_ = 0;
        this.route_id_ = "";
        this.ws_request_id_ = "";
        this.dest_ = null;
        this.reroute_reason_ = rerouteReason;
        this.route_id_ = routeId;
        this.ws_request_id_ = wsRequestId;
        this.dest_ = dest;
    }

    @Override // com.qq.taf.jce.JceStruct
    public String className() {
        return "navcore.JCRestoreRouteRerouteParam";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCRestoreRouteRerouteParam";
    }
}
