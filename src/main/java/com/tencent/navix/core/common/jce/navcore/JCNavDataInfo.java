/*
 * Wraps a single optional JCRouteReqParam as a Jce struct under tag 0, with no other fields, and
 * converts it to and from the Jce binary form. writeTo writes nothing when the request is null.
 * readFrom reads tag 0 as optional, so that empty encoding still decodes.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCNavDataInfo extends JceStruct implements Cloneable {
    /**
     * Static template that tells readFrom to decode tag 0 as a JCRouteReqParam; it is shared by
     * all instances.
     */
    public static JCRouteReqParam cache_req_param_ = new JCRouteReqParam();
    public JCRouteReqParam req_param_ = null;
    
    public JCNavDataInfo(){


    }

    public JCNavDataInfo(JCRouteReqParam reqParam) {
        this.req_param_ = reqParam;
    }

    /**
     * Object.clone is shallow, so the clone shares the same JCRouteReqParam as the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).display(this.req_param_, "req_param_");
    }

    public void displaySimple(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).displaySimple(this.req_param_, false);
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return JceUtil.equals(this.req_param_, ((JCNavDataInfo) obj).req_param_);
    }

    public JCRouteReqParam getReq_param_() {
        return this.req_param_;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The decoded value is cast back to JCRouteReqParam and replaces whatever req_param_ held
        // before.
        this.req_param_ = (JCRouteReqParam) jceInputStream.read(cache_req_param_, 0, false);
    }

    public void setReq_param_(JCRouteReqParam reqParam) {
        this.req_param_ = reqParam;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        JCRouteReqParam reqParam = this.req_param_;
        // The null check keeps a null request out of the stream, which then carries no tags for
        // this struct.
        if (reqParam != null) {
            jceOutputStream.write(reqParam, 0);
        }
    }

    public String className() {
        return "navcore.JCNavDataInfo";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCNavDataInfo";
    }
}
