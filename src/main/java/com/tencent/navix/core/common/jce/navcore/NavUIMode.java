/*
 * Enumerates four map display modes as singleton objects, each holding an int code and a name and
 * registered in a static table when the class initialises. The convert methods scan that table to
 * recover an instance from a stored code or name.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class NavUIMode implements Serializable {
  public static final int _Mode3DTowardsUp = 0;

  public static final int _Mode2DMapTowardsNorth = 1;

  public static final int _ModeOverview = 2;

  public static final int _ModeRemainingOverview = 3;

  private String name = new String();

  private int value;

  private static NavUIMode[] values = new NavUIMode[4];

  public static final NavUIMode Mode3DTowardsUp = new NavUIMode(0, _Mode3DTowardsUp, "Mode3DTowardsUp");

  public static final NavUIMode Mode2DMapTowardsNorth = new NavUIMode(1, _Mode2DMapTowardsNorth, "Mode2DMapTowardsNorth");

  public static final NavUIMode ModeOverview = new NavUIMode(2, _ModeOverview, "ModeOverview");

  public static final NavUIMode ModeRemainingOverview = new NavUIMode(3, _ModeRemainingOverview, "ModeRemainingOverview");

  private NavUIMode(int index, int value, String name) {
    this.name = name;
    this.value = value;
    values[index] = this;
  }

  /**
   * Codes equal the slot numbers here, so convert(2) returns ModeOverview from slot 2; any code
   * outside 0 to 3 returns null.
   */
  public static NavUIMode convert(int value) {
    int i = 0;
    while (i < values.length) {
      if (values[i].value() == value) {
        return values[i];
      }
      i++;
    }
    return null;
  }

  public static NavUIMode convert(String name) {
    int i = 0;
    while (i < values.length) {
      // Matches on exact name text; a null argument matches no entry.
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
