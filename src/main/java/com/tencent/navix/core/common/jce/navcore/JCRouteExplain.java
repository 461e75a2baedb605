/*
 * Holds one route explanation record and converts it to and from the JCE tagged binary format. The
 * constructors fill defaults, and the getters and setters read and write the public fields
 * directly. writeTo emits the fields under tags 0 to 8 and readFrom reads the same tags back, so a
 * field's tag must stay identical in both methods and in whatever peer decodes the bytes. The
 * static lists cache_points_ and cache_detail_ids_ are shared by all instances and are only handed
 * to the input stream as element-type templates.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class JCRouteExplain extends JceStruct implements Cloneable {

    /**
     * Each template list gets a single element in the static initializer, a fresh JCLatLon or an
     * empty string, so readFrom can tell the stream the element type for tags 6 and 8.
     */
    public static ArrayList<JCLatLon> cache_points_;
    public static int cache_type_;
    public static ArrayList<String> cache_detail_ids_;
    public int from_;
    public int to_;
    public int priority;
    public boolean show_icon_;
    public int type_;
    public String content_;
    public ArrayList<JCLatLon> points_;
    public String title_;
    public ArrayList<String> detail_ids_;

    /**
     * Defaults: from_ and to_ start at -1, priority at 9999, show_icon_ at false and type_ at the
     * Unknown explain type. The two strings start empty and both lists start as null.
     */
    public JCRouteExplain() {
        this.from_ = -1;
        this.to_ = -1;
        this.priority = 9999;
        this.show_icon_ = false;
        this.type_ = DriveRouteExplainType.DriveRouteExplainType_Unknown.value();
        this.content_ = "";
        this.points_ = null;
        this.title_ = "";
        this.detail_ids_ = null;
    }

    /**
     * Every field is first reset to its default and then overwritten by its argument, so each
     * field ends up exactly as passed. A null string or list is kept as given and later left out
     * by writeTo.
     */
    public JCRouteExplain(int from_, int to_, int priority, boolean show_icon_, int type_, String content_, ArrayList<JCLatLon> points_, String title_, ArrayList<String> detail_ids_) {
        this.from_ = -1;
        this.to_ = -1;
        this.priority = 9999;
        this.show_icon_ = false;
        this.type_ = DriveRouteExplainType.DriveRouteExplainType_Unknown.value();
        this.content_ = "";
        this.points_ = null;
        this.title_ = "";
        this.detail_ids_ = null;
        this.from_ = from_;
        this.to_ = to_;
        this.priority = priority;
        this.show_icon_ = show_icon_;
        this.type_ = type_;
        this.content_ = content_;
        this.points_ = points_;
        this.title_ = title_;
        this.detail_ids_ = detail_ids_;
    }

    /**
     * Returns whatever super.clone() yields; if it throws CloneNotSupportedException, the
     * exception is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Appends every field with its name to sb through JceDisplayer, with n as the indent level, in
     * the same order as the tag numbers.
     */
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.from_, "from_");
        jceDisplayer.display(this.to_, "to_");
        jceDisplayer.display(this.priority, "priority");
        jceDisplayer.display(this.show_icon_, "show_icon_");
        jceDisplayer.display(this.type_, "type_");
        jceDisplayer.display(this.content_, "content_");
        jceDisplayer.display(this.points_, "points_");
        jceDisplayer.display(this.title_, "title_");
        jceDisplayer.display(this.detail_ids_, "detail_ids_");
    }

    /**
     * Lists the same fields in compact form without names; the flag is false only for detail_ids_,
     * the last field in the row.
     */
    public void displaySimple(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.displaySimple(this.from_, true);
        jceDisplayer.displaySimple(this.to_, true);
        jceDisplayer.displaySimple(this.priority, true);
        jceDisplayer.displaySimple(this.show_icon_, true);
        jceDisplayer.displaySimple(this.type_, true);
        jceDisplayer.displaySimple(this.content_, true);
        jceDisplayer.displaySimple(this.points_, true);
        jceDisplayer.displaySimple(this.title_, true);
        jceDisplayer.displaySimple(this.detail_ids_, false);
    }

    @Override
    public boolean equals(final Object o) {
        boolean b = false;
        if (o == null) {
            b = false;
        } else {
            // Any non-null argument is cast to JCRouteExplain, and the result is true only when
            // all nine fields match through JceUtil.equals.
            final JCRouteExplain jcRouteExplain = (JCRouteExplain) o;
            b = (JceUtil.equals(this.from_, jcRouteExplain.from_) && JceUtil.equals(this.to_, jcRouteExplain.to_) && JceUtil.equals(this.priority, jcRouteExplain.priority) && JceUtil.equals(this.show_icon_, jcRouteExplain.show_icon_) && JceUtil.equals(this.type_, jcRouteExplain.type_) && JceUtil.equals(this.content_, jcRouteExplain.content_) && JceUtil.equals(this.points_, jcRouteExplain.points_) && JceUtil.equals(this.title_, jcRouteExplain.title_) && JceUtil.equals(this.detail_ids_, jcRouteExplain.detail_ids_));
        }
        return b;
    }

    public String getContent_() {
        return this.content_;
    }

    public ArrayList<String> getDetail_ids_() {
        return this.detail_ids_;
    }

    public int getFrom_() {
        return this.from_;
    }

    public ArrayList<JCLatLon> getPoints_() {
        return this.points_;
    }

    public int getPriority() {
        return this.priority;
    }

    public boolean getShow_icon_() {
        return this.show_icon_;
    }

    public String getTitle_() {
        return this.title_;
    }

    public int getTo_() {
        return this.to_;
    }

    public int getType_() {
        return this.type_;
    }

    /**
     * Prints a stack trace on every call and returns 0, so all instances share one hash value;
     * equal objects therefore always have equal hashes.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Every tag is optional. For the primitive tags 0 to 4 the current field value is passed as
     * the default, so a missing tag leaves that field unchanged, for example priority stays 9999
     * on a fresh object. Tags 6 and 8 are decoded with the static template lists and cast to the
     * typed lists.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        this.from_ = jceInputStream.read(this.from_, 0, false);
        this.to_ = jceInputStream.read(this.to_, 1, false);
        this.priority = jceInputStream.read(this.priority, 2, false);
        this.show_icon_ = jceInputStream.read(this.show_icon_, 3, false);
        this.type_ = jceInputStream.read(this.type_, 4, false);
        this.content_ = jceInputStream.readString(5, false);
        this.points_ = (ArrayList<JCLatLon>) jceInputStream.read(JCRouteExplain.cache_points_, 6, false);
        this.title_ = jceInputStream.readString(7, false);
        this.detail_ids_ = (ArrayList<String>) jceInputStream.read(JCRouteExplain.cache_detail_ids_, 8, false);
    }

    public void setContent_(final String content_) {
        this.content_ = content_;
    }

    public void setDetail_ids_(final ArrayList<String> detail_ids_) {
        this.detail_ids_ = detail_ids_;
    }

    public void setFrom_(final int from_) {
        this.from_ = from_;
    }

    public void setPoints_(final ArrayList<JCLatLon> points_) {
        this.points_ = points_;
    }

    public void setPriority(final int priority) {
        this.priority = priority;
    }

    public void setShow_icon_(final boolean show_icon_) {
        this.show_icon_ = show_icon_;
    }

    public void setTitle_(final String title_) {
        this.title_ = title_;
    }

    public void setTo_(final int to_) {
        this.to_ = to_;
    }

    public void setType_(final int type_) {
        this.type_ = type_;
    }

    /**
     * The five primitive fields are always written. content_, points_, title_ and detail_ids_ are
     * written only when non-null, so a null field simply has no tag in the output rather than
     * causing a write of null.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.from_, 0);
        jceOutputStream.write(this.to_, 1);
        jceOutputStream.write(this.priority, 2);
        jceOutputStream.write(this.show_icon_, 3);
        jceOutputStream.write(this.type_, 4);
        if (this.content_ != null) {
            jceOutputStream.write(this.content_, 5);
        }
        if (this.points_ != null) {
            jceOutputStream.write(this.points_, 6);
        }
        if (this.title_ != null) {
            jceOutputStream.write(this.title_, 7);
        }
        if (this.detail_ids_ != null) {
            jceOutputStream.write(this.detail_ids_, 8);
        }
    }

    /**
     * Short type name with the navcore prefix; fullClassName below returns the full Java class
     * name.
     */
    public String className() {
        return "navcore.JCRouteExplain";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCRouteExplain";
    }

    static {
        (JCRouteExplain.cache_points_ = new ArrayList<JCLatLon>()).add(new JCLatLon());
        (JCRouteExplain.cache_detail_ids_ = new ArrayList<String>()).add("");
    }
}
