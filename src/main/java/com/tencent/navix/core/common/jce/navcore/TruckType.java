package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

/**
 * Defines five TruckType instances, codes 0 to 4, and looks them up by code or name. Each constant
 * registers itself in __values when the class loads, and both convert methods return that shared
 * instance, or null for unknown input.
 */
public final class TruckType implements Serializable{
public static final int _TruckTypeUnknown = 0;
public static final int _TruckTypeMini = 1;
public static final int _TruckTypeLight = 2;
public static final int _TruckTypeMedium = 3;
public static final int _TruckTypeHeavy = 4;
/**
 * Must stay above the constants and match their count, here 5.
 */
private static TruckType[] __values = new TruckType[5];
public static final TruckType TruckTypeUnknown =  new TruckType(0,_TruckTypeUnknown,"TruckTypeUnknown");
public static final TruckType TruckTypeMini =  new TruckType(1,_TruckTypeMini,"TruckTypeMini");
public static final TruckType TruckTypeLight =  new TruckType(2,_TruckTypeLight,"TruckTypeLight");
public static final TruckType TruckTypeMedium =  new TruckType(3,_TruckTypeMedium,"TruckTypeMedium");
public static final TruckType TruckTypeHeavy =  new TruckType(4,_TruckTypeHeavy,"TruckTypeHeavy");

public String toString() {
 return __T;
}
public int value() {
 return __value;
}
public static TruckType convert(int value) {
 for(int i = 0; i < __values.length; i++) {
  if ( __values[i].value() == value )
   return __values[i];
 }
 return null;
}

/**
 * Example: convert("TruckTypeMedium") returns the instance with code 3, while "Medium" or null
 * returns null.
 */
public static TruckType convert(String name) {
 for(int i = 0; i < __values.length; i++) {
  if ( __values[i].toString().equals(name) )
   return __values[i];
 }
 return null;
}

private TruckType(int index, int value, String name) {
 __T = name;
 __value = value;
 __values[index] = this;
}

private String __T = new String();
private int __value;
}
