/*
 * Jce record of an int status code under tag 0 and a tips string under tag 1, with encoding,
 * display, equality and accessors over those two public fields.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCGpsStatusInfo extends JceStruct implements Cloneable {

	static public int cache_change_status_;

	public int change_status_;
	public String tips_;

	/**
	 * Starts at 0 and an empty string, so a new instance writes both tags.
	 */
	public JCGpsStatusInfo() {
		this.change_status_ = 0;
		this.tips_ = "";
	}

	public JCGpsStatusInfo(int change_status_, String tips_) {
		this.change_status_ = change_status_;
		this.tips_ = tips_;
	}

	@Override
	public String className() {
		return "navcore.JCGpsStatusInfo";
	}

	public String fullClassName() {
		return "com.tencent.navix.core.common.jce.navcore.JCGpsStatusInfo";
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
		_os.display(this.change_status_, "change_status_");
		_os.display(this.tips_, "tips_");
	}

	@Override
	public void displaySimple(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		// true after the status puts a separator between the two values; false after tips_ leaves
		// none at the end.
		_os.displaySimple(this.change_status_, true);
		_os.displaySimple(this.tips_, false);
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		JCGpsStatusInfo t = (JCGpsStatusInfo) o;
		return (JceUtil.equals(this.change_status_, t.change_status_))
				&& (JceUtil.equals(this.tips_, t.tips_));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;

	}

	public int getChange_status_() {
		return this.change_status_;
	}

	public String getTips_() {
		return this.tips_;
	}

	public void setChange_status_(int change_status_) {
		this.change_status_ = change_status_;
	}

	public void setTips_(String tips_) {
		this.tips_ = tips_;
	}

	/**
	 * Tag 0 is always written, but tag 1 only when tips_ is non-null, so readFrom reads both as
	 * optional.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.change_status_, 0);
		if (this.tips_ != null) {
			_os.write(this.tips_, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		// Passing the current status as the default means a missing tag 0 keeps the existing value
		// instead of failing.
		this.change_status_ = _is.read(this.change_status_, 0, false);
		this.tips_ = _is.readString(1, false);
	}

}
