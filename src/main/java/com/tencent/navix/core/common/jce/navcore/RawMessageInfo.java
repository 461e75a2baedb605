/*
 * Carries an int type and a byte payload as a JCE struct, written under tags 0 and 1 by writeTo
 * and restored by readFrom. display and displaySimple print the same two fields, and equals
 * compares both fields through JceUtil.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RawMessageInfo extends JceStruct implements Cloneable {
  /**
   * Passed to stream.read in readFrom to select the byte-array overload for tag 1.
   */
  public static byte[] cache_data_;

  public int type_ = 0;

  public byte[] data_ = null;

  static {
    cache_data_ = new byte[1];
    cache_data_[0] = 0;
  }

  public String className() {
    return "navcore.RawMessageInfo";
  }

  public String fullClassName() {
    return "com.tencent.navix.core.common.jce.navcore.RawMessageInfo";
  }

  public RawMessageInfo() {
  }

  public RawMessageInfo(int type_, byte[] data_) {
    this.type_ = type_;
    this.data_ = data_;
  }

  public int getType_() {
    return this.type_;
  }

  public void setType_(int type_) {
    this.type_ = type_;
  }

  public byte[] getData_() {
    return this.data_;
  }

  public void setData_(byte[] data_) {
    this.data_ = data_;
  }

  public void writeTo(JceOutputStream stream) {
    stream.write(this.type_, 0);
    // A null payload writes no tag 1, and readFrom reads tag 1 as optional, so such a struct can
    // still be read back.
    if (this.data_ != null)
      stream.write(this.data_, 1);
  }

  public void readFrom(JceInputStream stream) {
    // Tags here must match writeTo, with 0 for type_ and 1 for data_. The current type_ is passed
    // as the fallback value used when tag 0 is absent.
    this.type_ = stream.read(this.type_, 0, false);
    this.data_ = stream.read(cache_data_, 1, false);
  }

  public void display(StringBuilder builder, int level) {
    JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
    jceDisplayer.display(this.type_, "type_");
    jceDisplayer.display(this.data_, "data_");
  }

  public void displaySimple(StringBuilder builder, int level) {
    JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
    // The flag is true for every field except the last, so separators fall only between fields.
    jceDisplayer.displaySimple(this.type_, true);
    jceDisplayer.displaySimple(this.data_, false);
  }

  public boolean equals(Object other) {
    if (other == null)
      return false;
    RawMessageInfo rawMessageInfo = (RawMessageInfo)other;
    return (JceUtil.equals(this.type_, rawMessageInfo.type_) && 
      JceUtil.equals(this.data_, rawMessageInfo.data_));
  }

  public int hashCode() {
    try {
      throw new Exception("Need define key first!");
    } catch (Exception exception) {
      exception.printStackTrace();
      return 0;
    } 
  }

  /**
   * The catch leaves object null, so a failed clone returns null instead of throwing.
   */
  public Object clone() {
    Object object = null;
    try {
      object = super.clone();
    } catch (CloneNotSupportedException cloneNotSupportedException) {}
    return object;
  }
}
