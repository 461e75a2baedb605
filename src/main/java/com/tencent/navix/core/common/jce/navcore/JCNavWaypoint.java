/*
 * Holds one navigation waypoint as a JCE struct: the original search point, the route point it was
 * matched to, and two ints named time_ and distance_. readFrom and writeTo move these four fields
 * through tagged JCE streams under tags 0 to 3. The two static cache instances are passed to the
 * input stream as prototypes that select which struct class is decoded at tags 0 and 1. display
 * and displaySimple print the same fields in tag order, and equals compares all four through
 * JceUtil.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCNavWaypoint extends JceStruct implements Cloneable {
   /**
    * Shared prototype, built once in the static block and used only to tell the stream which type
    * to decode; readFrom never stores it in an instance.
    */
   public static JCNaviSearchPoint cache_orig_search_point_;
   public static JCRoutePoint cache_adsorb_route_point_;
   public JCNaviSearchPoint orig_search_point_ = null;
   public JCRoutePoint adsorb_route_point_ = null;
   public int time_ = 0;
   public int distance_ = 0;

   public JCNavWaypoint() {
   }

   public JCNavWaypoint(JCNaviSearchPoint orig_search_point_, JCRoutePoint adsorb_route_point_, int time_, int distance_) {
      this.orig_search_point_ = orig_search_point_;
      this.adsorb_route_point_ = adsorb_route_point_;
      this.time_ = time_;
      this.distance_ = distance_;
   }

   @Override
   public String className() {
      return "navcore.JCNavWaypoint";
   }

   public String fullClassName() {
      return "com.tencent.navix.core.common.jce.navcore.JCNavWaypoint";
   }

   /**
    * super.clone copies fields shallowly, so a clone shares the same search point and route point
    * objects with the original.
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
      displayer.display(this.orig_search_point_, "orig_search_point_");
      displayer.display(this.adsorb_route_point_, "adsorb_route_point_");
      displayer.display(this.time_, "time_");
      displayer.display(this.distance_, "distance_");
   }

   @Override
   public void displaySimple(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      // Each call but the last passes true so a separator follows that field; distance_ passes
      // false because nothing comes after it.
      displayer.displaySimple(this.orig_search_point_, true);
      displayer.displaySimple(this.adsorb_route_point_, true);
      displayer.displaySimple(this.time_, true);
      displayer.displaySimple(this.distance_, false);
   }

   @Override
   public boolean equals(Object other) {
      if (other == null) {
         return false;
      } else {
         JCNavWaypoint waypoint = (JCNavWaypoint)other;
         return JceUtil.equals(this.orig_search_point_, waypoint.orig_search_point_)
            && JceUtil.equals(this.adsorb_route_point_, waypoint.adsorb_route_point_)
            && JceUtil.equals(this.time_, waypoint.time_)
            && JceUtil.equals(this.distance_, waypoint.distance_);
      }
   }

   @Override
   public int hashCode() {
      // Returns 0 for every instance after printing the caught exception's stack trace; equal
      // waypoints therefore always share a hash.
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

   public JCRoutePoint getAdsorb_route_point_() {
      return this.adsorb_route_point_;
   }

   public int getDistance_() {
      return this.distance_;
   }

   public JCNaviSearchPoint getOrig_search_point_() {
      return this.orig_search_point_;
   }

   public int getTime_() {
      return this.time_;
   }

   @Override
   public void readFrom(JceInputStream stream) {
      // Tag 0 is read as required, so a stream without it fails to decode; tags 1 to 3 are
      // optional.
      this.orig_search_point_ = (JCNaviSearchPoint)stream.read(cache_orig_search_point_, 0, true);
      this.adsorb_route_point_ = (JCRoutePoint)stream.read(cache_adsorb_route_point_, 1, false);
      // The current value is passed as the default, so an absent tag leaves time_ at 0 on a fresh
      // object and distance_ likewise.
      this.time_ = stream.read(this.time_, 2, false);
      this.distance_ = stream.read(this.distance_, 3, false);
   }

   public void setAdsorb_route_point_(JCRoutePoint adsorb_route_point_) {
      this.adsorb_route_point_ = adsorb_route_point_;
   }

   public void setDistance_(int distance_) {
      this.distance_ = distance_;
   }

   public void setOrig_search_point_(JCNaviSearchPoint orig_search_point_) {
      this.orig_search_point_ = orig_search_point_;
   }

   public void setTime_(int time_) {
      this.time_ = time_;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // Tag 0 is written without a null check, matching the required read, while tag 1 is left out
      // of the output when adsorb_route_point_ is null.
      stream.write(this.orig_search_point_, 0);
      if (this.adsorb_route_point_ != null) {
         stream.write(this.adsorb_route_point_, 1);
      }

      stream.write(this.time_, 2);
      stream.write(this.distance_, 3);
   }

   static {
      // Runs once at class load, before any readFrom can use the prototypes.
      cache_orig_search_point_ = new JCNaviSearchPoint();
      cache_adsorb_route_point_ = new JCRoutePoint();
   }
}
