/*
 * Describes one render segment as three ints: a type, a start and an end. The three are written
 * and read under JCE tags 0, 1 and 2 in that order, and each read keeps the current value when its
 * tag is absent. Apart from the usual display and equality helpers, the segment is held exactly as
 * supplied.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 渲染信息
 */
public final class JCRenderSegment extends JceStruct implements Cloneable {

    /**
     * type_ 渲染段信息类型
     */
    public int type_;

    /**
     * from_ 渲染段信息起点
     */
    public int from_;

    /**
     * to_ 渲染段信息终点
     */
    public int to_;

    /**
     * All three fields start at 0, which is also what writeTo sends for a fresh segment.
     */
    public JCRenderSegment() {
        this.type_ = 0;
        this.from_ = 0;
        this.to_ = 0;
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
     * Values are stored as given. No check makes from_ less than or equal to to_.
     */
    public JCRenderSegment(int type_, int from_, int to_) {
        this.type_ = type_;
        this.from_ = from_;
        this.to_ = to_;
    }

    @Override
    public void display(StringBuilder toAppendTo, int indentLevel) {
        JceDisplayer displayer = new JceDisplayer(toAppendTo, indentLevel);
        displayer.display(type_, "type_");
        displayer.display(from_, "from_");
        displayer.display(to_, "to_");
    }

    /**
     * The separator flag is false only for to_, the last field, so the output stays type, from and
     * to in tag order.
     */
    @Override
    public void displaySimple(StringBuilder toAppendTo, int level) {
        JceDisplayer displayer = new JceDisplayer(toAppendTo, level);
        displayer.displaySimple(type_, true);
        displayer.displaySimple(from_, true);
        displayer.displaySimple(to_, false);
    }

    /**
     * Null gives false. Otherwise type, start and end must all be equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        JCRenderSegment o = (JCRenderSegment) other;
        return JceUtil.equals(type_, o.type_)
                && JceUtil.equals(from_, o.from_)
                && JceUtil.equals(to_, o.to_);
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

    public int getType_() {
        return type_;
    }

    public void setType_(int type_) {
        this.type_ = type_;
    }

    public int getFrom_() {
        return from_;
    }

    public void setFrom_(int from_) {
        this.from_ = from_;
    }

    public int getTo_() {
        return to_;
    }

    public void setTo_(int to_) {
        this.to_ = to_;
    }

    /**
     * Tags match writeTo. A tag missing from the stream keeps the field's current value, because
     * that value is passed as the fallback.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.type_ = inputStream.read(this.type_, 0, false);
        this.from_ = inputStream.read(this.from_, 1, false);
        this.to_ = inputStream.read(this.to_, 2, false);
    }

    /**
     * All three ints are always written, zeros included, in tag order 0, 1, 2.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.type_, 0);
        outputStream.write(this.from_, 1);
        outputStream.write(this.to_, 2);
    }

    @Override
    public String className() {
        return "navcore.JCRenderSegment";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCRenderSegment";
    }
}
