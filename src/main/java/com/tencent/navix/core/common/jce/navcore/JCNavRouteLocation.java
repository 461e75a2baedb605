/*
 * Holds one navigation fix tied to a route and moves it through the JCE tag-based binary format.
 * The fix is made of the original location, the adsorb location, the point and segment indexes on
 * the route, and a mock flag. writeTo emits the five fields under tags 0 to 4 in declaration
 * order, and readFrom reads the same tags back, so the tag numbers in the two methods must change
 * together. display and displaySimple render the same fields for logging. The static cache_
 * instances are shared by every readFrom call.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCNavRouteLocation extends JceStruct implements Cloneable {

    /**
     * JCLocation 地图原始Location
     */
    public JCLocation orig_location_;

    /**
     * JCLocation 吸附Location
     */
    public JCLocation adsorb_location_;

    /**
     * int 路线点索引
     */
    public int point_idx_;

    /**
     * int 路线段索引
     */
    public int seg_idx_;

    /**
     * bool 是否模拟导航
     */
    public boolean is_smart_mock_;

    /**
     * Both indexes start at -1 rather than 0, and readFrom keeps these -1 values when tags 2 or 3
     * are absent from the stream.
     */
    public JCNavRouteLocation() {
        this.orig_location_ = null;
        this.adsorb_location_ = null;
        this.point_idx_ = -1;
        this.seg_idx_ = -1;
        this.is_smart_mock_ = false;
    }

    public JCNavRouteLocation(JCLocation orig_location_, JCLocation adsorb_location_, int point_idx_, int seg_idx_,
                              boolean is_smart_mock_) {
        this.orig_location_ = orig_location_;
        this.adsorb_location_ = adsorb_location_;
        this.point_idx_ = point_idx_;
        this.seg_idx_ = seg_idx_;
        this.is_smart_mock_ = is_smart_mock_;
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCNavRouteLocation";
    }

    public String className() {
        return "navcore.JCNavRouteLocation";
    }

    /**
     * Appends each field with its name through JceDisplayer at the given indent level; the nested
     * locations are cast to JceStruct so they are rendered through the struct overload.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) orig_location_, "orig_location_");
        _ds.display((JceStruct) adsorb_location_, "adsorb_location_");
        _ds.display(point_idx_, "point_idx_");
        _ds.display(seg_idx_, "seg_idx_");
        _ds.display(is_smart_mock_, "is_smart_mock_");
    }

    /**
     * The boolean marks whether a separator follows the value; only the last field passes false,
     * so the line ends without a trailing separator.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple((JceStruct) orig_location_, true);
        _ds.displaySimple((JceStruct) adsorb_location_, true);
        _ds.displaySimple(point_idx_, true);
        _ds.displaySimple(seg_idx_, true);
        _ds.displaySimple(is_smart_mock_, false);
    }

    /**
     * Compares all five fields pairwise through JceUtil.equals, the two nested locations and the
     * three primitives alike.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        JCNavRouteLocation t = (JCNavRouteLocation) o;
        return (JceUtil.equals(orig_location_, t.orig_location_)
                && JceUtil.equals(adsorb_location_, t.adsorb_location_)
                && JceUtil.equals(point_idx_, t.point_idx_)
                && JceUtil.equals(seg_idx_, t.seg_idx_)
                && JceUtil.equals(is_smart_mock_, t.is_smart_mock_));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the object produced by super.clone(), or null if that call throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public JCLocation getOrig_location_() {
        return this.orig_location_;
    }

    public void setOrig_location_(JCLocation orig_location_) {
        this.orig_location_ = orig_location_;
    }

    public JCLocation getAdsorb_location_() {
        return this.adsorb_location_;
    }

    public void setAdsorb_location_(JCLocation adsorb_location_) {
        this.adsorb_location_ = adsorb_location_;
    }

    public int getPoint_idx_() {
        return this.point_idx_;
    }

    public void setPoint_idx_(int point_idx_) {
        this.point_idx_ = point_idx_;
    }

    public int getSeg_idx_() {
        return this.seg_idx_;
    }

    public void setSeg_idx_(int seg_idx_) {
        this.seg_idx_ = seg_idx_;
    }

    public boolean getIs_smart_mock_() {
        return this.is_smart_mock_;
    }

    public void setIs_smart_mock_(boolean is_smart_mock_) {
        this.is_smart_mock_ = is_smart_mock_;
    }

    /**
     * adsorb_location_ is written only when non-null, so a null leaves tag 1 out of the stream,
     * which readFrom accepts because it reads tag 1 as optional.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write((JceStruct) this.orig_location_, 0);
        if (this.adsorb_location_ != null) {
            _os.write((JceStruct) this.adsorb_location_, 1);
        }
        _os.write(this.point_idx_, 2);
        _os.write(this.seg_idx_, 3);
        _os.write(this.is_smart_mock_, 4);
    }

    /**
     * Static templates handed to JceInputStream.read to name the struct type to decode for tags 0
     * and 1; every instance's readFrom uses these same two objects.
     */
    public static JCLocation cache_orig_location_ = new JCLocation();
    public static JCLocation cache_adsorb_location_ = new JCLocation();

    /**
     * Tag 0 is read as required and the rest as optional. Each primitive read gets the current
     * field value as its default, so an absent tag leaves the field as it was; for example, a
     * fresh object whose stream lacks tag 3 keeps seg_idx_ at -1.
     */
    public void readFrom(JceInputStream _is) {
        this.orig_location_ = (JCLocation) _is.read(cache_orig_location_, 0, true);
        this.adsorb_location_ = (JCLocation) _is.read(cache_adsorb_location_, 1, false);
        this.point_idx_ = _is.read(this.point_idx_, 2, false);
        this.seg_idx_ = _is.read(this.seg_idx_, 3, false);
        this.is_smart_mock_ = _is.read(this.is_smart_mock_, 4, false);
    }
}
