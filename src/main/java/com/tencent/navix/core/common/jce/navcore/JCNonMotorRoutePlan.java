package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * The result of a walk or ride route request.
 */
public final class JCNonMotorRoutePlan extends JceStruct implements Cloneable {

    public static ArrayList<JCNonMotorRoute> cache_routes_ = new ArrayList<>();

    static {
        cache_routes_.add(new JCNonMotorRoute());
    }

    public int errcode_ = 0;
    public String session_id_ = "";
    public ArrayList<JCNonMotorRoute> routes_ = null;

    public JCNonMotorRoutePlan() {
    }

    @Override
    public String className() {
        return "navcore.JCNonMotorRoutePlan";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCNonMotorRoutePlan";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.errcode_, 0);
        if (null != session_id_) {
            _os.write(this.session_id_, 1);
        }
        if (null != routes_) {
            _os.write(this.routes_, 2);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream _is) {
        this.errcode_ = _is.read(this.errcode_, 0, false);
        this.session_id_ = _is.readString(1, false);
        this.routes_ = (ArrayList<JCNonMotorRoute>) _is.read(cache_routes_, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.errcode_, "errcode_");
        _ds.display(this.session_id_, "session_id_");
        _ds.display(this.routes_, "routes_");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.errcode_, true);
        _ds.displaySimple(this.session_id_, true);
        _ds.displaySimple(this.routes_, false);
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        JCNonMotorRoutePlan _e = (JCNonMotorRoutePlan) o;
        return JceUtil.equals(this.errcode_, _e.errcode_)
                && JceUtil.equals(this.session_id_, _e.session_id_)
                && JceUtil.equals(this.routes_, _e.routes_);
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
