/*
 * Carries one report event as a JCE struct: a code string (tag 0), an integer event type (tag 1)
 * and an optional string-to-string parameter map (tag 2). writeTo and readFrom move these fields
 * through the JCE streams in tag order. readFrom relies on the shared cache_params_ instance as
 * the type template it needs to decode the map. display and displaySimple print the same three
 * fields in the same order, and clone gives a shallow copy whose params_ map is the same object as
 * the original's.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class JCReportEvent extends JceStruct implements Cloneable {
    /**
     * Shared by every instance's readFrom as a decoding template, not as storage for any one
     * event's parameters.
     */
    public static Map<String, String> cache_params_ = new HashMap<>();
    public static int cache_event_type_;
    public String code_;
    public int event_type_;
    public Map<String, String> params_;

    static {
        // Sample entry so the stream knows the map's key and value types
        cache_params_.put("", "");
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (JCReportEvent) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.code_, "code_");
        jceDisplayer.display(this.event_type_, "event_type_");
        jceDisplayer.display((Map) this.params_, "params_");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // The true flag asks for a separator after code_ and event_type_, while the last field
        // passes false.
        jceDisplayer.displaySimple(this.code_, true);
        jceDisplayer.displaySimple(this.event_type_, true);
        jceDisplayer.displaySimple((Map) this.params_, false);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        JCReportEvent other = (JCReportEvent) obj;
        // Compares all three tagged fields through JceUtil, so two events with the same code, type
        // and map contents are equal.
        return JceUtil.equals(this.code_, other.code_) && JceUtil.equals(this.event_type_, other.event_type_) && JceUtil.equals(this.params_, other.params_);
    }

    public String getCode_() {
        return this.code_;
    }

    public int getEvent_type_() {
        return this.event_type_;
    }

    public Map<String, String> getParams_() {
        return this.params_;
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
        // All three tags are read as optional, and a stream lacking tag 1 leaves event_type_ at
        // its current value, which is passed in as the fallback.
        this.code_ = jceInputStream.readString(0, false);
        this.event_type_ = jceInputStream.read(this.event_type_, 1, false);
        this.params_ = (Map) jceInputStream.read(cache_params_, 2, false);
    }

    public void setCode_(String code) {
        this.code_ = code;
    }

    public void setEvent_type_(int eventType) {
        this.event_type_ = eventType;
    }

    public void setParams_(Map<String, String> params) {
        this.params_ = params;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null code_ or params_ is skipped rather than written, so a reader sees that tag as
        // absent; event_type_ is a primitive and is always written.
        String code = this.code_;
        if (code != null) {
            jceOutputStream.write(code, 0);
        }
        jceOutputStream.write(this.event_type_, 1);
        Map<String, String> params = this.params_;
        if (params != null) {
            jceOutputStream.write((Map) params, 2);
        }
    }

    public JCReportEvent() {
        this.code_ = "";
        this.event_type_ = 0;
        this.params_ = null;
        // Replaces the zero set just above, so a default-built event starts with the NORMAL type
        // from EventType.
        this.event_type_ = EventType.NORMAL.value();
    }

    public JCReportEvent(String code, int eventType, Map<String, String> params) {
        this.code_ = "";
        this.event_type_ = 0;
        this.params_ = null;
        this.code_ = code;
        this.event_type_ = eventType;
        this.params_ = params;
    }

    @Override // com.qq.taf.jce.JceStruct
    public String className() {
        return "navcore.JCReportEvent";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCReportEvent";
    }
}
