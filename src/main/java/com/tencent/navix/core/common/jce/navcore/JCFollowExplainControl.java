/*
 * Holds a ten-field Jce record and converts it to and from the tagged Jce binary form, with tags 0
 * through 9 assigned in declaration order. writeTo and readFrom must give each field the same tag;
 * otherwise values land in the wrong field. writeTo skips null strings and lists, so readFrom
 * treats every tag as optional. The static cache lists give the decoder a sample element for each
 * list field. display, displaySimple, equals and the accessors all work on the same public fields,
 * which callers may also set directly.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Because the fields are public, the getters and setters are one of two ways in; a field set to
 * null through either route is left out when the record is written.
 */
public final class JCFollowExplainControl extends JceStruct implements Cloneable {

	public long recommand_level_;
	public long attitude_;
	public long recommand_type_;
	public long broadcast_prior_;
	public int diff_fee_;
	public String broadcast_reason_;
	public String recommand_reason_;
	public ArrayList<String> bubble_labels_;
	public ArrayList<JCRoadLinkName> road_link_name_;
	public int diff_eta;

	/**
	 * Strings start as empty strings but both lists start as null, so a fresh instance written out
	 * carries tags 0 to 6 and 9 and omits tags 7 and 8 until lists are assigned.
	 */
	public JCFollowExplainControl() {
		this.recommand_level_ = 0;
		this.attitude_ = 0;
		this.recommand_type_ = 0;
		this.broadcast_prior_ = 0;
		this.diff_fee_ = 0;
		this.broadcast_reason_ = "";
		this.recommand_reason_ = "";
		this.bubble_labels_ = null;
		this.road_link_name_ = null;
		this.diff_eta = 0;
	}

	/**
	 * Stores each argument as given, including the caller's list references and any nulls; a null
	 * string or list drops that field's tag when written.
	 */
	public JCFollowExplainControl(long recommand_level_, long attitude_,
			long recommand_type_, long broadcast_prior_, int diff_fee_,
			String broadcast_reason_, String recommand_reason_,
			ArrayList<String> bubble_labels_,
			ArrayList<JCRoadLinkName> road_link_name_, int diff_eta) {
		this.recommand_level_ = recommand_level_;
		this.attitude_ = attitude_;
		this.recommand_type_ = recommand_type_;
		this.broadcast_prior_ = broadcast_prior_;
		this.diff_fee_ = diff_fee_;
		this.broadcast_reason_ = broadcast_reason_;
		this.recommand_reason_ = recommand_reason_;
		this.bubble_labels_ = bubble_labels_;
		this.road_link_name_ = road_link_name_;
		this.diff_eta = diff_eta;
	}

	@Override
	public String className() {
		return "navcore.JCFollowExplainControl";
	}

