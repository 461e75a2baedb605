/*
 * Describes a search point as a JCE struct that wraps a JCNaviPOI (field theSuper, tag 0) with a
 * location type, a search id and an index at tags 1 to 3. theSuper is required on read and written
 * without a check, while the other three fields are optional on read. cache_theSuper is the static
 * prototype the input stream uses to decode tag 0. JCNavWaypoint keeps one of these as its
 * required tag 0, so decoding a waypoint goes through this type into JCNaviPOI and then its
 * coordinate.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCNaviSearchPoint extends JceStruct implements Cloneable {
   public static JCNaviPOI cache_theSuper;
   /**
    * The POI this search point carries; readFrom requires it, so every decoded instance sets it
    * from the stream.
    */
   public JCNaviPOI theSuper = null;
   public int location_type_ = 0;
   public String search_id_ = "";
   public int idx_ = 0;

   public JCNaviSearchPoint() {
   }

   public JCNaviSearchPoint(JCNaviPOI theSuper, int location_type_, String search_id_, int idx_) {
      this.theSuper = theSuper;
      this.location_type_ = location_type_;
      this.search_id_ = search_id_;
      this.idx_ = idx_;
   }

   @Override
   public String className() {
      return "navcore.JCNaviSearchPoint";
   }

   public String fullClassName() {
      return "com.tencent.navix.core.common.jce.navcore.JCNaviSearchPoint";
   }

   /**
    * Shallow copy: the clone and the original share one JCNaviPOI.
    */
   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
      }

      return o;
   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.theSuper, "theSuper");
      displayer.display(this.location_type_, "location_type_");
      displayer.display(this.search_id_, "search_id_");
      displayer.display(this.idx_, "idx_");
   }

   @Override
   public void displaySimple(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      // The separators sit between fields, so idx_ as the last one passes false.
      displayer.displaySimple(this.theSuper, true);
      displayer.displaySimple(this.location_type_, true);
      displayer.displaySimple(this.search_id_, true);
      displayer.displaySimple(this.idx_, false);
   }

   @Override
   public boolean equals(Object other) {
      if (other == null) {
         return false;
      } else {
         JCNaviSearchPoint point = (JCNaviSearchPoint)other;
         return JceUtil.equals(this.theSuper, point.theSuper)
            && JceUtil.equals(this.location_type_, point.location_type_)
            && JceUtil.equals(this.search_id_, point.search_id_)
            && JceUtil.equals(this.idx_, point.idx_);
      }
   }

   @Override
   public int hashCode() {
      // Every instance hashes to 0 after the stack trace is printed.
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

   public int getIdx_() {
      return this.idx_;
   }

   public int getLocation_type_() {
      return this.location_type_;
   }

   public String getSearch_id_() {
      return this.search_id_;
   }

   public JCNaviPOI getTheSuper() {
      return this.theSuper;
   }

   @Override
   public void readFrom(JceInputStream stream) {
      // Required: decoding fails when tag 0 is missing.
      this.theSuper = (JCNaviPOI)stream.read(cache_theSuper, 0, true);
      // The ints pass their current values as defaults, so location_type_ and idx_ stay 0 on a
      // fresh object when their tags are absent.
      this.location_type_ = stream.read(this.location_type_, 1, false);
      this.search_id_ = stream.readString(2, false);
      this.idx_ = stream.read(this.idx_, 3, false);
   }

   public void setIdx_(int idx_) {
      this.idx_ = idx_;
   }

   public void setLocation_type_(int location_type_) {
      this.location_type_ = location_type_;
   }

   public void setSearch_id_(String search_id_) {
      this.search_id_ = search_id_;
   }

   public void setTheSuper(JCNaviPOI theSuper) {
      this.theSuper = theSuper;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // Always written, in step with the required read of tag 0.
      stream.write(this.theSuper, 0);
      stream.write(this.location_type_, 1);
      // Only the string is null-checked; the two ints are always written.
      if (this.search_id_ != null) {
         stream.write(this.search_id_, 2);
      }

      stream.write(this.idx_, 3);
   }

   static {
      // Built once at class load as the prototype for tag 0.
      cache_theSuper = new JCNaviPOI();
   }
}
