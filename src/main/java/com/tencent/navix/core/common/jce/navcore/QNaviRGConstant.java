/*
 * Holds four named integer constants as singleton objects, each keeping its int value and name in
 * a static table that the convert methods search.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class QNaviRGConstant implements Serializable {
  public static final int _kCouldVer = 18;

  public static final int _kBrVer = 9;

  public static final int _kLaneVer = 6;

  public static final int _kCameraVer = 1;

  private String name = new String();

  private int value;

  /**
   * Slot order follows declaration, not value: slot 0 holds 18 and slot 3 holds 1.
   */
  private static QNaviRGConstant[] values = new QNaviRGConstant[4];

  public static final QNaviRGConstant kCouldVer = new QNaviRGConstant(0, _kCouldVer, "kCouldVer");

  public static final QNaviRGConstant kBrVer = new QNaviRGConstant(1, _kBrVer, "kBrVer");

  public static final QNaviRGConstant kLaneVer = new QNaviRGConstant(2, _kLaneVer, "kLaneVer");

  public static final QNaviRGConstant kCameraVer = new QNaviRGConstant(3, _kCameraVer, "kCameraVer");

  private QNaviRGConstant(int index, int value, String name) {
    this.name = name;
    this.value = value;
    values[index] = this;
  }

  /**
   * Finds the instance carrying the given value, so convert(6) scans past slots 0 and 1 and
   * returns kLaneVer from slot 2; values with no entry, such as 2, give null.
   */
  public static QNaviRGConstant convert(int value) {
    int i = 0;
    while (i < values.length) {
      if (values[i].value() == value) {
        return values[i];
      }
      i++;
    }
    return null;
  }

  public static QNaviRGConstant convert(String name) {
    int i = 0;
    while (i < values.length) {
      if (values[i].toString().equals(name)) {
        return values[i];
      }
      i++;
    }
    return null;
  }

  public String toString() {
    return name;
  }

  public int value() {
    return value;
  }
}
