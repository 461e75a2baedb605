/*
 * Represents a marker on a non-motor route as a JCE struct holding a distance, a coordinate and a
 * from value at tags 0 to 2. writeTo writes all three tags with no null checks. readFrom requires
 * tags 0 and 1 and treats tag 2 as optional, so a round trip depends on latlon_ being set before
 * writeTo. cache_latlon_ is the static prototype used to decode the coordinate.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCNonMotorMarker extends JceStruct implements Cloneable {
   public static JCLatLon cache_latlon_;
   public int distance_ = 0;
   /**
    * Required on read at tag 1, so after a successful readFrom it holds a decoded coordinate.
    */
   public JCLatLon latlon_ = null;
   public int from_ = 0;

   public JCNonMotorMarker() {
   }

   public JCNonMotorMarker(int distance_, JCLatLon latlon_, int from_) {
      this.distance_ = distance_;
      this.latlon_ = latlon_;
      this.from_ = from_;
   }

   @Override
   public String className() {
      return "navcore.JCNonMotorMarker";
   }

   public String fullClassName() {
      return "com.tencent.navix.core.common.jce.navcore.JCNonMotorMarker";
   }

   /**
    * Shallow copy that shares latlon_ with the original.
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
      displayer.display(this.distance_, "distance_");
      displayer.display(this.latlon_, "latlon_");
      displayer.display(this.from_, "from_");
   }

   @Override
   public void displaySimple(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.displaySimple(this.distance_, true);
      displayer.displaySimple(this.latlon_, true);
      displayer.displaySimple(this.from_, false);
   }

   @Override
   public boolean equals(Object other) {
      if (other == null) {
         return false;
      } else {
         JCNonMotorMarker marker = (JCNonMotorMarker)other;
         // Compared in tag order, starting with the int distance.
         return JceUtil.equals(this.distance_, marker.distance_)
            && JceUtil.equals(this.latlon_, marker.latlon_)
            && JceUtil.equals(this.from_, marker.from_);
      }
   }

   @Override
   public int hashCode() {
      // Every marker gets hash 0 after the stack trace is printed.
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

   public int getDistance_() {
      return this.distance_;
   }

   public int getFrom_() {
      return this.from_;
   }

   public JCLatLon getLatlon_() {
      return this.latlon_;
   }

   @Override
   public void readFrom(JceInputStream stream) {
      // Both tag 0 and tag 1 are required; if either is missing, decoding the marker fails.
      this.distance_ = stream.read(this.distance_, 0, true);
      this.latlon_ = (JCLatLon)stream.read(cache_latlon_, 1, true);
      // Optional, so from_ keeps its current value, 0 on a fresh marker, when the tag is absent.
      this.from_ = stream.read(this.from_, 2, false);
   }

   public void setDistance_(int distance_) {
      this.distance_ = distance_;
   }

   public void setFrom_(int from_) {
      this.from_ = from_;
   }

   public void setLatlon_(JCLatLon latlon_) {
      this.latlon_ = latlon_;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // All three tags are written with no null check, so the output always has tags 0 to 2.
      stream.write(this.distance_, 0);
      stream.write(this.latlon_, 1);
      stream.write(this.from_, 2);
   }

   static {
      // Prototype created once at class load for decoding tag 1.
      cache_latlon_ = new JCLatLon();
   }
}
