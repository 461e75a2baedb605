/*
 * Carries one key and value string pair over a JCE stream under tags 0 and 1, along with display
 * helpers and field-by-field equality. writeTo leaves out a null string, so that tag is simply
 * missing from the output, and readFrom reads both tags as optional.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCSmartLocInfo extends JceStruct implements Cloneable {
    /**
     * Both fields start as empty strings rather than null, so a default instance writes both tags;
     * a tag is left out only when its field is set to null.
     */
    public String key_ = "";
    public String value_ = "";

    public JCSmartLocInfo() {
    }

    public JCSmartLocInfo(String key_, String value_) {
        this.key_ = key_;
        this.value_ = value_;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream tmpos) {
        // Copying the field into a local makes the null check and the write use the same
        // reference.
        String key = this.key_;
        if (key != null) {
            tmpos.write(key, 0);
        }
        String value = this.value_;
        if (value != null) {
            tmpos.write(value, 1);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream tmpis) {
        // readString takes no fallback argument, so unlike the int reads in this package, the
        // empty-string initial values are replaced by whatever the stream gives for each tag.
        this.key_ = tmpis.readString(0, false);
        this.value_ = tmpis.readString(1, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.key_, "key_");
        _ds.display(this.value_, "value_");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.key_, true);
        _ds.displaySimple(this.value_, false);
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        JCSmartLocInfo other = (JCSmartLocInfo) o;
        // Compares the key first and then the value, each through JceUtil.equals.
        return JceUtil.equals(this.key_, other.key_) && JceUtil.equals(this.value_, other.value_);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Prints a stack trace and returns 0 on every call, so all instances share one hash code.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public Object clone() {
        try {
            return (JCSmartLocInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "navcore.JCSmartLocInfo";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCSmartLocInfo";
    }

    public String getKey_() {
        return this.key_;
    }

    public void setKey_(String key_) {
        this.key_ = key_;
    }

    public String getValue_() {
        return this.value_;
    }

    public void setValue_(String value_) {
        this.value_ = value_;
    }
}
