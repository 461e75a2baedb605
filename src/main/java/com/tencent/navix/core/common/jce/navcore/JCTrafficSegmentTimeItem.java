/*
 * Pairs a traffic time in seconds with a segment index and encodes them as JCE tags 0 and 1.
 * Instances make up tag 9 of JCTrafficRefreshItem, which holds them in segment_time_items_ and
 * decodes them through its prototype list. Neither field is ever omitted on write, and a fresh
 * instance reads a missing tag back as 0.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCTrafficSegmentTimeItem extends JceStruct implements Cloneable {
   public int traffic_time_sec_;
   public int segment_index_;

   public JCTrafficSegmentTimeItem() {
      this.traffic_time_sec_ = 0;
      this.segment_index_ = 0;
   }

   public Object clone() {
      Object fallback = null;

      Object copy;
      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         copy = fallback;
         return copy;
      }

      return copy;
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.traffic_time_sec_, "traffic_time_sec_");
      displayer.display(this.segment_index_, "segment_index_");
   }

   /**
    * The separator flag is true only for the first value, so segment_index_ ends the output.
    */
   public void displaySimple(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.displaySimple(this.traffic_time_sec_, true);
      displayer.displaySimple(this.segment_index_, false);
   }

   /**
    * Null gives false; otherwise both ints must match, time first and then index.
    */
   public boolean equals(Object other) {
      boolean result = false;
      if(other == null) {
         return result;
      } else {
         JCTrafficSegmentTimeItem item = (JCTrafficSegmentTimeItem)other;
         result = false;
         if(JceUtil.equals(this.traffic_time_sec_, item.traffic_time_sec_)) {
            result = false;
            if(JceUtil.equals(this.segment_index_, item.segment_index_)) {
               result = true;
            }
         }

         return result;
      }
   }

   public int getSegment_index_() {
      return this.segment_index_;
   }

   public int getTraffic_time_sec_() {
      return this.traffic_time_sec_;
   }

   /**
    * Always 0, printed stack trace included, for every instance.
    */
   public int hashCode() {
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

   /**
    * Reads tag 0 then tag 1; the current field values are the fallbacks for absent tags.
    */
   public void readFrom(JceInputStream stream) {
      this.traffic_time_sec_ = stream.read(this.traffic_time_sec_, 0, false);
      this.segment_index_ = stream.read(this.segment_index_, 1, false);
   }

   public void setSegment_index_(int segment_index_) {
      this.segment_index_ = segment_index_;
   }

   public void setTraffic_time_sec_(int traffic_time_sec_) {
      this.traffic_time_sec_ = traffic_time_sec_;
   }

   /**
    * Both tags are written unconditionally, including zeros, in the same order readFrom expects.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.traffic_time_sec_, 0);
      stream.write(this.segment_index_, 1);
   }

   /**
    * The zero defaults are set and then immediately replaced by the two arguments.
    */
   public JCTrafficSegmentTimeItem(int traffic_time_sec_, int segment_index_) {
      this.traffic_time_sec_ = 0;
      this.segment_index_ = 0;
      this.traffic_time_sec_ = traffic_time_sec_;
      this.segment_index_ = segment_index_;
   }

   public String className() {
      return "navcore.JCTrafficSegmentTimeItem";
   }

   public String fullClassName() {
      return "com.tencent.navix.core.common.jce.navcore.JCTrafficSegmentTimeItem";
   }
}
