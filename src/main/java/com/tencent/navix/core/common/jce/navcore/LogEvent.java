/*
 * Defines a fixed set of log-event categories as singleton objects, each pairing an int code with
 * its name. Each private constructor call stores its instance in the static values table at a
 * given slot. The two convert methods scan that table to turn a code or a name back into the
 * shared instance, and value() and toString() give the code and name back.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class LogEvent implements Serializable {
  public static final int _TOP = 0;

  public static final int _User = 1;

  public static final int _General = 2;

  public static final int _Engine = 3;

  public static final int _Navigator = 4;

  public static final int _NavigatorBuild = 5;

  public static final int _Location = 6;

  public static final int _TTS = 7;

  public static final int _RoutePlanService = 8;

  public static final int _RouteTrafficService = 9;

  public static final int _NavMapManager = 10;

  public static final int _Network = 11;

  public static final int _EnlargedMap = 12;

  public static final int _ViewPanel = 13;

  public static final int _TencentMap = 14;

  public static final int _Reporter = 15;

  public static final int _Reroute = 16;

  public static final int _RideMode = 17;

  public static final int _CarMode = 18;

  public static final int _WalkMode = 19;

  public static final int _BOTTOM = 20;

  private String name = new String();

  private int value;

  /**
   * Sized to hold exactly the 21 constants below. It must be declared before them, because static
   * fields initialise in textual order and each constructor writes into it. Adding a constant
   * without growing the array fails class loading with an index error, and a slot left empty makes
   * both convert methods throw on the null entry.
   */
  private static LogEvent[] values = new LogEvent[21];

  public static final LogEvent TOP = new LogEvent(0, _TOP, "TOP");

  public static final LogEvent User = new LogEvent(1, _User, "User");

  public static final LogEvent General = new LogEvent(2, _General, "General");

  public static final LogEvent Engine = new LogEvent(3, _Engine, "Engine");

  public static final LogEvent Navigator = new LogEvent(4, _Navigator, "Navigator");

  public static final LogEvent NavigatorBuild = new LogEvent(5, _NavigatorBuild, "NavigatorBuild");

  public static final LogEvent Location = new LogEvent(6, _Location, "Location");

  public static final LogEvent TTS = new LogEvent(7, _TTS, "TTS");

  public static final LogEvent RoutePlanService = new LogEvent(8, _RoutePlanService, "RoutePlanService");

  public static final LogEvent RouteTrafficService = new LogEvent(9, _RouteTrafficService, "RouteTrafficService");

  public static final LogEvent NavMapManager = new LogEvent(10, _NavMapManager, "NavMapManager");

  public static final LogEvent Network = new LogEvent(11, _Network, "Network");

  public static final LogEvent EnlargedMap = new LogEvent(12, _EnlargedMap, "EnlargedMap");

  public static final LogEvent ViewPanel = new LogEvent(13, _ViewPanel, "ViewPanel");

  public static final LogEvent TencentMap = new LogEvent(14, _TencentMap, "TencentMap");

  public static final LogEvent Reporter = new LogEvent(15, _Reporter, "Reporter");

  public static final LogEvent Reroute = new LogEvent(16, _Reroute, "Reroute");

  public static final LogEvent RideMode = new LogEvent(17, _RideMode, "RideMode");

  public static final LogEvent CarMode = new LogEvent(18, _CarMode, "CarMode");

  public static final LogEvent WalkMode = new LogEvent(19, _WalkMode, "WalkMode");

  public static final LogEvent BOTTOM = new LogEvent(20, _BOTTOM, "BOTTOM");

  private LogEvent(int index, int value, String name) {
    this.name = name;
    this.value = value;
    values[index] = this;
  }

  /**
   * Linear scan that returns the first instance whose code matches, or null for codes outside 0 to
   * 20. For example, convert(7) stops at slot 7 and returns TTS.
   */
  public static LogEvent convert(int value) {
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
   * Exact, case-sensitive match against toString(); a null name matches no entry and yields null.
   */
  public static LogEvent convert(String name) {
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
