/*
 * Pairs a road link id (tag 0) with its name (tag 1) as a JCE struct that can be written to and
 * read back from JCE streams. The fields start at 0 and an empty string, and readFrom treats both
 * tags as optional. writeTo always emits the id but skips a null name. display and displaySimple
 * print the fields in tag order, id first, and clone makes a shallow copy.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// linkid 和 名称
public final class JCRoadLinkName extends JceStruct implements Cloneable {
    public String name_ = "";
    public long link_id_ = 0;

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (JCRoadLinkName) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Printed in tag order, which differs from the order in which the fields are declared.
        jceDisplayer.display(this.link_id_, "link_id_");
        jceDisplayer.display(this.name_, "name_");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.displaySimple(this.link_id_, true);
        jceDisplayer.displaySimple(this.name_, false);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        JCRoadLinkName other = (JCRoadLinkName) obj;
        // Equal when both the link id and the name match; the name comparison goes through
        // JceUtil.equals.
        return JceUtil.equals(this.link_id_, other.link_id_) && JceUtil.equals(this.name_, other.name_);
    }

    public long getLink_id_() {
        return this.link_id_;
    }

    public String getName_() {
        return this.name_;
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
        // Passing the current link_id_ as the fallback means an absent tag 0 leaves the id
        // unchanged, which is 0 on a new object.
        this.link_id_ = jceInputStream.read(this.link_id_, 0, false);
        this.name_ = jceInputStream.readString(1, false);
    }

    public void setLink_id_(long linkId) {
        this.link_id_ = linkId;
    }

    public void setName_(String name) {
        this.name_ = name;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The long id is always written, while a null name leaves tag 1 out, so a reader keeps its
        // own default.
        jceOutputStream.write(this.link_id_, 0);
        String name = this.name_;
        if (name != null) {
            jceOutputStream.write(name, 1);
        }
    }

    /**
     * Keeps the field defaults, id 0 and an empty name, for readFrom or the setters to overwrite.
     */
    public JCRoadLinkName() {
    }

    public JCRoadLinkName(long linkId, String name) {
        this.link_id_ = linkId;
        this.name_ = name;
    }

    @Override // com.qq.taf.jce.JceStruct
    public String className() {
        return "navcore.JCRoadLinkName";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCRoadLinkName";
    }
}
