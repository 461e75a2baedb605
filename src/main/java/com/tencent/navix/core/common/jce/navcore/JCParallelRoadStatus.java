/*
 * Holds the parallel-road status: one integer code for the road type being driven and two hint
 * type codes. It moves them to and from a JCE stream. writeTo emits the three codes under tags 0,
 * 1 and 2, and readFrom reads the same tags back, so those numbers are the wire layout that both
 * ends must share. display and displaySimple render the same fields for logs, and equals compares
 * them one by one.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 主辅路状态信息
 */
public final class JCParallelRoadStatus extends JceStruct implements Cloneable {

    /**
     * 行驶中的路段类型
     */
    public int currentRoadType_;
    /**
     * 主动规划提示描述类型 @see UserHintType
     */
    public int firstHintType_;
    /**
     * 第二个主动规划提示描述类型 @see UserHintType
     */
    public int secHintType_;

    public static int cache_currentRoadType_ = 0;
    public static int cache_firstHintType_ = 0;
    public static int cache_secHintType_ = 0;

    /**
     * All three fields start at UserHintType_None's value, even the road type. Because readFrom
     * passes each current value in as its fallback, a tag missing from the stream leaves this
     * default in place.
     */
    public JCParallelRoadStatus() {
        this.currentRoadType_ = UserHintType.UserHintType_None.value();
        this.firstHintType_ = UserHintType.UserHintType_None.value();
        this.secHintType_ = UserHintType.UserHintType_None.value();
    }

    /**
     * Object-level cloning copies the three ints field by field. If cloning is refused, the
     * exception is swallowed and null is returned.
     */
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
     * Stores the codes as given, with no check against UserHintType or any other range.
     */
    public JCParallelRoadStatus(int currentRoadType_, int firstHintType_, int secHintType_) {
        this.currentRoadType_ = currentRoadType_;
        this.firstHintType_ = firstHintType_;
        this.secHintType_ = secHintType_;
    }

    @Override
    public void display(StringBuilder toAppendTo, int indentLevel) {
        JceDisplayer displayer = new JceDisplayer(toAppendTo, indentLevel);
        displayer.display(currentRoadType_, "currentRoadType_");
        displayer.display(firstHintType_, "firstHintType_");
        displayer.display(secHintType_, "secHintType_");
    }

    /**
     * Values are written without names. The flag is true for each field but the last, so the
     * separator falls only between fields.
     */
    @Override
    public void displaySimple(StringBuilder toAppendTo, int level) {
        JceDisplayer displayer = new JceDisplayer(toAppendTo, level);
        displayer.displaySimple(currentRoadType_, true);
        displayer.displaySimple(firstHintType_, true);
        displayer.displaySimple(secHintType_, false);
    }

    /**
     * Null gives false. Otherwise the result is true only when all three codes match.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        JCParallelRoadStatus o = (JCParallelRoadStatus) other;
        return JceUtil.equals(currentRoadType_, o.currentRoadType_)
                && JceUtil.equals(firstHintType_, o.firstHintType_)
                && JceUtil.equals(secHintType_, o.secHintType_);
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

    public int getCurrentRoadType_() {
        return currentRoadType_;
    }

    public void setCurrentRoadType_(int currentRoadType_) {
        this.currentRoadType_ = currentRoadType_;
    }

    public int getFirstHintType_() {
        return firstHintType_;
    }

    public void setFirstHintType_(int firstHintType_) {
        this.firstHintType_ = firstHintType_;
    }

    public int getSecHintType_() {
        return secHintType_;
    }

    public void setSecHintType_(int secHintType_) {
        this.secHintType_ = secHintType_;
    }

    /**
     * Each read is optional and uses the same tag as writeTo. The current value goes in as the
     * fallback, so reading an empty stream leaves all three fields as they were before the call.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.currentRoadType_ = inputStream.read(this.currentRoadType_, 0, false);
        this.firstHintType_ = inputStream.read(this.firstHintType_, 1, false);
        this.secHintType_ = inputStream.read(this.secHintType_, 2, false);
    }

    /**
     * All three ints are always written, even when they are zero or None, in tag order 0, 1, 2.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.currentRoadType_, 0);
        outputStream.write(this.firstHintType_, 1);
        outputStream.write(this.secHintType_, 2);
    }

    /**
     * Short JCE type name with the navcore prefix. fullClassName below returns the Java package
     * path instead.
     */
    @Override
    public String className() {
        return "navcore.JCParallelRoadStatus";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCParallelRoadStatus";
    }
}
