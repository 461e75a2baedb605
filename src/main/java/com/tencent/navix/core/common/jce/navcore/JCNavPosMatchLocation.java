/*
 * Pairs a raw location with its road-match result as a JCE struct so that both cross a JCE stream
 * together. writeTo emits orig_location_ at tag 0 and road_match_result_ at tag 1, each only when
 * it is non-null. readFrom decodes the same tags, using shared static prototypes to tell the
 * stream which struct type to build. equals and the two display methods walk the two nested
 * structs in the same order.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCNavPosMatchLocation extends JceStruct implements Cloneable {
   /**
    * Static prototypes passed to stream.read in readFrom tell the decoder which struct class to
    * build for tags 0 and 1. They are created once in the static block and shared by every
    * instance.
    */
   public static JCLocation cache_orig_location_;
   public static JCNavRoadMatchResult cache_road_match_result_;
   public JCLocation orig_location_ = null;
   public JCNavRoadMatchResult road_match_result_ = null;

   static {
      cache_orig_location_ = new JCLocation();
      cache_road_match_result_ = new JCNavRoadMatchResult();
   }

   public JCNavPosMatchLocation() {}

   /**
    * Stores both structs by reference, so the caller's objects become part of this one.
    */
   public JCNavPosMatchLocation(JCLocation orig_location_, JCNavRoadMatchResult road_match_result_) {
      this.orig_location_ = orig_location_;
      this.road_match_result_ = road_match_result_;
   }

   /**
    * Uses super.clone() and does not copy the nested structs here, so the clone refers to the same
    * location and match-result objects.
    */
   public Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   public String className() {
      return "navcore.JCNavPosMatchLocation";
   }

   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.display(this.orig_location_, "orig_location_");
      displayer.display(this.road_match_result_, "road_match_result_");
   }

   public void displaySimple(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.displaySimple(this.orig_location_, true);
      displayer.displaySimple(this.road_match_result_, false);
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         JCNavPosMatchLocation other = (JCNavPosMatchLocation) o;
         return JceUtil.equals(this.orig_location_, other.orig_location_) && JceUtil.equals(this.road_match_result_, other.road_match_result_);
      }
   }

   public String fullClassName() {
      return "com.tencent.navix.core.common.jce.navcore.JCNavPosMatchLocation";
   }

   public JCLocation getOrig_location_() {
      return this.orig_location_;
   }

   public JCNavRoadMatchResult getRoad_match_result_() {
      return this.road_match_result_;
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
    * Reads must use the same tags as writeTo. Both are read as optional, because a message written
    * by writeTo with a null field simply lacks that tag.
    */
   public void readFrom(JceInputStream stream) {
      this.orig_location_ = (JCLocation)stream.read(cache_orig_location_, 0, false);
      this.road_match_result_ = (JCNavRoadMatchResult)stream.read(cache_road_match_result_, 1, false);
   }

   public void setOrig_location_(JCLocation orig_location_) {
      this.orig_location_ = orig_location_;
   }

   public void setRoad_match_result_(JCNavRoadMatchResult road_match_result_) {
      this.road_match_result_ = road_match_result_;
   }

   /**
    * Null fields are skipped instead of written, so the output may hold tag 1 without tag 0.
    * Readers must treat each tag as optional, as readFrom does.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.orig_location_ != null) {
         stream.write(this.orig_location_, 0);
      }

      if(this.road_match_result_ != null) {
         stream.write(this.road_match_result_, 1);
      }

   }
}
