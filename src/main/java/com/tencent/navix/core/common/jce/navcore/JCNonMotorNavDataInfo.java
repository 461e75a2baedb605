/*
 * Packages non-motor navigation data as a JCE struct: a list of JCNonMotorNavRoute at tag 0, a
 * main route id string at tag 1 and a speed in km/h at tag 2. All three tags are optional on read,
 * and writeTo skips the list and the id when they are null. The static cache_nav_routes_ list
 * holds one route so the input stream can learn the element type when it decodes tag 0. display,
 * displaySimple and equals all use the same three fields in tag order.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class JCNonMotorNavDataInfo extends JceStruct implements Cloneable {
   /**
    * Prototype list for decoding tag 0, filled with one sample element by the static block.
    */
   public static ArrayList<JCNonMotorNavRoute> cache_nav_routes_;
   public ArrayList<JCNonMotorNavRoute> nav_routes_ = null;
   public String main_route_id_ = "";
   public int speed_kmh_ = 0;

   public JCNonMotorNavDataInfo() {
   }

   /**
    * Stores the caller's list reference as is, so later changes the caller makes to that list show
    * up in this struct.
    */
   public JCNonMotorNavDataInfo(ArrayList<JCNonMotorNavRoute> nav_routes_, String main_route_id_, int speed_kmh_) {
      this.nav_routes_ = nav_routes_;
      this.main_route_id_ = main_route_id_;
      this.speed_kmh_ = speed_kmh_;
   }

   @Override
   public String className() {
      return "navcore.JCNonMotorNavDataInfo";
   }

   public String fullClassName() {
      return "com.tencent.navix.core.common.jce.navcore.JCNonMotorNavDataInfo";
   }

   /**
    * Shallow copy: the clone shares the same nav_routes_ list object.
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
      displayer.display(this.nav_routes_, "nav_routes_");
      displayer.display(this.main_route_id_, "main_route_id_");
      displayer.display(this.speed_kmh_, "speed_kmh_");
   }

   @Override
   public void displaySimple(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.displaySimple(this.nav_routes_, true);
      displayer.displaySimple(this.main_route_id_, true);
      displayer.displaySimple(this.speed_kmh_, false);
   }

   @Override
   public boolean equals(Object other) {
      if (other == null) {
         return false;
      } else {
         JCNonMotorNavDataInfo info = (JCNonMotorNavDataInfo)other;
         // The route list is compared through JceUtil along with the id and the speed.
         return JceUtil.equals(this.nav_routes_, info.nav_routes_)
            && JceUtil.equals(this.main_route_id_, info.main_route_id_)
            && JceUtil.equals(this.speed_kmh_, info.speed_kmh_);
      }
   }

   @Override
   public int hashCode() {
      // All instances hash to 0 after a stack trace is printed.
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

   public String getMain_route_id_() {
      return this.main_route_id_;
   }

   public ArrayList<JCNonMotorNavRoute> getNav_routes_() {
      return this.nav_routes_;
   }

   public int getSpeed_kmh_() {
      return this.speed_kmh_;
   }

   @Override
   public void readFrom(JceInputStream stream) {
      // The cast is unchecked; the element type comes from the sample route inside
      // cache_nav_routes_.
      this.nav_routes_ = (ArrayList<JCNonMotorNavRoute>)stream.read(cache_nav_routes_, 0, false);
      this.main_route_id_ = stream.readString(1, false);
      // Optional, so speed_kmh_ keeps its current value, 0 on a fresh object, when tag 2 is
      // absent.
      this.speed_kmh_ = stream.read(this.speed_kmh_, 2, false);
   }

   public void setMain_route_id_(String main_route_id_) {
      this.main_route_id_ = main_route_id_;
   }

   public void setNav_routes_(ArrayList<JCNonMotorNavRoute> nav_routes_) {
      this.nav_routes_ = nav_routes_;
   }

   public void setSpeed_kmh_(int speed_kmh_) {
      this.speed_kmh_ = speed_kmh_;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // A null list leaves tag 0 out of the output, and readFrom accepts that case because the tag
      // is optional there.
      if (this.nav_routes_ != null) {
         stream.write(this.nav_routes_, 0);
      }

      if (this.main_route_id_ != null) {
         stream.write(this.main_route_id_, 1);
      }

      // The speed is always written, even when it is 0.
      stream.write(this.speed_kmh_, 2);
   }

   static {
      cache_nav_routes_ = new ArrayList<JCNonMotorNavRoute>();
      // Java erases generic type arguments at run time, so this one element is what tells the
      // stream which struct type to build for each list entry.
      JCNonMotorNavRoute route = new JCNonMotorNavRoute();
      cache_nav_routes_.add(route);
   }
}
