/*
 * Jce record of a string name under tag 0 and a boolean flag under tag 1, with encoding, display,
 * equality and accessors over those two public fields.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCLaneItem extends JceStruct implements Cloneable {

	public String lane_name_;
	public boolean recommend_;

	/**
	 * The flag defaults to true, not false, so a fresh instance read from a stream without tag 1
	 * ends up with true.
	 */
	public JCLaneItem() {
		this.lane_name_ = "";
		this.recommend_ = true;
	}

	public JCLaneItem(String lane_name_, boolean recommend_) {
		this.lane_name_ = lane_name_;
		this.recommend_ = recommend_;
	}

	@Override
	public String className() {
		return "navcore.JCLaneItem";
	}

	public String fullClassName() {
		return "com.tencent.navix.core.common.jce.navcore.JCLaneItem";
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
		_os.display(this.lane_name_, "lane_name_");
		_os.display(this.recommend_, "recommend_");
	}

	@Override
	public void displaySimple(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		// The name is followed by a separator; the flag, as last field, is not.
		_os.displaySimple(this.lane_name_, true);
		_os.displaySimple(this.recommend_, false);
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		JCLaneItem t = (JCLaneItem) o;
		return (JceUtil.equals(this.lane_name_, t.lane_name_))
				&& (JceUtil.equals(this.recommend_, t.recommend_));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;

	}

	public String getLane_name_() {
		return this.lane_name_;
	}

	public boolean getRecommend_() {
		return this.recommend_;
	}

	public void setLane_name_(String lane_name_) {
		this.lane_name_ = lane_name_;
	}

	public void setRecommend_(boolean recommend_) {
		this.recommend_ = recommend_;
	}

	/**
	 * The name is written only when non-null, while the boolean is always written under tag 1.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.lane_name_ != null) {
			_os.write(this.lane_name_, 0);
		}
		_os.write(this.recommend_, 1);
	}

	public void readFrom(JceInputStream _is) {
		this.lane_name_ = _is.readString(0, false);
		// The current flag is passed as the default, which is how the true from the constructor
		// survives a missing tag.
		this.recommend_ = _is.read(this.recommend_, 1, false);

	}

}
