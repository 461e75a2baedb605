/*
 * Holds one traffic-jam record (two ints, a flag, a list of JCRoutePoint and a status int) and
 * converts it to and from the JCE tagged binary format. writeTo emits the fields under tags 0 to
 * 4, and readFrom reads the same tags back. The tag numbers in both methods, and in any peer that
 * exchanges this struct, must therefore stay identical. The static prototype list is filled at
 * class load, before any readFrom can run, so tag 3 has an element type to decode into. equals,
 * display and displaySimple walk the same five fields in tag order.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class JCTrafficJamInfo extends JceStruct implements Cloneable {
   // Prototype list telling the stream which element type to decode for tag 3
   public static ArrayList<JCRoutePoint> cache_route_points_ = new ArrayList<>();

   public int jam_duration_;
   
   public int jam_distance_;
   
   public boolean in_jam_area_;
   
   /**
    * Tag 3; may be null, in which case writeTo leaves the tag out entirely rather than writing an
    * empty list.
    */
   public ArrayList<JCRoutePoint> route_points_;
   
   public int traffic_status_;
   
   /**
    * The scalar defaults here (0, 0, false, 0) are what readFrom keeps when a fresh instance reads
    * a message that lacks those tags.
    */
   public JCTrafficJamInfo() {
      this.jam_duration_ = 0;
      this.jam_distance_ = 0;
      this.in_jam_area_ = false;
      this.route_points_ = null;
      this.traffic_status_ = 0;
   }

   /**
    * Returns the superclass clone, or null when that call throws CloneNotSupportedException.
    */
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

   /**
    * Appends each field under its own name, in tag order, indented to the given level.
    */
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.jam_duration_, "jam_duration_");
      displayer.display(this.jam_distance_, "jam_distance_");
      displayer.display(this.in_jam_area_, "in_jam_area_");
      displayer.display(this.route_points_, "route_points_");
      displayer.display(this.traffic_status_, "traffic_status_");
   }

   /**
    * Same fields without names; the flag is true for all but traffic_status_, the last one, so no
    * separator trails the final value.
    */
   public void displaySimple(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.displaySimple(this.jam_duration_, true);
      displayer.displaySimple(this.jam_distance_, true);
      displayer.displaySimple(this.in_jam_area_, true);
      displayer.displaySimple(this.route_points_, true);
      displayer.displaySimple(this.traffic_status_, false);
   }

   /**
    * Compares the five fields in tag order with JceUtil.equals and stops at the first mismatch; a
    * null argument gives false.
    */
   public boolean equals(Object other) {
      boolean result = false;
      if(other == null) {
         return result;
      } else {
         JCTrafficJamInfo info = (JCTrafficJamInfo)other;
         result = false;
         if(JceUtil.equals(this.jam_duration_, info.jam_duration_)) {
            result = false;
            if(JceUtil.equals(this.jam_distance_, info.jam_distance_)) {
               result = false;
               if(JceUtil.equals(this.in_jam_area_, info.in_jam_area_)) {
                  result = false;
                  if(JceUtil.equals(this.route_points_, info.route_points_)) {
                     result = false;
                     if(JceUtil.equals(this.traffic_status_, info.traffic_status_)) {
                        result = true;
                     }
                  }
               }
            }
         }

         return result;
      }
   }

   public boolean getIn_jam_area_() {
      return this.in_jam_area_;
   }

   public int getJam_distance_() {
      return this.jam_distance_;
   }

   public int getJam_duration_() {
      return this.jam_duration_;
   }

   public ArrayList<JCRoutePoint> getRoute_points_() {
      return this.route_points_;
   }

   public int getTraffic_status_() {
      return this.traffic_status_;
   }

   /**
    * Every instance hashes to 0, and each call prints a stack trace first, so hash-based
    * collections put all instances in one bucket.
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
    * Each scalar read passes the field's current value, which the stream hands back when the
    * optional tag is absent; the list read takes its element type from cache_route_points_ instead
    * of from the field.
    */
   public void readFrom(JceInputStream stream) {
      this.jam_duration_ = stream.read(this.jam_duration_, 0, false);
      this.jam_distance_ = stream.read(this.jam_distance_, 1, false);
      this.in_jam_area_ = stream.read(this.in_jam_area_, 2, false);
      this.route_points_ = (ArrayList)stream.read(cache_route_points_, 3, false);
      this.traffic_status_ = stream.read(this.traffic_status_, 4, false);
   }

   public void setIn_jam_area_(boolean in_jam_area_) {
      this.in_jam_area_ = in_jam_area_;
   }

   public void setJam_distance_(int jam_distance_) {
      this.jam_distance_ = jam_distance_;
   }

   public void setJam_duration_(int jam_duration_) {
      this.jam_duration_ = jam_duration_;
   }

   public void setRoute_points_(ArrayList<JCRoutePoint> route_points_) {
      this.route_points_ = route_points_;
   }

   public void setTraffic_status_(int traffic_status_) {
      this.traffic_status_ = traffic_status_;
   }

   /**
    * Scalars are always written, even when zero; only a null route_points_ omits its tag.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.jam_duration_, 0);
      stream.write(this.jam_distance_, 1);
      stream.write(this.in_jam_area_, 2);
      if(this.route_points_ != null) {
         stream.write(this.route_points_, 3);
      }

      stream.write(this.traffic_status_, 4);
   }

   static {
      // A single default JCRoutePoint serves as the prototype; this static block runs at class
      // load, so the list is ready before the first readFrom.
      cache_route_points_.add(new JCRoutePoint());
   }

   /**
    * Resets every field to its default and then overwrites all five with the arguments, so the
    * defaults never survive; the list is stored by reference.
    */
   public JCTrafficJamInfo(int jam_duration_, int jam_distance_, boolean in_jam_area_, ArrayList<JCRoutePoint> route_points_, int traffic_status_) {
      this.jam_duration_ = 0;
      this.jam_distance_ = 0;
      this.in_jam_area_ = false;
      this.route_points_ = null;
      this.traffic_status_ = 0;
      this.jam_duration_ = jam_duration_;
      this.jam_distance_ = jam_distance_;
      this.in_jam_area_ = in_jam_area_;
      this.route_points_ = route_points_;
      this.traffic_status_ = traffic_status_;
   }

   /**
    * JCE struct name with the navcore namespace prefix, while fullClassName returns the Java
    * package path.
    */
   public String className() {
      return "navcore.JCTrafficJamInfo";
   }

   public String fullClassName() {
      return "com.tencent.navix.core.common.jce.navcore.JCTrafficJamInfo";
   }
}
