/*
 * Gives point events (unknown, accident, construction, control) an int code and a name, held as
 * singleton instances registered in a static table as each constant is built. Lookups by code or
 * name walk that table in slot order and return the stored instance.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class NavPointEventType implements Serializable {
  public static final int _NavPointEventType_Unknown = 0;

  public static final int _ACCIDENT = 1;

  public static final int _CONSTRUCTION = 2;

  public static final int _CONTROL = 3;

  private String name = new String();

  private int value;

  /**
   * Declared ahead of the constants because their constructors write into it while the class
   * initialises.
   */
  private static NavPointEventType[] values = new NavPointEventType[4];

  public static final NavPointEventType NavPointEventType_Unknown = new NavPointEventType(0, _NavPointEventType_Unknown, "NavPointEventType_Unknown");

  public static final NavPointEventType ACCIDENT = new NavPointEventType(1, _ACCIDENT, "ACCIDENT");

  public static final NavPointEventType CONSTRUCTION = new NavPointEventType(2, _CONSTRUCTION, "CONSTRUCTION");

  public static final NavPointEventType CONTROL = new NavPointEventType(3, _CONTROL, "CONTROL");

  private NavPointEventType(int index, int value, String name) {
    this.name = name;
    this.value = value;
    values[index] = this;
  }

  /**
   * Code 0 resolves to NavPointEventType_Unknown like any other entry; only codes outside 0 to 3,
   * such as convert(4), give null.
   */
  public static NavPointEventType convert(int value) {
    int i = 0;
    while (i < values.length) {
      if (values[i].value() == value) {
        return values[i];
      }
      i++;
    }
    return null;
  }

  public static NavPointEventType convert(String name) {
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
