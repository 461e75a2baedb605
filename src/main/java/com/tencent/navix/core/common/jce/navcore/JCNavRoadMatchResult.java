/*
 * Describes one road-match outcome as a JCE struct: a match status, the matched location, the road
 * grade and kind, and the road direction. writeTo emits these at tags 0 through 4 in that order
 * and readFrom reads the same tags back, so both methods must keep the same numbering. Only the
 * location is nested and nullable: writeTo skips it when it is null, while the four numeric fields
 * are always written. The static cache_mactch_location_ instance tells the decoder which struct
 * type to build for tag 1.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCNavRoadMatchResult extends JceStruct implements Cloneable {
   public static int cache_match_status_;
   /**
    * Prototype passed to stream.read for tag 1. It is built once in the static block and shared by
    * all instances.
    */
   public static JCLocation cache_mactch_location_;
   public static int cache_road_grade_;
   public static int cache_road_kind_;
   public int match_status_ = 0;
   public JCLocation mactch_location_ = null;
   public int road_grade_ = 0;
   public int road_kind_ = 0;
   /**
    * Held as a double and written at tag 4, the only non-integer field in this struct.
    */
   public double road_dir_ = 0.0D;

   static {
      cache_mactch_location_ = new JCLocation();
      cache_road_grade_ = 0;
      cache_road_kind_ = 0;
   }

   public JCNavRoadMatchResult() {}

   /**
    * Takes the location by reference, so the caller's JCLocation object becomes part of this
    * struct.
    */
   public JCNavRoadMatchResult(int match_status_, JCLocation mactch_location_, int road_grade_, int road_kind_, double road_dir_) {
      this.match_status_ = match_status_;
      this.mactch_location_ = mactch_location_;
      this.road_grade_ = road_grade_;
      this.road_kind_ = road_kind_;
      this.road_dir_ = road_dir_;
   }

   public Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   public String className() {
      return "navcore.JCNavRoadMatchResult";
   }

   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.display(this.match_status_, "match_status_");
      displayer.display(this.mactch_location_, "mactch_location_");
      displayer.display(this.road_grade_, "road_grade_");
      displayer.display(this.road_kind_, "road_kind_");
      displayer.display(this.road_dir_, "road_dir_");
   }

   /**
    * Every field except road_dir_ passes true as the flag, so road_dir_ is the only one written
    * with it false.
    */
   public void displaySimple(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.displaySimple(this.match_status_, true);
      displayer.displaySimple(this.mactch_location_, true);
      displayer.displaySimple(this.road_grade_, true);
      displayer.displaySimple(this.road_kind_, true);
      displayer.displaySimple(this.road_dir_, false);
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         JCNavRoadMatchResult other = (JCNavRoadMatchResult) o;
         // All five fields must match. The && chain stops at the first field that differs, checked
         // in declaration order.
         return JceUtil.equals(this.match_status_, other.match_status_) && JceUtil.equals(this.mactch_location_, other.mactch_location_) && JceUtil.equals(this.road_grade_, other.road_grade_) && JceUtil.equals(this.road_kind_, other.road_kind_) && JceUtil.equals(this.road_dir_, other.road_dir_);
      }
   }

   public String fullClassName() {
      return "com.tencent.navix.core.common.jce.navcore.JCNavRoadMatchResult";
   }

   public JCLocation getMactch_location_() {
      return this.mactch_location_;
   }

   public int getMatch_status_() {
      return this.match_status_;
   }

   public double getRoad_dir_() {
      return this.road_dir_;
   }

   public int getRoad_grade_() {
      return this.road_grade_;
   }

   public int getRoad_kind_() {
      return this.road_kind_;
   }

   public int hashCode() {
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

   /**
    * Each read falls back to the current field value when its tag is missing. For example, a
    * stream carrying only tags 0 and 4 leaves road_grade_ and road_kind_ at 0 on a fresh instance.
    */
   public void readFrom(JceInputStream stream) {
      this.match_status_ = stream.read(this.match_status_, 0, false);
      // On this path the decoded JCLocation is built from the shared cache_mactch_location_
      // prototype instead of the instance's own field.
      this.mactch_location_ = (JCLocation)stream.read(cache_mactch_location_, 1, false);
      this.road_grade_ = stream.read(this.road_grade_, 2, false);
      this.road_kind_ = stream.read(this.road_kind_, 3, false);
      this.road_dir_ = stream.read(this.road_dir_, 4, false);
   }

   public void setMactch_location_(JCLocation mactch_location_) {
      this.mactch_location_ = mactch_location_;
   }

   public void setMatch_status_(int match_status_) {
      this.match_status_ = match_status_;
   }

   public void setRoad_dir_(double road_dir_) {
      this.road_dir_ = road_dir_;
   }

   public void setRoad_grade_(int road_grade_) {
      this.road_grade_ = road_grade_;
   }

   public void setRoad_kind_(int road_kind_) {
      this.road_kind_ = road_kind_;
   }

   /**
    * Tag 1 is skipped for a null location, so the output can go from tag 0 straight to tag 2. The
    * other four fields are always present.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.match_status_, 0);
      if(this.mactch_location_ != null) {
         stream.write(this.mactch_location_, 1);
      }

      stream.write(this.road_grade_, 2);
      stream.write(this.road_kind_, 3);
      stream.write(this.road_dir_, 4);
   }
}
