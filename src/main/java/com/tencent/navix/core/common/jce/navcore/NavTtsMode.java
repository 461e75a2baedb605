/*
 * Represents the three voice-prompt modes as singletons with an int code and a name, stored in a
 * static table by their constructors and looked up by code or name through the convert overloads.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class NavTtsMode implements Serializable {
  public static final int _Default = 1;

  public static final int _Brief = 2;

  public static final int _Silent = 3;

  private String name = new String();

  private int value;

  private static NavTtsMode[] values = new NavTtsMode[3];

  public static final NavTtsMode Default = new NavTtsMode(0, _Default, "Default");

  public static final NavTtsMode Brief = new NavTtsMode(1, _Brief, "Brief");

  public static final NavTtsMode Silent = new NavTtsMode(2, _Silent, "Silent");

  private NavTtsMode(int index, int value, String name) {
    this.name = name;
    this.value = value;
    values[index] = this;
  }

  /**
   * Codes run 1 to 3 in slots 0 to 2, so convert(3) returns Silent, while convert(0) finds no
   * entry and returns null.
   */
  public static NavTtsMode convert(int value) {
    int i = 0;
    while (i < values.length) {
      if (values[i].value() == value) {
        return values[i];
      }
      i++;
    }
    return null;
  }

  public static NavTtsMode convert(String name) {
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
