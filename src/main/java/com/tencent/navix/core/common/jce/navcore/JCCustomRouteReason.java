/*
 * JCE struct for a custom route reason, holding a list of route filter links under tag 0 and an
 * integer state under tag 1. writeTo and readFrom encode and decode those tags, and display and
 * displaySimple render them as text. The static cache list gives the decoder a sample element to
 * read list entries into.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class JCCustomRouteReason extends JceStruct implements java.lang.Cloneable
{
    public ArrayList<JCRouteFilterLink> filter_links_ = null;
    public int customer_state_ = 0;

    public JCCustomRouteReason()
    {
    }

    public JCCustomRouteReason(ArrayList<JCRouteFilterLink> filter_links_, int customer_state_)
    {
        this.filter_links_ = filter_links_;
        this.customer_state_ = customer_state_;
    }

    @Override
	public Object clone()
    {
        Object o = null;
        try {
            // Object.clone is shallow, so the copy shares the filter_links_ list with the
            // original; the catch never fires because the class implements Cloneable.
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null list is left out rather than written, and readFrom reads tag 0 as optional, so
        // both sides accept the field being absent; customer_state_ is always written.
        if (this.filter_links_ != null) {
            _os.write(this.filter_links_, 0);
        }
        _os.write(this.customer_state_, 1);
    }

    /**
     * Holds one default JCRouteFilterLink and is passed to read as a type template. It is shared
     * static state, so changing its contents affects every decode.
     */
    public static ArrayList<JCRouteFilterLink> cache_filter_links_;
    static {
        cache_filter_links_ = new ArrayList<JCRouteFilterLink>();
        JCRouteFilterLink _tmp_element_1 = new JCRouteFilterLink();
        cache_filter_links_.add(_tmp_element_1);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.filter_links_ = (ArrayList<JCRouteFilterLink>) _is.read(cache_filter_links_, 0, false);
        // The false flag reads tag 1 as optional, and the current field value is passed in as its
        // default.
        this.customer_state_ = _is.read(this.customer_state_, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.filter_links_, "filter_links_");
        _ds.display(this.customer_state_, "customer_state_");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The flag is true for every field except the last one, customer_state_.
        _ds.displaySimple(this.filter_links_, true);
        _ds.displaySimple(this.customer_state_, false);
    }

    @Override
    public boolean equals(Object _o)
    {
        if (_o == null)
        {
            return false;
        }
        JCCustomRouteReason _t = (JCCustomRouteReason)_o;
        return JceUtil.equals(this.filter_links_, _t.filter_links_) && JceUtil.equals(this.customer_state_, _t.customer_state_);
    }

    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public String className()
    {
        // Short name with the navcore prefix, while fullClassName below gives the full Java
        // package name.
        return "navcore.JCCustomRouteReason";
    }

    public String fullClassName()
    {
        return "com.tencent.navix.core.common.jce.navcore.JCCustomRouteReason";
    }

    /**
     * @return the filter_links_
     */
    public ArrayList<JCRouteFilterLink> getFilter_links_() {
        return this.filter_links_;
    }

    /**
     * @param filter_links_ the filter_links_ to set
     */
    public void setFilter_links_(ArrayList<JCRouteFilterLink> filter_links_) {
        this.filter_links_ = filter_links_;
    }

    /**
     * @return the customer_state_
     */
    public int getCustomer_state_() {
        return this.customer_state_;
    }

    /**
     * @param customer_state_ the customer_state_ to set
     */
    public void setCustomer_state_(int customer_state_) {
        this.customer_state_ = customer_state_;
    }
}
