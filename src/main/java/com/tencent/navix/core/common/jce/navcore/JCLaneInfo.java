/*
 * Jce record wrapping a single list of JCLaneItem under tag 0. A null list is not written, and a
 * missing tag is accepted on read.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class JCLaneInfo extends JceStruct implements Cloneable {

	public ArrayList<JCLaneItem> items_;

	/**
	 * With items_ null, writeTo emits nothing, so an encoded default instance has no fields.
	 */
	public JCLaneInfo() {
		this.items_ = null;
	}

	public JCLaneInfo(ArrayList<JCLaneItem> items_) {
		this.items_ = items_;
	}

	@Override
	public String className() {
		return "navcore.JCLaneInfo";
	}

	public String fullClassName() {
		return "com.tencent.navix.core.common.jce.navcore.JCLaneInfo";
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.items_, "items_");
	}

	@Override
	public void displaySimple(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.displaySimple(this.items_, false);
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		JCLaneInfo t = (JCLaneInfo) o;
		return (JceUtil.equals(this.items_, t.items_));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;

	}

	public ArrayList<JCLaneItem> getItems_() {
		return this.items_;
	}

	public void setItems_(ArrayList<JCLaneItem> items_) {
		this.items_ = items_;
	}

	public void writeTo(JceOutputStream _os) {
		if (this.items_ != null) {
			_os.write(this.items_, 0);
		}
	}

	/**
	 * Static sample list holding one default JCLaneItem; the decoder takes the element type from
	 * it, so the list must keep exactly that kind of element.
	 */
	static public ArrayList<JCLaneItem> cache_items_;

	static {
		cache_items_ = new ArrayList<JCLaneItem>();
		JCLaneItem t = new JCLaneItem();
		cache_items_.add(t);
	}

	public void readFrom(JceInputStream _is) {
		// Reads tag 0 as optional against the sample list.
		this.items_ = (ArrayList<JCLaneItem>) _is.read(cache_items_, 0, false);
	}

}
