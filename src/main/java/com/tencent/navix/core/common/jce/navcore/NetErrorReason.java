/*
 * Classifies network failures as singletons, each pairing a sparse int code with a name.
 * Constructors register each instance in a ten-slot table, and the convert methods search that
 * table by code or by name. The codes are grouped by thousands (0, 1000, 2000 to 2002, 3000 to
 * 3002 and 4000 to 4001), so they cannot double as table indexes.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class NetErrorReason implements Serializable {
  public static final int _NONE = 0;

  public static final int _NET_UNAVAILABLE = 1000;

  public static final int _REQ_EARLY_CANCELED = 2000;

  public static final int _REQ_INVALID = 2001;

  public static final int _REQ_TIMEOUT = 2002;

  public static final int _RSP_TIMEOUT = 3000;

  public static final int _RSP_IO_READ = 3001;

  public static final int _RSP_EARLY_CANCELED = 3002;

  public static final int _DATA_TRANSFORM = 4000;

  public static final int _DATA_TO_FILE = 4001;

  private String name = new String();

  private int value;

  /**
   * Slot numbers 0 to 9 are independent of the codes; the constructor's index argument, not the
   * code, decides where each instance lands.
   */
  private static NetErrorReason[] values = new NetErrorReason[10];

  public static final NetErrorReason NONE = new NetErrorReason(0, _NONE, "NONE");

  public static final NetErrorReason NET_UNAVAILABLE = new NetErrorReason(1, _NET_UNAVAILABLE, "NET_UNAVAILABLE");

  public static final NetErrorReason REQ_EARLY_CANCELED = new NetErrorReason(2, _REQ_EARLY_CANCELED, "REQ_EARLY_CANCELED");

  public static final NetErrorReason REQ_INVALID = new NetErrorReason(3, _REQ_INVALID, "REQ_INVALID");

  public static final NetErrorReason REQ_TIMEOUT = new NetErrorReason(4, _REQ_TIMEOUT, "REQ_TIMEOUT");

  public static final NetErrorReason RSP_TIMEOUT = new NetErrorReason(5, _RSP_TIMEOUT, "RSP_TIMEOUT");

  public static final NetErrorReason RSP_IO_READ = new NetErrorReason(6, _RSP_IO_READ, "RSP_IO_READ");

  public static final NetErrorReason RSP_EARLY_CANCELED = new NetErrorReason(7, _RSP_EARLY_CANCELED, "RSP_EARLY_CANCELED");

  public static final NetErrorReason DATA_TRANSFORM = new NetErrorReason(8, _DATA_TRANSFORM, "DATA_TRANSFORM");

  public static final NetErrorReason DATA_TO_FILE = new NetErrorReason(9, _DATA_TO_FILE, "DATA_TO_FILE");

  private NetErrorReason(int index, int value, String name) {
    this.name = name;
    this.value = value;
    values[index] = this;
  }

  /**
   * Because codes are not slots, lookup must scan. For example, convert(3001) compares against
   * each entry and returns RSP_IO_READ from slot 6, and a gap code such as 1001 returns null.
   */
  public static NetErrorReason convert(int value) {
    int i = 0;
    while (i < values.length) {
      if (values[i].value() == value) {
        return values[i];
      }
      i++;
    }
    return null;
  }

  public static NetErrorReason convert(String name) {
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
