/*
 * Jce record pairing a JCLatLon position, an int index and a string id, encoded under tags 0, 1
 * and 2. writeTo omits a null position or id, and readFrom reads all three tags as optional. The
 * nested position is decoded against the static sample cache_latlon_.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCForkPoint extends JceStruct implements Cloneable {

	public JCLatLon latlon_;
	public int point_index_;
	public String fork_route_id_;

	/**
	 * latlon_ starts null, so a freshly built point writes only tags 1 and 2 until a position is
	 * set.
	 */
	public JCForkPoint() {
		this.latlon_ = null;
		this.point_index_ = 0;
		this.fork_route_id_ = "";
	}

	public JCForkPoint(JCLatLon latlon_, int point_index_, String fork_route_id_) {
		this.latlon_ = latlon_;
		this.point_index_ = point_index_;
		this.fork_route_id_ = fork_route_id_;
	}

	@Override
	public String className() {
		return "navcore.JCForkPoint";
	}

	public String fullClassName() {
		return "com.tencent.navix.core.common.jce.navcore.JCForkPoint";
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
		_os.display(this.latlon_, "latlon_");
		_os.display(this.point_index_, "point_index_");
		_os.display(this.fork_route_id_, "fork_route_id_");
	}

	@Override
	public void displaySimple(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		// Only the last field passes false, so no separator follows the route id.
		_os.displaySimple(this.latlon_, true);
		_os.displaySimple(this.point_index_, true);
		_os.displaySimple(this.fork_route_id_, false);
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		JCForkPoint t = (JCForkPoint) o;
		return (JceUtil.equals(this.latlon_, t.latlon_))
				&& (JceUtil.equals(this.point_index_, t.point_index_))
				&& (JceUtil.equals(this.fork_route_id_, t.fork_route_id_));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;

	}

	public String getFork_route_id_() {
		return this.fork_route_id_;
	}

	public JCLatLon getLatlon_() {
		return this.latlon_;
	}

	public int getPoint_index_() {
		return this.point_index_;
	}

	public void setFork_route_id_(String fork_route_id_) {
		this.fork_route_id_ = fork_route_id_;
	}

	public void setLatlon_(JCLatLon latlon_) {
		this.latlon_ = latlon_;
	}

	public void setPoint_index_(int point_index_) {
		this.point_index_ = point_index_;
	}

	/**
	 * point_index_ is always written. For example, a default point with latlon_ null and
	 * fork_route_id_ set to "" emits tag 1 with 0 and tag 2 with an empty string.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.latlon_ != null) {
			_os.write(this.latlon_, 0);
		}
		_os.write(this.point_index_, 1);
		if (this.fork_route_id_ != null) {
			_os.write(this.fork_route_id_, 2);
		}
	}

	/**
	 * Static sample instance, shared by all points, that tells the decoder which struct type to
	 * build for tag 0.
	 */
	static public JCLatLon cache_latlon_;

	static {
		cache_latlon_ = new JCLatLon();
	}

	public void readFrom(JceInputStream _is) {
		this.latlon_ = (JCLatLon) _is.read(cache_latlon_, 0, false);
		// The current index is passed as the default, so a missing tag 1 leaves it unchanged.
		this.point_index_ = _is.read(this.point_index_, 1, false);
		this.fork_route_id_ = _is.readString(2, false);
	}

}