	public String fullClassName() {
		return "com.tencent.navix.core.common.jce.navcore.JCFollowExplainControl";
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
		// Prints each field with its name at the given indentation level, in the same order as the
		// wire tags.
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.recommand_level_, "recommand_level_");
		_os.display(this.attitude_, "attitude_");
		_os.display(this.recommand_type_, "recommand_type_");
		_os.display(this.broadcast_prior_, "broadcast_prior_");
		_os.display(this.diff_fee_, "diff_fee_");
		_os.display(this.broadcast_reason_, "broadcast_reason_");
		_os.display(this.recommand_reason_, "recommand_reason_");
		_os.display(this.bubble_labels_, "bubble_labels_");
		_os.display(this.road_link_name_, "road_link_name_");
		_os.display(this.diff_eta, "diff_eta");
	}

	@Override
	public void displaySimple(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		// Each true flag adds a separator after its value; only the final field, diff_eta, passes
		// false, so the line has no trailing separator.
		_os.displaySimple(this.recommand_level_, true);
		_os.displaySimple(this.attitude_, true);
		_os.displaySimple(this.recommand_type_, true);
		_os.displaySimple(this.broadcast_prior_, true);
		_os.displaySimple(this.diff_fee_, true);
		_os.displaySimple(this.broadcast_reason_, true);
		_os.displaySimple(this.recommand_reason_, true);
		_os.displaySimple(this.bubble_labels_, true);
		_os.displaySimple(this.road_link_name_, true);
		_os.displaySimple(this.diff_eta, false);
	}

	@Override
	public boolean equals(Object o) {
		// Compares all ten fields through JceUtil.equals, so two records match only when every
		// field, including both lists, is equal.
		if (o == null)
			return false;
		JCFollowExplainControl t = (JCFollowExplainControl) o;
		return (JceUtil.equals(this.recommand_level_, t.recommand_level_))
				&& (JceUtil.equals(this.attitude_, t.attitude_))
				&& (JceUtil.equals(this.recommand_type_, t.recommand_type_))
				&& (JceUtil.equals(this.broadcast_prior_, t.broadcast_prior_))
				&& (JceUtil.equals(this.diff_fee_, t.diff_fee_))
				&& (JceUtil.equals(this.broadcast_reason_, t.broadcast_reason_))
				&& (JceUtil.equals(this.recommand_reason_, t.recommand_reason_))
				&& (JceUtil.equals(this.bubble_labels_, t.bubble_labels_))
				&& (JceUtil.equals(this.road_link_name_, t.road_link_name_))
				&& (JceUtil.equals(this.diff_eta, t.diff_eta));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;

	}

	public long getAttitude_() {
		return this.attitude_;
	}

	public long getBroadcast_prior_() {
		return this.broadcast_prior_;
	}

	public String getBroadcast_reason_() {
		return this.broadcast_reason_;
	}

	public ArrayList<String> getBubble_labels_() {
		return this.bubble_labels_;
	}

	public int getDiff_eta() {
		return this.diff_eta;
	}

	public int getDiff_fee_() {
		return this.diff_fee_;
	}

	public long getRecommand_level_() {
		return this.recommand_level_;
	}

	public String getRecommand_reason_() {
		return this.recommand_reason_;
	}

	public long getRecommand_type_() {
		return this.recommand_type_;
	}

	public ArrayList<JCRoadLinkName> getRoad_link_name_() {
		return this.road_link_name_;
	}

	public void setAttitude_(long _attitude_) {
		this.attitude_ = _attitude_;
	}

	public void setBroadcast_prior_(long broadcast_prior_) {
		this.broadcast_prior_ = broadcast_prior_;
	}

	public void setBroadcast_reason_(String broadcast_reason_) {
		this.broadcast_reason_ = broadcast_reason_;
	}

	public void setBubble_labels_(ArrayList<String> bubble_labels_) {
		this.bubble_labels_ = bubble_labels_;
	}

	public void setDiff_eta(int diff_eta) {
		this.diff_eta = diff_eta;
	}

	public void setDiff_fee_(int diff_fee_) {
		this.diff_fee_ = diff_fee_;
	}

	public void setRecommand_level_(long recommand_level_) {
		this.recommand_level_ = recommand_level_;
	}

	public void setRecommand_reason_(String recommand_reason_) {
		this.recommand_reason_ = recommand_reason_;
	}

	public void setRecommand_type_(long recommand_type_) {
		this.recommand_type_ = recommand_type_;
	}

	public void setRoad_link_name_(ArrayList<JCRoadLinkName> road_link_name_) {
		this.road_link_name_ = road_link_name_;
	}

	/**
	 * The five numeric fields and diff_eta are always written, even when zero, so tags 0 to 4 and
	 * 9 appear in every encoding.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.recommand_level_, 0);
		_os.write(this.attitude_, 1);
		_os.write(this.recommand_type_, 2);
		_os.write(this.broadcast_prior_, 3);
		_os.write(this.diff_fee_, 4);
		// These null checks are what make tags 5 to 8 optional on the wire. For example, an
		// instance whose bubble_labels_ is null emits tags 0 to 6, 8 and 9, and tag 7 is absent.
		if (this.broadcast_reason_ != null) {
			_os.write(this.broadcast_reason_, 5);
		}
		if (this.recommand_reason_ != null) {
			_os.write(this.recommand_reason_, 6);
		}
		if (this.bubble_labels_ != null) {
			_os.write(this.bubble_labels_, 7);
		}
		if (this.road_link_name_ != null) {
			_os.write(this.road_link_name_, 8);
		}
		_os.write(this.diff_eta, 9);
	}

	public void readFrom(JceInputStream _is) {
		// Each numeric read passes the field's current value as its default and marks the tag not
		// required, so a missing tag leaves the field unchanged, which is zero on a fresh
		// instance.
		this.recommand_level_ = _is.read(this.recommand_level_, 0, false);
		this.attitude_ = _is.read(this.attitude_, 1, false);
		this.recommand_type_ = _is.read(this.recommand_type_, 2, false);
		this.broadcast_prior_ = _is.read(this.broadcast_prior_, 3, false);
		this.diff_fee_ = _is.read(this.diff_fee_, 4, false);
		// Strings are read by tag alone, with no current value passed in as a default.
		this.broadcast_reason_ = _is.readString(5, false);
		this.recommand_reason_ = _is.readString(6, false);

		// 解析bubble_labels_
		this.bubble_labels_ = (ArrayList<String>) _is.read(
				cache_bubble_labels_, 7, false);

		// 解析road_link_name_
		this.road_link_name_ = (ArrayList<JCRoadLinkName>) _is.read(
				cache_road_link_name_, 8, false);

		// Read last, matching its place as tag 9 in writeTo.
		this.diff_eta = _is.read(this.diff_eta, 9, false);
	}

	/**
	 * Static sample lists shared by every instance; each holds one element whose class tells the
	 * Jce decoder what type to build for the list items, so each list must keep one element of the
	 * right class.
	 */
	static public ArrayList<String> cache_bubble_labels_;
	static public ArrayList<JCRoadLinkName> cache_road_link_name_;

	static {
		// The empty string and the default JCRoadLinkName serve only as type samples for the
		// decoder.
		cache_bubble_labels_ = new ArrayList<String>();
		cache_bubble_labels_.add("");
		cache_road_link_name_ = new ArrayList<JCRoadLinkName>();
		JCRoadLinkName t = new JCRoadLinkName();
		cache_road_link_name_.add(t);
	}

}
