package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

/**
 * Defines five TruckTrailerType instances, codes 0 to 4, with their names. Construction registers
 * each one in __values, and convert(int) or convert(String) scans that array to return the shared
 * instance, or null when no entry matches. Because toString() supplies the name that
 * convert(String) compares, the two methods must stay consistent.
 */
public final class TruckTrailerType implements Serializable{
public static final int _TruckTrailerTypeUnkown = 0;
public static final int _TruckTrailerTypeFlatbed = 1;
public static final int _TruckTrailerTypeContainer = 2;
public static final int _TruckTrailerTypeSemi = 3;
public static final int _TruckTrailerTypeFull = 4;
/**
 * Filled by the constructor, so it must appear before the constants; its five slots match the five
 * constants.
 */
private static TruckTrailerType[] __values = new TruckTrailerType[5];
public static final TruckTrailerType TruckTrailerTypeUnkown =  new TruckTrailerType(0,_TruckTrailerTypeUnkown,"TruckTrailerTypeUnkown");
public static final TruckTrailerType TruckTrailerTypeFlatbed =  new TruckTrailerType(1,_TruckTrailerTypeFlatbed,"TruckTrailerTypeFlatbed");
public static final TruckTrailerType TruckTrailerTypeContainer =  new TruckTrailerType(2,_TruckTrailerTypeContainer,"TruckTrailerTypeContainer");
public static final TruckTrailerType TruckTrailerTypeSemi =  new TruckTrailerType(3,_TruckTrailerTypeSemi,"TruckTrailerTypeSemi");
public static final TruckTrailerType TruckTrailerTypeFull =  new TruckTrailerType(4,_TruckTrailerTypeFull,"TruckTrailerTypeFull");

public String toString() {
 return __T;
}
public int value() {
 return __value;
}
/**
 * Example: convert(3) returns TruckTrailerTypeSemi on the fourth comparison; convert(9) returns
 * null.
 */
public static TruckTrailerType convert(int value) {
 for(int i = 0; i < __values.length; i++) {
  if ( __values[i].value() == value )
   return __values[i];
 }
 return null;
}

public static TruckTrailerType convert(String name) {
 for(int i = 0; i < __values.length; i++) {
  if ( __values[i].toString().equals(name) )
   return __values[i];
 }
 return null;
}

private TruckTrailerType(int index, int value, String name) {
 __T = name;
 __value = value;
 __values[index] = this;
}

private String __T = new String();
private int __value;
}
