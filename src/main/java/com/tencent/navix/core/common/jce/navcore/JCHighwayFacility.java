/*
 * Jce record for a typed, named entry with an int distance, encoded as facility_type_ under tag 0,
 * name_ under tag 1 and distance_ under tag 2. Unlike the other fields, tag 0 is required when
 * reading, so every encoded entry must carry a type.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCHighwayFacility extends JceStruct implements Cloneable {

	static public int cache_facility_type_;

	public int facility_type_;
	public String name_;
	public int distance_;

	/**
	 * The default type comes from the value() of the HighwayFacilityType constant; name_ and
	 * distance_ start at an empty string and 0.
	 */
	public JCHighwayFacility() {
		this.facility_type_ = HighwayFacilityType.HighwayFacilityTypeSeatingArea
				.value();
		this.name_ = "";
		this.distance_ = 0;
	}

	public JCHighwayFacility(int facility_type_, String name_, int distance_) {
		this.facility_type_ = facility_type_;
		this.name_ = name_;
		this.distance_ = distance_;
	}

	@Override
	public String className() {
		return "navcore.JCHighwayFacility";
	}

	public String fullClassName() {
		return "com.tencent.navix.core.common.jce.navcore.JCHighwayFacility";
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
		_os.display(this.facility_type_, "facility_type_");
		_os.display(this.name_, "name_");
		_os.display(this.distance_, "distance_");
	}

	@Override
	public void displaySimple(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		// The separator flag is true after the first two values and false after distance_, so the
		// line does not end with a separator.
		_os.displaySimple(this.facility_type_, true);
		_os.displaySimple(this.name_, true);
		_os.displaySimple(this.distance_, false);
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		JCHighwayFacility t = (JCHighwayFacility) o;
		return (JceUtil.equals(this.facility_type_, t.facility_type_))
				&& (JceUtil.equals(this.name_, t.name_))
				&& (JceUtil.equals(this.distance_, t.distance_));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;

	}

	public int getDistance_() {
		return this.distance_;
	}

	public int getFacility_type_() {
		return this.facility_type_;
	}

	public String getName_() {
		return this.name_;
	}

	public void setDistance_(int distance_) {
		this.distance_ = distance_;
	}

	public void setFacility_type_(int facility_type_) {
		this.facility_type_ = facility_type_;
	}

	public void setName_(String name_) {
		this.name_ = name_;
	}

	/**
	 * facility_type_ and distance_ are always written, while name_ is written only when non-null.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.facility_type_, 0);
		if (this.name_ != null) {
			_os.write(this.name_, 1);
		}
		_os.write(this.distance_, 2);
	}

	public void readFrom(JceInputStream _is) {
		// Required is true here, so a stream without tag 0 makes decoding fail rather than keep
		// the current value. writeTo always emits tag 0, so records it produces meet this rule.
		this.facility_type_ = _is.read(this.facility_type_, 0, true);
		this.name_ = _is.readString(1, false);
		// Optional read; a missing tag 2 keeps the current distance.
		this.distance_ = _is.read(this.distance_, 2, false);

	}

}
