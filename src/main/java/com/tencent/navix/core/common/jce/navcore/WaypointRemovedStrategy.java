package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

/**
 * Defines two WaypointRemovedStrategy instances, Automatically with code 0 and Manually with code
 * 1. The constructor stores each in __values, and the convert methods search that array by code or
 * exact name, returning null on no match.
 */
public final class WaypointRemovedStrategy implements Serializable{
public static final int _Automatically = 0;
public static final int _Manually = 1;
private static WaypointRemovedStrategy[] __values = new WaypointRemovedStrategy[2];
public static final WaypointRemovedStrategy Automatically =  new WaypointRemovedStrategy(0,_Automatically,"Automatically");
public static final WaypointRemovedStrategy Manually =  new WaypointRemovedStrategy(1,_Manually,"Manually");

public String toString() {
 return __T;
}
public int value() {
 return __value;
}
public static WaypointRemovedStrategy convert(int value) {
 for(int i = 0; i < __values.length; i++) {
  if ( __values[i].value() == value )
   return __values[i];
 }
 return null;
}

/**
 * The name is case-sensitive, so convert("manually") returns null and only "Manually" matches.
 */
public static WaypointRemovedStrategy convert(String name) {
 for(int i = 0; i < __values.length; i++) {
  if ( __values[i].toString().equals(name) )
   return __values[i];
 }
 return null;
}

private WaypointRemovedStrategy(int index, int value, String name) {
 __T = name;
 __value = value;
 __values[index] = this;
}

private String __T = new String();
private int __value;
}
