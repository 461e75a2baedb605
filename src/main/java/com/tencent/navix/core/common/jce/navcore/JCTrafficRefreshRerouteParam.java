/*
 * Wraps a single reroute reason code as a JCE struct under tag 0, defaulting to the value of
 * RouteSearchReason.TrafficRefresh. Both constructors start from that default, and the
 * one-argument form then replaces it with any int given, unchecked against that enum.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCTrafficRefreshRerouteParam extends JceStruct implements Cloneable {
   public static int cache_reroute_reason_;
   public int reroute_reason_;

   public JCTrafficRefreshRerouteParam() {
      this.reroute_reason_ = RouteSearchReason.TrafficRefresh.value();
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
      (new JceDisplayer(builder, level)).display(this.reroute_reason_, "reroute_reason_");
   }

   public void displaySimple(StringBuilder builder, int level) {
      (new JceDisplayer(builder, level)).displaySimple(this.reroute_reason_, false);
   }

   /**
    * A null argument gives false; otherwise only reroute_reason_ is compared.
    */
   public boolean equals(Object other) {
      return other != null && JceUtil.equals(this.reroute_reason_, ((JCTrafficRefreshRerouteParam)other).reroute_reason_);
   }

   public int getReroute_reason_() {
      return this.reroute_reason_;
   }

   /**
    * Each call prints a stack trace and returns 0, so all instances share one hash.
    */
   public int hashCode() {
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

   public void readFrom(JceInputStream stream) {
      // Passes the current value as the fallback, so a message without tag 0 leaves the default,
      // or a value set earlier, in place.
      this.reroute_reason_ = stream.read(this.reroute_reason_, 0, false);
   }

   public void setReroute_reason_(int reroute_reason_) {
      this.reroute_reason_ = reroute_reason_;
   }

   public void writeTo(JceOutputStream stream) {
      stream.write(this.reroute_reason_, 0);
   }

   public JCTrafficRefreshRerouteParam(int reroute_reason_) {
      this.reroute_reason_ = RouteSearchReason.TrafficRefresh.value();
      this.reroute_reason_ = reroute_reason_;
   }

   public String className() {
      return "navcore.JCTrafficRefreshRerouteParam";
   }

   public String fullClassName() {
      return "com.tencent.navix.core.common.jce.navcore.JCTrafficRefreshRerouteParam";
   }
}
