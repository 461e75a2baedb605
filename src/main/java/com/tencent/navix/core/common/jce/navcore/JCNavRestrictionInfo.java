/*
 * Carries two restriction lists, one of truck restrictions and one of turn restrictions, as a JCE
 * struct. writeTo sends the truck list at tag 0 and the turn list at tag 1, skipping a list that
 * is null, and readFrom decodes them from the same tags. The static one-element lists built in the
 * static block act as prototypes: their single entry tells the decoder the element type of each
 * list. equals, display and displaySimple go over the two lists in that same order.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class JCNavRestrictionInfo extends JceStruct implements Cloneable {
   /**
    * Decoding prototype for tag 0. Its single JCNavTruckRestrictionInfo only marks the element
    * type that stream.read should build.
    */
   public static ArrayList<JCNavTruckRestrictionInfo> cache_nav_truck_restriction_infos_;
   public static ArrayList<JCNavTurnRestrictionInfo> cache_nav_turn_restriction_infos_;
   public ArrayList<JCNavTruckRestrictionInfo> nav_truck_restriction_infos_ = null;
   public ArrayList<JCNavTurnRestrictionInfo> nav_turn_restriction_infos_ = null;

   static {
      // The decoder takes the element type from the list's first entry, so each prototype list
      // must hold one element before readFrom runs. That is why the lists are filled here in the
      // static block.
      cache_nav_truck_restriction_infos_ = new ArrayList();
      cache_nav_truck_restriction_infos_.add(new JCNavTruckRestrictionInfo());
      cache_nav_turn_restriction_infos_ = new ArrayList();
      cache_nav_turn_restriction_infos_.add(new JCNavTurnRestrictionInfo());
   }

   public JCNavRestrictionInfo() {}

   /**
    * Keeps the given lists by reference without copying them, so later changes the caller makes to
    * those lists show through this struct.
    */
   public JCNavRestrictionInfo(ArrayList<JCNavTruckRestrictionInfo> nav_truck_restriction_infos_, ArrayList<JCNavTurnRestrictionInfo> nav_turn_restriction_infos_) {
      this.nav_truck_restriction_infos_ = nav_truck_restriction_infos_;
      this.nav_turn_restriction_infos_ = nav_turn_restriction_infos_;
   }

   /**
    * Uses super.clone() with no list copying here, so the clone and the original point at the same
    * two ArrayList objects.
    */
   public Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   public String className() {
      return "navcore.JCNavRestrictionInfo";
   }

   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.display(this.nav_truck_restriction_infos_, "nav_truck_restriction_infos_");
      displayer.display(this.nav_turn_restriction_infos_, "nav_turn_restriction_infos_");
   }

   public void displaySimple(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.displaySimple(this.nav_truck_restriction_infos_, true);
      displayer.displaySimple(this.nav_turn_restriction_infos_, false);
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         JCNavRestrictionInfo other = (JCNavRestrictionInfo) o;
         return JceUtil.equals(this.nav_truck_restriction_infos_, other.nav_truck_restriction_infos_) && JceUtil.equals(this.nav_turn_restriction_infos_, other.nav_turn_restriction_infos_);
      }
   }

   public String fullClassName() {
      return "com.tencent.navix.core.common.jce.navcore.JCNavRestrictionInfo";
   }

   public ArrayList<JCNavTruckRestrictionInfo> getNav_truck_restriction_infos_() {
      return this.nav_truck_restriction_infos_;
   }

   public ArrayList<JCNavTurnRestrictionInfo> getNav_turn_restriction_infos_() {
      return this.nav_turn_restriction_infos_;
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
    * Tag 0 holds truck restrictions and tag 1 holds turn restrictions, matching writeTo. Reading
    * with required set to false lets an absent list pass without error.
    */
   public void readFrom(JceInputStream stream) {
      this.nav_truck_restriction_infos_ = (ArrayList)stream.read(cache_nav_truck_restriction_infos_, 0, false);
      this.nav_turn_restriction_infos_ = (ArrayList)stream.read(cache_nav_turn_restriction_infos_, 1, false);
   }

   public void setNav_truck_restriction_infos_(ArrayList<JCNavTruckRestrictionInfo> nav_truck_restriction_infos_) {
      this.nav_truck_restriction_infos_ = nav_truck_restriction_infos_;
   }

   public void setNav_turn_restriction_infos_(ArrayList<JCNavTurnRestrictionInfo> nav_turn_restriction_infos_) {
      this.nav_turn_restriction_infos_ = nav_turn_restriction_infos_;
   }

   /**
    * A null list writes nothing for its tag, while an empty non-null list is still written. A
    * receiver can therefore tell the two apart only by which tags appear.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.nav_truck_restriction_infos_ != null) {
         stream.write(this.nav_truck_restriction_infos_, 0);
      }

      if(this.nav_turn_restriction_infos_ != null) {
         stream.write(this.nav_turn_restriction_infos_, 1);
      }

   }
}
