/*
 * Labels connection types (WIFI, the numbered mobile generations, OTH and UNKNOWN) as singleton
 * objects with an int code and a name. Each is registered in a static lookup table as its constant
 * is constructed and found again through the convert overloads.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class NetworkType implements Serializable {
  public static final int _WIFI = 0;

  public static final int _NET_2G = 1;

  public static final int _NET_3G = 2;

  public static final int _NET_4G = 3;

  public static final int _NET_5G = 4;

  public static final int _OTH = 5;

  public static final int _UNKNOWN = 6;

  private String name = new String();

  private int value;

  /**
   * Seven slots for seven constants; the constructor call order fills slots 0 to 6, matching codes
   * 0 to 6.
   */
  private static NetworkType[] values = new NetworkType[7];

  public static final NetworkType WIFI = new NetworkType(0, _WIFI, "WIFI");

  public static final NetworkType NET_2G = new NetworkType(1, _NET_2G, "NET_2G");

  public static final NetworkType NET_3G = new NetworkType(2, _NET_3G, "NET_3G");

  public static final NetworkType NET_4G = new NetworkType(3, _NET_4G, "NET_4G");

  public static final NetworkType NET_5G = new NetworkType(4, _NET_5G, "NET_5G");

  public static final NetworkType OTH = new NetworkType(5, _OTH, "OTH");

  public static final NetworkType UNKNOWN = new NetworkType(6, _UNKNOWN, "UNKNOWN");

  private NetworkType(int index, int value, String name) {
    this.name = name;
    this.value = value;
    values[index] = this;
  }

  /**
   * UNKNOWN is an ordinary entry with code 6, distinct from the null returned for codes with no
   * entry, such as 7 or -1.
   */
  public static NetworkType convert(int value) {
    int i = 0;
    while (i < values.length) {
      if (values[i].value() == value) {
        return values[i];
      }
      i++;
    }
    return null;
  }

  public static NetworkType convert(String name) {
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
