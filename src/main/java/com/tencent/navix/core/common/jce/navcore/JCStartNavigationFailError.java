/*
 * Pairs an integer code with a text message and encodes them under JCE tags 0 and 1. writeTo
 * always writes the code but leaves out the message when it is null. readFrom reads both tags as
 * optional and keeps the current code when tag 0 is missing.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCStartNavigationFailError extends JceStruct implements Cloneable {
    public int code_ = 0;
    public String msg_ = "";

    public JCStartNavigationFailError() {
    }

    public JCStartNavigationFailError(int code_, String msg_) {
        this.code_ = code_;
        this.msg_ = msg_;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream tmpos) {
        // The int is written without any condition, so a default instance still sends code 0.
        tmpos.write(this.code_, 0);
        String msg = this.msg_;
        if (msg != null) {
            tmpos.write(msg, 1);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream tmpis) {
        // Passing code_ as the fallback means a stream without tag 0 leaves the code as it was: 0
        // for a new instance.
        this.code_ = tmpis.read(this.code_, 0, false);
        this.msg_ = tmpis.readString(1, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code_, "code_");
        _ds.display(this.msg_, "msg_");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The code is printed first with a separator after it and the message last without one,
        // matching the tag order.
        _ds.displaySimple(this.code_, true);
        _ds.displaySimple(this.msg_, false);
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        JCStartNavigationFailError other = (JCStartNavigationFailError) o;
        // Both fields must match through JceUtil.equals; the code is compared before the message.
        return JceUtil.equals(this.code_, other.code_) && JceUtil.equals(this.msg_, other.msg_);
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            // Prints a stack trace and returns 0, so every instance has the same hash code.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public Object clone() {
        try {
            // The copy shares the msg_ String reference with the original; a String cannot be
            // changed in place.
            return (JCStartNavigationFailError) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "navcore.JCStartNavigationFailError";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCStartNavigationFailError";
    }

    public int getCode_() {
        return this.code_;
    }

    public void setCode_(int code_) {
        this.code_ = code_;
    }

    public String getMsg_() {
        return this.msg_;
    }

    public void setMsg_(String msg_) {
        this.msg_ = msg_;
    }
}
