/*
 * Carries a point of interest as a JCE struct: a coordinate, an id string and a name at tags 0 to
 * 2, all optional on the wire. writeTo leaves out any field that is null, and readFrom decodes
 * each tag as optional, using the static cache_latLng_ instance as the prototype for the
 * coordinate struct. JCNaviSearchPoint embeds this type as its required tag 0.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCNaviPOI extends JceStruct implements Cloneable {
   public static JCLatLon cache_latLng_;
   public JCLatLon latLng_ = null;
   public String poi_id_ = "";
   public String name_ = "";

   public JCNaviPOI() {
   }

   public JCNaviPOI(JCLatLon latLng_, String poi_id_, String name_) {
      this.latLng_ = latLng_;
      this.poi_id_ = poi_id_;
      this.name_ = name_;
   }

   @Override
   public String className() {
      return "navcore.JCNaviPOI";
   }

   public String fullClassName() {
      return "com.tencent.navix.core.common.jce.navcore.JCNaviPOI";
   }

   /**
    * Shallow copy: the clone refers to the same JCLatLon object as the original.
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
      displayer.display(this.latLng_, "latLng_");
      displayer.display(this.poi_id_, "poi_id_");
      displayer.display(this.name_, "name_");
   }

   @Override
   public void displaySimple(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.displaySimple(this.latLng_, true);
      displayer.displaySimple(this.poi_id_, true);
      displayer.displaySimple(this.name_, false);
   }

   @Override
   public boolean equals(Object other) {
      if (other == null) {
         return false;
      } else {
         JCNaviPOI poi = (JCNaviPOI)other;
         // Fields are compared in tag order, and the chain stops at the first one that differs.
         return JceUtil.equals(this.latLng_, poi.latLng_)
            && JceUtil.equals(this.poi_id_, poi.poi_id_)
            && JceUtil.equals(this.name_, poi.name_);
      }
   }

   @Override
   public int hashCode() {
      // Gives 0 for every POI after printing a stack trace.
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

   public JCLatLon getLatLng_() {
      return this.latLng_;
   }

   public String getName_() {
      return this.name_;
   }

   public String getPoi_id_() {
      return this.poi_id_;
   }

   @Override
   public void readFrom(JceInputStream stream) {
      // Every tag is optional, so a struct with no fields at all still decodes without error.
      this.latLng_ = (JCLatLon)stream.read(cache_latLng_, 0, false);
      this.poi_id_ = stream.readString(1, false);
      this.name_ = stream.readString(2, false);
   }

   public void setLatLng_(JCLatLon latLng_) {
      this.latLng_ = latLng_;
   }

   public void setName_(String name_) {
      this.name_ = name_;
   }

   public void setPoi_id_(String poi_id_) {
      this.poi_id_ = poi_id_;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // Each field is written only when non-null, so a null field is simply absent from the output
      // and takes the optional path on read.
      if (this.latLng_ != null) {
         stream.write(this.latLng_, 0);
      }

      if (this.poi_id_ != null) {
         stream.write(this.poi_id_, 1);
      }

      if (this.name_ != null) {
         stream.write(this.name_, 2);
      }
   }

   static {
      // Prototype created once at class load for decoding tag 0.
      cache_latLng_ = new JCLatLon();
   }
}
