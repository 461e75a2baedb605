/*
 * Carries a navigation progress snapshot as a JCE struct: remaining distance and time, the
 * current, next and next-next road names, the types of the next two intersections, the distance
 * left to the next one, and a current point index. writeTo emits the nine fields at tags 0 through
 * 8 in declaration order, and readFrom reads the same tags, so the two must change together. The
 * int fields are always written, while the three road names are written only when non-null.
 * equals, display and displaySimple cover all nine fields in the same order.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCNavRoute extends JceStruct implements Cloneable {
   public int remaining_dist_ = 0;
   /**
    * Starts at 1, not 0, so a fresh instance, or one read from a stream that lacks tag 1, reports
    * 1.
    */
   public int remaining_time_ = 1;
   public int next_intersection_type_ = 0;
   public String curr_road_name_;
   public String next_road_name_;
   /**
    * This field and the ones below it, plus the two road names above, get their defaults in the
    * constructors rather than at declaration, so every constructor must set them.
    */
   public int next_intersection_remaining_distance_;
   public int curr_point_idx_;
   public int next_next_intersection_type_;
   public String next_next_road_name_;

   /**
    * The road names start as empty strings, so a default instance writes all three string tags.
    * next_next_intersection_type_ starts at -1, while the other ints set here start at 0.
    */
   public JCNavRoute() {
      this.curr_road_name_ = "";
      this.next_road_name_ = "";
      this.next_intersection_remaining_distance_ = 0;
      this.curr_point_idx_ = 0;
      this.next_next_intersection_type_ = -1;
      this.next_next_road_name_ = "";
   }

   /**
    * Sets the same defaults as the no-arg constructor first, then overwrites every field with the
    * arguments, so the arguments always win. A null road name passed here is kept, and writeTo
    * later leaves it out.
    */
   public JCNavRoute(int remaining_dist_, int remaining_time_, int next_intersection_type_, String curr_road_name_, String next_road_name_, int next_intersection_remaining_distance_, int curr_point_idx_, int next_next_intersection_type_, String next_next_road_name_) {
      this.curr_road_name_ = "";
      this.next_road_name_ = "";
      this.next_intersection_remaining_distance_ = 0;
      this.curr_point_idx_ = 0;
      this.next_next_intersection_type_ = -1;
      this.next_next_road_name_ = "";
      this.remaining_dist_ = remaining_dist_;
      this.remaining_time_ = remaining_time_;
      this.next_intersection_type_ = next_intersection_type_;
      this.curr_road_name_ = curr_road_name_;
      this.next_road_name_ = next_road_name_;
      this.next_intersection_remaining_distance_ = next_intersection_remaining_distance_;
      this.curr_point_idx_ = curr_point_idx_;
      this.next_next_intersection_type_ = next_next_intersection_type_;
      this.next_next_road_name_ = next_next_road_name_;
   }

   /**
    * Uses super.clone(). The String fields are immutable, so sharing them between the clone and
    * the original is harmless.
    */
   public Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   public String className() {
      return "navcore.JCNavRoute";
   }

   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.display(this.remaining_dist_, "remaining_dist_");
      displayer.display(this.remaining_time_, "remaining_time_");
      displayer.display(this.next_intersection_type_, "next_intersection_type_");
      displayer.display(this.curr_road_name_, "curr_road_name_");
      displayer.display(this.next_road_name_, "next_road_name_");
      displayer.display(this.next_intersection_remaining_distance_, "next_intersection_remaining_distance_");
      displayer.display(this.curr_point_idx_, "curr_point_idx_");
      displayer.display(this.next_next_intersection_type_, "next_next_intersection_type_");
      displayer.display(this.next_next_road_name_, "next_next_road_name_");
   }

   /**
    * The flag is true for every field except next_next_road_name_, which ends the row.
    */
   public void displaySimple(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.displaySimple(this.remaining_dist_, true);
      displayer.displaySimple(this.remaining_time_, true);
      displayer.displaySimple(this.next_intersection_type_, true);
      displayer.displaySimple(this.curr_road_name_, true);
      displayer.displaySimple(this.next_road_name_, true);
      displayer.displaySimple(this.next_intersection_remaining_distance_, true);
      displayer.displaySimple(this.curr_point_idx_, true);
      displayer.displaySimple(this.next_next_intersection_type_, true);
      displayer.displaySimple(this.next_next_road_name_, false);
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         JCNavRoute other = (JCNavRoute) o;
         // All nine fields take part in the comparison. The road names go through JceUtil.equals
         // as objects rather than with ==.
         return JceUtil.equals(this.remaining_dist_, other.remaining_dist_) && JceUtil.equals(this.remaining_time_, other.remaining_time_) && JceUtil.equals(this.next_intersection_type_, other.next_intersection_type_) && JceUtil.equals(this.curr_road_name_, other.curr_road_name_) && JceUtil.equals(this.next_road_name_, other.next_road_name_) && JceUtil.equals(this.next_intersection_remaining_distance_, other.next_intersection_remaining_distance_) && JceUtil.equals(this.curr_point_idx_, other.curr_point_idx_) && JceUtil.equals(this.next_next_intersection_type_, other.next_next_intersection_type_) && JceUtil.equals(this.next_next_road_name_, other.next_next_road_name_);
      }
   }

   public String fullClassName() {
      return "com.tencent.navix.core.common.jce.navcore.JCNavRoute";
   }

   public int getCurr_point_idx_() {
      return this.curr_point_idx_;
   }

   public String getCurr_road_name_() {
      return this.curr_road_name_;
   }

   public int getNext_intersection_remaining_distance_() {
      return this.next_intersection_remaining_distance_;
   }

   public int getNext_intersection_type_() {
      return this.next_intersection_type_;
   }

   public int getNext_next_intersection_type_() {
      return this.next_next_intersection_type_;
   }

   public String getNext_next_road_name_() {
      return this.next_next_road_name_;
   }

   public String getNext_road_name_() {
      return this.next_road_name_;
   }

   public int getRemaining_dist_() {
      return this.remaining_dist_;
   }

   public int getRemaining_time_() {
      return this.remaining_time_;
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
    * Int reads fall back to their current value when a tag is missing. For example, a stream with
    * only tags 0 and 2 read into a fresh instance leaves remaining_time_ at 1 and
    * next_next_intersection_type_ at -1.
    */
   public void readFrom(JceInputStream stream) {
      this.remaining_dist_ = stream.read(this.remaining_dist_, 0, false);
      this.remaining_time_ = stream.read(this.remaining_time_, 1, false);
      this.next_intersection_type_ = stream.read(this.next_intersection_type_, 2, false);
      // The string reads take no fallback argument, so on a missing tag the field gets whatever
      // readString returns rather than its earlier value.
      this.curr_road_name_ = stream.readString(3, false);
      this.next_road_name_ = stream.readString(4, false);
      this.next_intersection_remaining_distance_ = stream.read(this.next_intersection_remaining_distance_, 5, false);
      this.curr_point_idx_ = stream.read(this.curr_point_idx_, 6, false);
      this.next_next_intersection_type_ = stream.read(this.next_next_intersection_type_, 7, false);
      this.next_next_road_name_ = stream.readString(8, false);
   }

   public void setCurr_point_idx_(int curr_point_idx_) {
      this.curr_point_idx_ = curr_point_idx_;
   }

   /**
    * Accepts null, in which case writeTo leaves out tag 3.
    */
   public void setCurr_road_name_(String curr_road_name_) {
      this.curr_road_name_ = curr_road_name_;
   }

   public void setNext_intersection_remaining_distance_(int next_intersection_remaining_distance_) {
      this.next_intersection_remaining_distance_ = next_intersection_remaining_distance_;
   }

   public void setNext_intersection_type_(int next_intersection_type_) {
      this.next_intersection_type_ = next_intersection_type_;
   }

   public void setNext_next_intersection_type_(int next_next_intersection_type_) {
      this.next_next_intersection_type_ = next_next_intersection_type_;
   }

   /**
    * Accepts null, in which case writeTo leaves out tag 8.
    */
   public void setNext_next_road_name_(String next_next_road_name_) {
      this.next_next_road_name_ = next_next_road_name_;
   }

   /**
    * Accepts null, in which case writeTo leaves out tag 4.
    */
   public void setNext_road_name_(String next_road_name_) {
      this.next_road_name_ = next_road_name_;
   }

   public void setRemaining_dist_(int remaining_dist_) {
      this.remaining_dist_ = remaining_dist_;
   }

   public void setRemaining_time_(int remaining_time_) {
      this.remaining_time_ = remaining_time_;
   }

   /**
    * Writes in tag order 0 to 8, and a null road name omits its tag. For example, with
    * next_road_name_ null the output carries tags 0 to 3 and then 5 to 8.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.remaining_dist_, 0);
      stream.write(this.remaining_time_, 1);
      stream.write(this.next_intersection_type_, 2);
      // Only the three strings are null-checked, because the int fields cannot be null.
      if(this.curr_road_name_ != null) {
         stream.write(this.curr_road_name_, 3);
      }

      if(this.next_road_name_ != null) {
         stream.write(this.next_road_name_, 4);
      }

      // Tags 5, 6 and 7 follow the optional tag 4 whether or not it was written, so their
      // numbering never shifts.
      stream.write(this.next_intersection_remaining_distance_, 5);
      stream.write(this.curr_point_idx_, 6);
      stream.write(this.next_next_intersection_type_, 7);
      if(this.next_next_road_name_ != null) {
         stream.write(this.next_next_road_name_, 8);
      }

   }
}
