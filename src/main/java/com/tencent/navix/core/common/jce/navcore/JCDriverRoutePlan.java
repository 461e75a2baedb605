/*
 * Carries one drive route plan and moves it through the Jce tagged stream under tags 0 to 8. The
 * plan holds an error code, an info type, two session id strings, a list of JCDriveRoute values, a
 * string-keyed map of JCFollowExplainControl values, two further ints and a JCCustomRouteReason.
 * writeTo always writes the four int fields and writes the five object fields only when they are
 * non-null. readFrom reads the same tags back: the ints fall back to their current values, while
 * the list, the map and the nested reason are built from the static prototypes. The display
 * methods print all nine fields in tag order.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class JCDriverRoutePlan extends JceStruct implements Cloneable {

    public static int cache_info_type_;

    /**
     * Shared across all instances. Static initialisers and static blocks run in text order, so
     * this list already exists when the block below adds the prototype route to it.
     */
    public static ArrayList<JCDriveRoute> cache_drive_routes_ =
            new ArrayList<JCDriveRoute>();

    public static Map<String, JCFollowExplainControl> cache_explain_control_map_;

    public static JCCustomRouteReason cache_custom_route_reason_;

    // Prototype entries that tell the stream reader the element types.
    static {
        JCDriveRoute route = new JCDriveRoute();
        cache_drive_routes_.add(route);
        cache_explain_control_map_ = new HashMap<>();
        JCFollowExplainControl control = new JCFollowExplainControl();
        cache_explain_control_map_.put("", control);
        cache_custom_route_reason_ = new JCCustomRouteReason();
    }

    public JCDriverRoutePlan() {
    }

    /**
     * Takes all nine fields in tag order and keeps the given list, map and reason by reference
     * without copying them.
     */
    public JCDriverRoutePlan(int errcode_, int info_type_,
                             String session_id_, String session_id_v2_,
                             ArrayList<JCDriveRoute> drive_routes_,
                             Map<String, JCFollowExplainControl> explain_control_map_,
                             int is_chengkexuanlu_working,
                             int end_adsorb_ext_len_,
                             JCCustomRouteReason custom_route_reason_) {
        this.errcode_ = errcode_;
        this.info_type_ = info_type_;
        this.session_id_ = session_id_;
        this.session_id_v2_ = session_id_v2_;
        this.drive_routes_ = drive_routes_;
        this.explain_control_map_ = explain_control_map_;
        this.is_chengkexuanlu_working = is_chengkexuanlu_working;
        this.end_adsorb_ext_len_ = end_adsorb_ext_len_;
        this.custom_route_reason_ = custom_route_reason_;
    }

    @Override
    public String className() {
        return "navcore.JCDriverRoutePlan";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCDriverRoutePlan";
    }

    public int getErrcode_() {
        return errcode_;
    }


    public void setErrcode_(int errcode_) {
        this.errcode_ = errcode_;
    }

    public int getInfo_type_() {
        return info_type_;
    }

    public void setInfo_type_(int info_type_) {
        this.info_type_ = info_type_;
    }

    public String getSession_id_() {
        return session_id_;
    }

    public void setSession_id_(String session_id_) {
        this.session_id_ = session_id_;
    }

    public String getSession_id_v2_() {
        return session_id_v2_;
    }

    public void setSession_id_v2_(String session_id_v2_) {
        this.session_id_v2_ = session_id_v2_;
    }

    public ArrayList<JCDriveRoute> getDrive_routes_() {
        return drive_routes_;
    }

    public void setDrive_routes_(ArrayList<JCDriveRoute> drive_routes_) {
        this.drive_routes_ = drive_routes_;
    }

    public Map<String, JCFollowExplainControl> getExplain_control_map_() {
        return explain_control_map_;
    }


    public void setExplain_control_map_(Map<String,
            JCFollowExplainControl> explain_control_map_) {
        this.explain_control_map_ = explain_control_map_;
    }

    public int getIs_chengkexuanlu_working() {
        return is_chengkexuanlu_working;
    }

    public void setIs_chengkexuanlu_working(int is_chengkexuanlu_working) {
        this.is_chengkexuanlu_working = is_chengkexuanlu_working;
    }

    public int getEnd_adsorb_ext_len_() {
        return end_adsorb_ext_len_;
    }

    public void setEnd_adsorb_ext_len_(int end_adsorb_ext_len_) {
        this.end_adsorb_ext_len_ = end_adsorb_ext_len_;
    }

    public JCCustomRouteReason getCustom_route_reason_() {
        return custom_route_reason_;
    }


    public void setCustom_route_reason_(JCCustomRouteReason custom_route_reason_) {
        this.custom_route_reason_ = custom_route_reason_;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The int fields at tags 0, 1, 6 and 7 are written unconditionally, so a receiver always
        // gets them even when they hold their defaults.
        _os.write(this.errcode_, 0);
        _os.write(this.info_type_, 1);
        // Object fields are skipped when null; for example, a plan with routes but no explain map
        // writes tag 4 and leaves tag 5 out of the stream.
        if (null != session_id_) {
            _os.write(this.session_id_, 2);
        }
        if (null != session_id_v2_) {
            _os.write(this.session_id_v2_, 3);
        }
        if (null != drive_routes_) {
            _os.write(this.drive_routes_, 4);
        }
        if (null != explain_control_map_) {
            _os.write(this.explain_control_map_, 5);
        }
        _os.write(this.is_chengkexuanlu_working, 6);
        _os.write(this.end_adsorb_ext_len_, 7);
        if (null != custom_route_reason_) {
            _os.write(this.custom_route_reason_, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current value as the default means an absent int tag leaves the field
        // unchanged; for example, errcode_ stays 0 on a fresh object.
        this.errcode_ = _is.read(this.errcode_, 0, false);
        this.info_type_ = _is.read(this.info_type_, 1, false);
        // Unlike the int reads, readString gets no default. After an absent tag, the field holds
        // whatever the stream call returns, not the empty-string initialiser.
        this.session_id_ = _is.readString(2, false);
        this.session_id_v2_ = _is.readString(3, false);
        // The casts rely on the prototypes: the list template holds a JCDriveRoute and the map
        // template a JCFollowExplainControl, so the stream builds elements of those classes.
        this.drive_routes_ = (ArrayList<JCDriveRoute>)
                (_is.read(cache_drive_routes_, 4, false));
        this.explain_control_map_ = (Map<String, JCFollowExplainControl>)
                (_is.read(cache_explain_control_map_, 5, false));
        this.is_chengkexuanlu_working = _is.read(this.is_chengkexuanlu_working, 6, false);
        this.end_adsorb_ext_len_ = _is.read(this.end_adsorb_ext_len_, 7, false);
        this.custom_route_reason_ = (JCCustomRouteReason) (_is.read(cache_custom_route_reason_, 8, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.errcode_, "errcode_");
        _ds.display(this.info_type_, "info_type_");
        _ds.display(this.session_id_, "session_id_");
        _ds.display(this.session_id_v2_, "session_id_v2_");
        _ds.display(this.drive_routes_, "drive_routes_");
        _ds.display(this.explain_control_map_, "explain_control_map_");
        _ds.display(this.is_chengkexuanlu_working, "is_chengkexuanlu_working");
        _ds.display(this.end_adsorb_ext_len_, "end_adsorb_ext_len_");
        _ds.display(this.custom_route_reason_, "custom_route_reason_");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Every field but the last passes true, so separators fall between fields and not after
        // custom_route_reason_.
        _ds.displaySimple(this.errcode_, true);
        _ds.displaySimple(this.info_type_, true);
        _ds.displaySimple(this.session_id_, true);
        _ds.displaySimple(this.session_id_v2_, true);
        _ds.displaySimple(this.drive_routes_, true);
        _ds.displaySimple(this.explain_control_map_, true);
        _ds.displaySimple(this.is_chengkexuanlu_working, true);
        _ds.displaySimple(this.end_adsorb_ext_len_, true);
        _ds.displaySimple(this.custom_route_reason_, false);
    }

    @Override
    public boolean equals(Object o) {
        // A null argument yields false; otherwise the nine fields are compared with JceUtil.equals
        // in tag order, stopping at the first mismatch.
        if (null == o)
            return false;
        JCDriverRoutePlan _e = (JCDriverRoutePlan) o;
        return (JceUtil.equals(this.errcode_, _e.errcode_))
                && (JceUtil.equals(this.info_type_, _e.info_type_))
                && (JceUtil.equals(this.session_id_, _e.session_id_))
                && (JceUtil.equals(this.session_id_v2_, _e.session_id_v2_))
                && (JceUtil.equals(this.drive_routes_, _e.drive_routes_))
                && (JceUtil.equals(this.explain_control_map_, _e.explain_control_map_))
                && (JceUtil.equals(this.is_chengkexuanlu_working, _e.is_chengkexuanlu_working))
                && (JceUtil.equals(this.end_adsorb_ext_len_, _e.end_adsorb_ext_len_))
                && (JceUtil.equals(this.custom_route_reason_, _e.custom_route_reason_));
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
        // o stays null when super.clone throws, so this method can return null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    /**
     * These initialisers are what writeTo sends for an unset object, and the fallbacks the int
     * reads keep when a tag is absent.
     */
    public int errcode_ = 0;

    /**
     * Starts at the value of DriveRspInfoType.DriveRspInfoTypeDrving rather than 0, so a fresh
     * plan read from a stream without tag 1 reports that type.
     */
    public int info_type_ = DriveRspInfoType.DriveRspInfoTypeDrving.value();

    public String session_id_ = "";

    public String session_id_v2_ = "";

    /**
     * drive_routes_, explain_control_map_ and custom_route_reason_ start null, so writeTo omits
     * tags 4, 5 and 8 until they are set.
     */
    public ArrayList<JCDriveRoute> drive_routes_ = null;

    public Map<String, JCFollowExplainControl> explain_control_map_ = null;

    public int is_chengkexuanlu_working = 0;

    public int end_adsorb_ext_len_ = 0;

    public JCCustomRouteReason custom_route_reason_ = null;
};
