/*
 * Carries one traffic-refresh result for a route: an id string, two response flags, several int
 * measures, four optional lists of nested structs and a refresh interval, encoded in the JCE
 * tagged format. writeTo emits tags 0 to 12 in order and readFrom reads the same tags. Adding or
 * renumbering a field therefore means changing both methods, equals, both display methods and the
 * full constructor together. The four static prototype lists are filled at class load by the
 * inline initializer and the static block, so they are ready before any readFrom. Tags 10 and 11
 * share the element type JCRouteTrafficItem but are kept as separate lists.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class JCTrafficRefreshItem extends JceStruct implements Cloneable {
   // Prototype lists telling the stream which element types to decode for tags 8 to 11
   public static ArrayList<JCWaypointTrafficItem> cache_waypoint_traffic_items_ = new ArrayList<>();
   /**
    * Created in the static block below, unlike the tag 8 list, which is created inline; both exist
    * before any instance can call readFrom.
    */
   public static ArrayList<JCTrafficSegmentTimeItem> cache_segment_time_items_;
   public static ArrayList<JCRouteTrafficItem> cache_route_traffic_items_;
   /**
    * Holds the same element type as cache_route_traffic_items_, so tags 10 and 11 decode
    * identically and only the tag number tells them apart.
    */
   public static ArrayList<JCRouteTrafficItem> cache_route_point_event_items_;
   public String route_id_;
   /**
    * Tags 1 and 2 default to true, and readFrom keeps the current value when a tag is missing. A
    * fresh instance reading a message without them therefore ends up with true, not false.
    */
   public boolean time_rsp_suc_;
   public boolean event_rsp_suc_;
   /**
    * Tags 3 to 7, all defaulting to 0; no range check is applied anywhere in this class, so any
    * int, negative included, goes straight to the wire.
    */
   public int traffic_time_sec_;
   public int jam_time_seconds_;
   public int jam_len_meters_;
   public int jam_start_idx_;
   public int jam_end_idx_;
   /**
    * Tags 8 to 11; each may be null, and writeTo then leaves that tag out.
    */
   public ArrayList<JCWaypointTrafficItem> waypoint_traffic_items_;
   public ArrayList<JCTrafficSegmentTimeItem> segment_time_items_;
   public ArrayList<JCRouteTrafficItem> route_traffic_items_;
   public ArrayList<JCRouteTrafficItem> route_point_event_items_;
   /**
    * Tag 12; its default of 60 is also the value a fresh instance keeps when the tag is absent
    * from the input.
    */
   public int next_refresh_interval_;

   /**
    * route_id_ starts as an empty string, but writeTo omits tag 0 only when the id is null, so a
    * default instance still writes an empty id.
    */
   public JCTrafficRefreshItem() {
      this.route_id_ = "";
      this.time_rsp_suc_ = true;
      this.event_rsp_suc_ = true;
      this.traffic_time_sec_ = 0;
      this.jam_time_seconds_ = 0;
      this.jam_len_meters_ = 0;
      this.jam_start_idx_ = 0;
      this.jam_end_idx_ = 0;
      this.waypoint_traffic_items_ = null;
      this.segment_time_items_ = null;
      this.route_traffic_items_ = null;
      this.route_point_event_items_ = null;
      this.next_refresh_interval_ = 60;
   }

   /**
    * Returns the superclass clone, or null instead of an exception when CloneNotSupportedException
    * is thrown.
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
    * Labels each of the 13 fields with its name, in tag order; list fields are handed to the
    * displayer whole, whether null or not.
    */
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.route_id_, "route_id_");
      displayer.display(this.time_rsp_suc_, "time_rsp_suc_");
      displayer.display(this.event_rsp_suc_, "event_rsp_suc_");
      displayer.display(this.traffic_time_sec_, "traffic_time_sec_");
      displayer.display(this.jam_time_seconds_, "jam_time_seconds_");
      displayer.display(this.jam_len_meters_, "jam_len_meters_");
      displayer.display(this.jam_start_idx_, "jam_start_idx_");
      displayer.display(this.jam_end_idx_, "jam_end_idx_");
      displayer.display(this.waypoint_traffic_items_, "waypoint_traffic_items_");
      displayer.display(this.segment_time_items_, "segment_time_items_");
      displayer.display(this.route_traffic_items_, "route_traffic_items_");
      displayer.display(this.route_point_event_items_, "route_point_event_items_");
      displayer.display(this.next_refresh_interval_, "next_refresh_interval_");
   }

   /**
    * Unlabelled variant; every call but the last passes true, so next_refresh_interval_ is the
    * only value without a trailing separator.
    */
   public void displaySimple(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.displaySimple(this.route_id_, true);
      displayer.displaySimple(this.time_rsp_suc_, true);
      displayer.displaySimple(this.event_rsp_suc_, true);
      displayer.displaySimple(this.traffic_time_sec_, true);
      displayer.displaySimple(this.jam_time_seconds_, true);
      displayer.displaySimple(this.jam_len_meters_, true);
      displayer.displaySimple(this.jam_start_idx_, true);
      displayer.displaySimple(this.jam_end_idx_, true);
      displayer.displaySimple(this.waypoint_traffic_items_, true);
      displayer.displaySimple(this.segment_time_items_, true);
      displayer.displaySimple(this.route_traffic_items_, true);
      displayer.displaySimple(this.route_point_event_items_, true);
      displayer.displaySimple(this.next_refresh_interval_, false);
   }

   /**
    * Checks all 13 fields in tag order and sets true only when the last one,
    * next_refresh_interval_, also matches. result stays false at every earlier mismatch, and a
    * null argument gives false at once.
    */
   public boolean equals(Object other) {
      boolean result;
      boolean unequal = false;
      if(other == null) {
         result = unequal;
      } else {
         JCTrafficRefreshItem item = (JCTrafficRefreshItem)other;
         result = unequal;
         if(JceUtil.equals(this.route_id_, item.route_id_)) {
            result = unequal;
            if(JceUtil.equals(this.time_rsp_suc_, item.time_rsp_suc_)) {
               result = unequal;
               if(JceUtil.equals(this.event_rsp_suc_, item.event_rsp_suc_)) {
                  result = unequal;
                  if(JceUtil.equals(this.traffic_time_sec_, item.traffic_time_sec_)) {
                     result = unequal;
                     if(JceUtil.equals(this.jam_time_seconds_, item.jam_time_seconds_)) {
                        result = unequal;
                        if(JceUtil.equals(this.jam_len_meters_, item.jam_len_meters_)) {
                           result = unequal;
                           if(JceUtil.equals(this.jam_start_idx_, item.jam_start_idx_)) {
                              result = unequal;
                              if(JceUtil.equals(this.jam_end_idx_, item.jam_end_idx_)) {
                                 result = unequal;
                                 if(JceUtil.equals(this.waypoint_traffic_items_, item.waypoint_traffic_items_)) {
                                    result = unequal;
                                    if(JceUtil.equals(this.segment_time_items_, item.segment_time_items_)) {
                                       result = unequal;
                                       if(JceUtil.equals(this.route_traffic_items_, item.route_traffic_items_)) {
                                          result = unequal;
                                          if(JceUtil.equals(this.route_point_event_items_, item.route_point_event_items_)) {
                                             result = unequal;
                                             if(JceUtil.equals(this.next_refresh_interval_, item.next_refresh_interval_)) {
                                                result = true;
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      return result;
   }

   public boolean getEvent_rsp_suc_() {
      return this.event_rsp_suc_;
   }

   public int getJam_end_idx_() {
      return this.jam_end_idx_;
   }

   public int getJam_len_meters_() {
      return this.jam_len_meters_;
   }

   public int getJam_start_idx_() {
      return this.jam_start_idx_;
   }

   public int getJam_time_seconds_() {
      return this.jam_time_seconds_;
   }

   public int getNext_refresh_interval_() {
      return this.next_refresh_interval_;
   }

   public String getRoute_id_() {
      return this.route_id_;
   }

   public ArrayList<JCRouteTrafficItem> getRoute_point_event_items_() {
      return this.route_point_event_items_;
   }

   public ArrayList<JCRouteTrafficItem> getRoute_traffic_items_() {
      return this.route_traffic_items_;
   }

   public ArrayList<JCTrafficSegmentTimeItem> getSegment_time_items_() {
      return this.segment_time_items_;
   }

   public boolean getTime_rsp_suc_() {
      return this.time_rsp_suc_;
   }

   public int getTraffic_time_sec_() {
      return this.traffic_time_sec_;
   }

   public ArrayList<JCWaypointTrafficItem> getWaypoint_traffic_items_() {
      return this.waypoint_traffic_items_;
   }

   /**
    * Returns 0 for every instance after printing a stack trace, so equal items share a hash but
    * all items collide.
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
    * Reads tags 0 to 12 in ascending order, matching writeTo. Scalars fall back to the value
    * already in the field, and the lists decode into the element type of the matching static
    * prototype list.
    */
   public void readFrom(JceInputStream stream) {
      // No current value is passed here, so whatever readString yields for a missing tag replaces
      // the empty-string default.
      this.route_id_ = stream.readString(0, false);
      this.time_rsp_suc_ = stream.read(this.time_rsp_suc_, 1, false);
      this.event_rsp_suc_ = stream.read(this.event_rsp_suc_, 2, false);
      this.traffic_time_sec_ = stream.read(this.traffic_time_sec_, 3, false);
      this.jam_time_seconds_ = stream.read(this.jam_time_seconds_, 4, false);
      this.jam_len_meters_ = stream.read(this.jam_len_meters_, 5, false);
      this.jam_start_idx_ = stream.read(this.jam_start_idx_, 6, false);
      this.jam_end_idx_ = stream.read(this.jam_end_idx_, 7, false);
      this.waypoint_traffic_items_ = (ArrayList)stream.read(cache_waypoint_traffic_items_, 8, false);
      this.segment_time_items_ = (ArrayList)stream.read(cache_segment_time_items_, 9, false);
      this.route_traffic_items_ = (ArrayList)stream.read(cache_route_traffic_items_, 10, false);
      this.route_point_event_items_ = (ArrayList)stream.read(cache_route_point_event_items_, 11, false);
      this.next_refresh_interval_ = stream.read(this.next_refresh_interval_, 12, false);
   }

   public void setEvent_rsp_suc_(boolean event_rsp_suc_) {
      this.event_rsp_suc_ = event_rsp_suc_;
   }

   public void setJam_end_idx_(int jam_end_idx_) {
      this.jam_end_idx_ = jam_end_idx_;
   }

   public void setJam_len_meters_(int jam_len_meters_) {
      this.jam_len_meters_ = jam_len_meters_;
   }

   public void setJam_start_idx_(int jam_start_idx_) {
      this.jam_start_idx_ = jam_start_idx_;
   }

   public void setJam_time_seconds_(int jam_time_seconds_) {
      this.jam_time_seconds_ = jam_time_seconds_;
   }

   public void setNext_refresh_interval_(int next_refresh_interval_) {
      this.next_refresh_interval_ = next_refresh_interval_;
   }

   public void setRoute_id_(String route_id_) {
      this.route_id_ = route_id_;
   }

   public void setRoute_point_event_items_(ArrayList<JCRouteTrafficItem> route_point_event_items_) {
      this.route_point_event_items_ = route_point_event_items_;
   }

   public void setRoute_traffic_items_(ArrayList<JCRouteTrafficItem> route_traffic_items_) {
      this.route_traffic_items_ = route_traffic_items_;
   }

   public void setSegment_time_items_(ArrayList<JCTrafficSegmentTimeItem> segment_time_items_) {
      this.segment_time_items_ = segment_time_items_;
   }

   public void setTime_rsp_suc_(boolean time_rsp_suc_) {
      this.time_rsp_suc_ = time_rsp_suc_;
   }

   public void setTraffic_time_sec_(int traffic_time_sec_) {
      this.traffic_time_sec_ = traffic_time_sec_;
   }

   public void setWaypoint_traffic_items_(ArrayList<JCWaypointTrafficItem> waypoint_traffic_items_) {
      this.waypoint_traffic_items_ = waypoint_traffic_items_;
   }

   /**
    * Writes tags 0 to 12 in ascending order. Booleans and ints are always written, even at their
    * defaults, while tag 0 and tags 8 to 11 are skipped when null, so a reader sees those as
    * absent.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.route_id_ != null) {
         stream.write(this.route_id_, 0);
      }

      stream.write(this.time_rsp_suc_, 1);
      stream.write(this.event_rsp_suc_, 2);
      stream.write(this.traffic_time_sec_, 3);
      stream.write(this.jam_time_seconds_, 4);
      stream.write(this.jam_len_meters_, 5);
      stream.write(this.jam_start_idx_, 6);
      stream.write(this.jam_end_idx_, 7);
      if(this.waypoint_traffic_items_ != null) {
         stream.write(this.waypoint_traffic_items_, 8);
      }

      if(this.segment_time_items_ != null) {
         stream.write(this.segment_time_items_, 9);
      }

      if(this.route_traffic_items_ != null) {
         stream.write(this.route_traffic_items_, 10);
      }

      if(this.route_point_event_items_ != null) {
         stream.write(this.route_point_event_items_, 11);
      }

      stream.write(this.next_refresh_interval_, 12);
   }

   static {
      // Fills each prototype list with one default element; tags 10 and 11 get separate
      // JCRouteTrafficItem instances.
      cache_waypoint_traffic_items_.add(new JCWaypointTrafficItem());
      cache_segment_time_items_ = new ArrayList<>();
      cache_segment_time_items_.add(new JCTrafficSegmentTimeItem());
      cache_route_traffic_items_ = new ArrayList<>();
      cache_route_traffic_items_.add(new JCRouteTrafficItem());
      cache_route_point_event_items_ = new ArrayList<>();
      cache_route_point_event_items_.add(new JCRouteTrafficItem());
   }

   /**
    * All 13 fields are first set to the no-argument defaults and then overwritten from the
    * arguments. Every default is replaced, even by null, and lists are kept by reference.
    */
   public JCTrafficRefreshItem(String route_id_, boolean time_rsp_suc_, boolean event_rsp_suc_, int traffic_time_sec_, int jam_time_seconds_, int jam_len_meters_, int jam_start_idx_, int jam_end_idx_, ArrayList<JCWaypointTrafficItem> waypoint_traffic_items_, ArrayList<JCTrafficSegmentTimeItem> segment_time_items_, ArrayList<JCRouteTrafficItem> route_traffic_items_, ArrayList<JCRouteTrafficItem> route_point_event_items_, int next_refresh_interval_) {
      this.route_id_ = "";
      this.time_rsp_suc_ = true;
      this.event_rsp_suc_ = true;
      this.traffic_time_sec_ = 0;
      this.jam_time_seconds_ = 0;
      this.jam_len_meters_ = 0;
      this.jam_start_idx_ = 0;
      this.jam_end_idx_ = 0;
      this.waypoint_traffic_items_ = null;
      this.segment_time_items_ = null;
      this.route_traffic_items_ = null;
      this.route_point_event_items_ = null;
      this.next_refresh_interval_ = 60;
      this.route_id_ = route_id_;
      this.time_rsp_suc_ = time_rsp_suc_;
      this.event_rsp_suc_ = event_rsp_suc_;
      this.traffic_time_sec_ = traffic_time_sec_;
      this.jam_time_seconds_ = jam_time_seconds_;
      this.jam_len_meters_ = jam_len_meters_;
      this.jam_start_idx_ = jam_start_idx_;
      this.jam_end_idx_ = jam_end_idx_;
      this.waypoint_traffic_items_ = waypoint_traffic_items_;
      this.segment_time_items_ = segment_time_items_;
      this.route_traffic_items_ = route_traffic_items_;
      this.route_point_event_items_ = route_point_event_items_;
      this.next_refresh_interval_ = next_refresh_interval_;
   }

   /**
    * JCE struct name under the navcore namespace, while fullClassName gives the Java package path.
    */
   public String className() {
      return "navcore.JCTrafficRefreshItem";
   }

   public String fullClassName() {
      return "com.tencent.navix.core.common.jce.navcore.JCTrafficRefreshItem";
   }
}
