/*
 * Represents the four destination-arrival states as singleton objects carrying an int code and a
 * name. Constructors register each instance in the values table during class initialisation. The
 * convert overloads look an instance up by code or by exact name and return null when nothing
 * matches.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class NavDestArrivalStatus implements Serializable {
  public static final int _NavDestArrivalStatusNotYet = 0;

  public static final int _NavDestArrivalStatusCallback = 1;

  public static final int _NavDestArrivalStatusIn = 2;

  public static final int _NavDestArrivalStatusOut = 3;

  private String name = new String();

  private int value;

  /**
   * Length must equal the number of constants declared below it, because the table is filled in
   * declaration order, slots 0 to 3.
   */
  private static NavDestArrivalStatus[] values = new NavDestArrivalStatus[4];

  public static final NavDestArrivalStatus NavDestArrivalStatusNotYet = new NavDestArrivalStatus(0, _NavDestArrivalStatusNotYet, "NavDestArrivalStatusNotYet");

  public static final NavDestArrivalStatus NavDestArrivalStatusCallback = new NavDestArrivalStatus(1, _NavDestArrivalStatusCallback, "NavDestArrivalStatusCallback");

  public static final NavDestArrivalStatus NavDestArrivalStatusIn = new NavDestArrivalStatus(2, _NavDestArrivalStatusIn, "NavDestArrivalStatusIn");

  public static final NavDestArrivalStatus NavDestArrivalStatusOut = new NavDestArrivalStatus(3, _NavDestArrivalStatusOut, "NavDestArrivalStatusOut");

  private NavDestArrivalStatus(int index, int value, String name) {
    this.name = name;
    this.value = value;
    values[index] = this;
  }

  public static NavDestArrivalStatus convert(int value) {
    int i = 0;
    while (i < values.length) {
      if (values[i].value() == value) {
        return values[i];
      }
      i++;
    }
    return null;
  }

  /**
   * Name lookup is case-sensitive, so "NavDestArrivalStatusIn" matches but
   * "navdestarrivalstatusin" returns null.
   */
  public static NavDestArrivalStatus convert(String name) {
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
