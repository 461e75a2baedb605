/*
 * Carries one text-to-speech prompt (a beep type code, the text content and a content type code)
 * and moves it through the JCE tag-based format under tags 0 to 2. display and displaySimple
 * render the same three fields in that order.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCNavTTSInfo extends JceStruct implements Cloneable {

    public static int cache_beepType;

    /**
     * int 播报类型
     */
    public int beepType;

    /**
     * String 内容
     */
    public String content;

    /**
     * int 内容类型
     */
    public int type;

    /**
     * content starts as an empty string, not null, so writeTo emits tag 1 for a freshly built
     * object.
     */
    public JCNavTTSInfo() {
        this.beepType = 0;
        this.content = "";
        this.type = 0;
    }

    public JCNavTTSInfo(int beepType, String content, int type) {
        this.beepType = beepType;
        this.content = content;
        this.type = type;
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCNavTTSInfo";
    }

    public String className() {
        return "navcore.JCNavTTSInfo";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(beepType, "beepType");
        _ds.display(content, "content");
        _ds.display(type, "type");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(beepType, true);
        _ds.displaySimple(content, true);
        _ds.displaySimple(type, false);
    }

    /**
     * Compares both int codes and the content string through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        JCNavTTSInfo t = (JCNavTTSInfo) o;
        return (JceUtil.equals(beepType, t.beepType)
                && JceUtil.equals(content, t.content)
                && JceUtil.equals(type, t.type));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public int getBeepType() {
        return this.beepType;
    }

    public void setBeepType(int beepType) {
        this.beepType = beepType;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * content is written only when non-null; a null drops tag 1 from the stream, which readFrom
     * reads as optional.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.beepType, 0);
        if (this.content != null) {
            _os.write(this.content, 1);
        }
        _os.write(this.type, 2);
    }

    /**
     * The two int reads pass the current value as their default, so a missing tag 0 or 2 keeps it.
     * content is read with readString, which takes no default, so the stream's tag 1 alone sets
     * it.
     */
    public void readFrom(JceInputStream _is) {
        this.beepType = _is.read(this.beepType, 0, false);
        this.content = _is.readString(1, false);
        this.type = _is.read(this.type, 2, false);
    }
}
