/*
 * Maps the two display modes, Day and Night, between their int codes, their names and shared
 * singleton instances. Each constructor call stores its instance in the lookup table that convert
 * searches.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class NavDayNightMode implements Serializable {
  public static final int _Day = 1;

  public static final int _Night = 2;

  private String name = new String();

  private int value;

  private static NavDayNightMode[] values = new NavDayNightMode[2];

  public static final NavDayNightMode Day = new NavDayNightMode(0, _Day, "Day");

  public static final NavDayNightMode Night = new NavDayNightMode(1, _Night, "Night");

  private NavDayNightMode(int index, int value, String name) {
    this.name = name;
    this.value = value;
    values[index] = this;
  }

  /**
   * Codes start at 1 while table slots start at 0, so convert(2) returns Night from slot 1 and
   * convert(0) returns null.
   */
  public static NavDayNightMode convert(int value) {
    int i = 0;
    while (i < values.length) {
      if (values[i].value() == value) {
        return values[i];
      }
      i++;
    }
    return null;
  }

  public static NavDayNightMode convert(String name) {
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
