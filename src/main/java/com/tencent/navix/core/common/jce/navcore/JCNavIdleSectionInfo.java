/*
 * Holds an idle section's distance_ and type_ as a JCE struct and moves both ints through a JCE
 * stream. writeTo puts distance_ at tag 0 and type_ at tag 1, and readFrom reads them back from
 * the same tags. The display methods render the two fields for logging, and equals compares them
 * field by field.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCNavIdleSectionInfo extends JceStruct implements Cloneable {
   public static int cache_type_;
   public int distance_ = 0;
   /**
    * Defaults to the int value of IdleSectionType.UNDEFINED. Because readFrom passes the current
    * value as the fallback, input that lacks tag 1 leaves this default in place.
    */
   public int type_ = IdleSectionType.UNDEFINED.value();

   public JCNavIdleSectionInfo() {}

   public JCNavIdleSectionInfo(int distance_, int type_) {
      this.distance_ = distance_;
      this.type_ = type_;
   }

   /**
    * Copies through super.clone(). null is returned only if cloning is refused.
    */
   public Object clone() {
      try {
         return super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   public String className() {
      return "navcore.JCNavIdleSectionInfo";
   }

   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.display(this.distance_, "distance_");
      displayer.display(this.type_, "type_");
   }

   public void displaySimple(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.displaySimple(this.distance_, true);
      displayer.displaySimple(this.type_, false);
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         JCNavIdleSectionInfo other = (JCNavIdleSectionInfo) o;
         return JceUtil.equals(this.distance_, other.distance_) && JceUtil.equals(this.type_, other.type_);
      }
   }

   public String fullClassName() {
      return "com.tencent.navix.core.common.jce.navcore.JCNavIdleSectionInfo";
   }

   public int getDistance_() {
      return this.distance_;
   }

   public int getType_() {
      return this.type_;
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
    * Tags must match those in writeTo. Each read is optional and passes the field's current value
    * as the fallback, so a missing tag leaves that field unchanged.
    */
   public void readFrom(JceInputStream stream) {
      this.distance_ = stream.read(this.distance_, 0, false);
      this.type_ = stream.read(this.type_, 1, false);
   }

   public void setDistance_(int distance_) {
      this.distance_ = distance_;
   }

   public void setType_(int type_) {
      this.type_ = type_;
   }

   /**
    * Both ints are always written, so a round trip through readFrom restores both: distance_ 350
    * and type_ 2 come back as 350 and 2.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.distance_, 0);
      stream.write(this.type_, 1);
   }
}
