/*
 * Holds a batch traffic response with three optional parts: a string-keyed map of
 * JCFollowExplainControl values, a list of JCTrafficRefreshItem entries and a nested
 * JCDriverRoutePlan. It converts these to and from the Jce tagged stream. writeTo emits tags 0, 1
 * and 2 for whichever fields are non-null, and readFrom pulls the same tags back, using the static
 * prototypes to learn the element types. display and displaySimple render the three fields in tag
 * order for logging.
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

public final class JCDriveTrafficBatchRsp extends JceStruct implements Cloneable {

    /**
     * Shared by every instance and filled once by the static block; readFrom passes these only as
     * type templates and never stores them in a field.
     */
    public static Map<String, JCFollowExplainControl> cache_explain_control_map_ =
            new HashMap<>();

    public static ArrayList<JCTrafficRefreshItem> cache_traffic_refresh_items_;

    public static JCDriverRoutePlan cache_route_plan_;

    // Prototype entries that tell the stream reader the element types.
    static {
        JCFollowExplainControl control = new JCFollowExplainControl();
        cache_explain_control_map_.put("", control);
        cache_traffic_refresh_items_ = new ArrayList<>();
        JCTrafficRefreshItem item = new JCTrafficRefreshItem();
        cache_traffic_refresh_items_.add(item);
        cache_route_plan_ = new JCDriverRoutePlan();
    }

    public JCDriveTrafficBatchRsp() {
    }

    /**
     * Keeps the caller's references as given, so later changes to the passed map or list show up
     * in this object.
     */
    public JCDriveTrafficBatchRsp(Map<String, JCFollowExplainControl> explain_control_map_,
                                  ArrayList<JCTrafficRefreshItem> traffic_refresh_items_,
                                  JCDriverRoutePlan route_plan_) {
        this.explain_control_map_ = explain_control_map_;
        this.traffic_refresh_items_ = traffic_refresh_items_;
        this.route_plan_ = route_plan_;
    }

    @Override
    public String className() {
        return "navcore.JCDriveTrafficBatchRsp";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCDriveTrafficBatchRsp";
    }

    public Map<String, JCFollowExplainControl> getExplain_control_map_() {
        return explain_control_map_;
    }

    public void setExplain_control_map_(Map<String,
            JCFollowExplainControl> explain_control_map_) {
        this.explain_control_map_ = explain_control_map_;
    }

    public ArrayList<JCTrafficRefreshItem> getTraffic_refresh_items_() {
        return traffic_refresh_items_;
    }

    public void setTraffic_refresh_items_(ArrayList<JCTrafficRefreshItem> traffic_refresh_items_) {
        this.traffic_refresh_items_ = traffic_refresh_items_;
    }

    public JCDriverRoutePlan getRoute_plan_() {
        return route_plan_;
    }

    public void setRoute_plan_(JCDriverRoutePlan route_plan_) {
        this.route_plan_ = route_plan_;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field writes nothing, so the reader sees that tag as absent; for example, a
        // response with only route_plan_ set puts just tag 2 on the stream.
        if (null != explain_control_map_) {
            _os.write(explain_control_map_, 0);
        }
        if (null != traffic_refresh_items_) {
            _os.write(traffic_refresh_items_, 1);
        }
        if (null != route_plan_) {
            _os.write(route_plan_, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every field is reassigned from the stream, and the false flag lets a tag be absent
        // without failing. These tag numbers must stay equal to those in writeTo, or a field will
        // not find its data.
        this.explain_control_map_ = (Map<String, JCFollowExplainControl>) (_is.read(cache_explain_control_map_, 0, false));
        this.traffic_refresh_items_ = (ArrayList<JCTrafficRefreshItem>) (_is.read(cache_traffic_refresh_items_, 1, false));
        this.route_plan_ = (JCDriverRoutePlan) (_is.read(cache_route_plan_, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.explain_control_map_, "explain_control_map_");
        _ds.display(this.traffic_refresh_items_, "traffic_refresh_items_");
        _ds.display(this.route_plan_, "route_plan_");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Only the last field passes false, so the simple form ends without a trailing separator.
        _ds.displaySimple(this.explain_control_map_, true);
        _ds.displaySimple(this.traffic_refresh_items_, true);
        _ds.displaySimple(this.route_plan_, false);
    }

    @Override
    public boolean equals(Object o) {
        // A null argument compares unequal; otherwise each field is compared with JceUtil.equals
        // in tag order, stopping at the first difference.
        if (null == o)
            return false;

        JCDriveTrafficBatchRsp _e = (JCDriveTrafficBatchRsp) o;
        return (JceUtil.equals(this.explain_control_map_, _e.explain_control_map_))
                && (JceUtil.equals(this.traffic_refresh_items_, _e.traffic_refresh_items_))
                && (JceUtil.equals(this.route_plan_, _e.route_plan_));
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
        // o stays null when cloning is refused, so callers can receive null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * All three fields start null, so writeTo skips every tag until a setter or the full
     * constructor assigns them.
     */
    public Map<String, JCFollowExplainControl> explain_control_map_ = null;

    public ArrayList<JCTrafficRefreshItem> traffic_refresh_items_ = null;

    public JCDriverRoutePlan route_plan_ = null;
};
