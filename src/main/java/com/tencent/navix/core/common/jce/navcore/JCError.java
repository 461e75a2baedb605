/*
 * Holds an error code and message and reads and writes them through the Jce tagged stream, with
 * the code as tag 0 and the message as tag 1.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCError extends JceStruct implements Cloneable {
    public JCError() {
    }

    public JCError(int code_, String msg_) {
        this.code_ = code_;
        this.msg_ = msg_;
    }

    @Override
    public String className() {
        return "navcore.JCError";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCError";
    }

    public int getCode_() {
        return code_;
    }

    public void setCode_(int code_) {
        this.code_ = code_;
    }

    public String getMsg_() {
        return msg_;
    }

    public void setMsg_(String msg_) {
        this.msg_ = msg_;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // code_ is always written, while msg_ is left out when null; for example, new JCError(5,
        // null) puts only tag 0 on the stream.
        _os.write(this.code_, 0);
        if (null != msg_) {
            _os.write(this.msg_, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // An absent tag 0 keeps the current code_, while msg_ takes whatever readString returns
        // for tag 1.
        this.code_ = _is.read(this.code_, 0, false);
        this.msg_ = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code_, "code_");
        _ds.display(this.msg_, "msg_");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.code_, true);
        _ds.displaySimple(this.msg_, false);
    }

    @Override
    public boolean equals(Object o) {
        // A null argument is unequal; otherwise code_ and msg_ are both compared with
        // JceUtil.equals.
        if (null == o)
            return false;
        JCError _e = (JCError) o;
        return (JceUtil.equals(this.code_, _e.code_))
                && (JceUtil.equals(this.msg_, _e.msg_));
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
        // o stays null when super.clone throws, so the result may be null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    /**
     * A fresh JCError writes this 0 code and an empty message; an absent tag 0 on read leaves the
     * code at its current value.
     */
    public int code_ = 0;

    public String msg_ = "";

};
