/*
 * Bundles one drive-navigation data snapshot with an optional list of routes and converts the pair
 * to and from the JCE tagged binary format. The snapshot on tag 0 is written unconditionally and
 * required on read. The route list on tag 1 is written only when non-null and reads back as null
 * when absent. Both decodes use the static cache_ templates for their types.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 驾车导航数据信息 扩展，附带路线列表
 */
public final class JCDriveNavDataInfoEx extends JceStruct implements Cloneable {
    public static JCDriveNavDataInfo cache_nav_data_info = new JCDriveNavDataInfo();
    /**
     * One-element template: the static block adds a single JCDriveRoute so the stream can tell the
     * list's element type.
     */
    public static ArrayList<JCDriveRoute> cache_routes_ = new ArrayList();

    static {
        cache_routes_.add(new JCDriveRoute());
    }

    public JCDriveNavDataInfo nav_data_info = null;
    public ArrayList<JCDriveRoute> routes_ = null;

    public JCDriveNavDataInfoEx() {
    }

    public JCDriveNavDataInfoEx(JCDriveNavDataInfo nav_data_info, ArrayList<JCDriveRoute> routes_) {
        this.nav_data_info = nav_data_info;
        this.routes_ = routes_;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // nav_data_info is written with no null check, in line with readFrom requiring tag 0 to be
        // present.
        jceOutputStream.write(this.nav_data_info, 0);
        if (this.routes_ != null) {
            jceOutputStream.write(this.routes_, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Required read. The nested struct decodes its own tags 0 to 16 from inside tag 0.
        this.nav_data_info = (JCDriveNavDataInfo) jceInputStream.read(cache_nav_data_info, 0, true);
        this.routes_ = (ArrayList) jceInputStream.read(cache_routes_, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.nav_data_info, "nav_data_info");
        jceDisplayer.display(this.routes_, "routes_");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.displaySimple(this.nav_data_info, true);
        jceDisplayer.displaySimple(this.routes_, false);
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        JCDriveNavDataInfoEx other = (JCDriveNavDataInfoEx) obj;
        // Equal only when both the snapshot and the route list match through JceUtil.equals.
        return JceUtil.equals(this.nav_data_info, other.nav_data_info) && JceUtil.equals(this.routes_, other.routes_);
    }

    /**
     * Same constant-0 hash as the other structs, with a stack trace printed on each call.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }

    public String className() {
        return "navcore.JCDriveNavDataInfoEx";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCDriveNavDataInfoEx";
    }

    public JCDriveNavDataInfo getNav_data_info() {
        return this.nav_data_info;
    }

    public void setNav_data_info(JCDriveNavDataInfo nav_data_info) {
        this.nav_data_info = nav_data_info;
    }

    public ArrayList<JCDriveRoute> getRoutes_() {
        return this.routes_;
    }

    public void setRoutes_(ArrayList<JCDriveRoute> routes_) {
        this.routes_ = routes_;
    }
}
