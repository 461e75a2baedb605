/*
 * Defines four TruckPassType instances, codes 0 to 3, each registered in __values as the class
 * initializes. Lookups by code or by exact name walk that array and return the shared instance, so
 * callers can compare results with ==.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class TruckPassType implements Serializable{
public static final int _TruckPassTypeNoNeed = 0;
public static final int _TruckPassTypeHave = 1;
public static final int _TruckPassTypeNotHave = 2;
public static final int _TruckPassTypePre = 3;
/**
 * Sized to the four constants below; a constructor index of 4 or more would throw during class
 * initialization.
 */
private static TruckPassType[] __values = new TruckPassType[4];
public static final TruckPassType TruckPassTypeNoNeed =  new TruckPassType(0,_TruckPassTypeNoNeed,"TruckPassTypeNoNeed");
public static final TruckPassType TruckPassTypeHave =  new TruckPassType(1,_TruckPassTypeHave,"TruckPassTypeHave");
public static final TruckPassType TruckPassTypeNotHave =  new TruckPassType(2,_TruckPassTypeNotHave,"TruckPassTypeNotHave");
public static final TruckPassType TruckPassTypePre =  new TruckPassType(3,_TruckPassTypePre,"TruckPassTypePre");

public String toString() {
 return __T;
}
public int value() {
 return __value;
}
/**
 * Example: convert(2) checks slots 0 and 1, then returns TruckPassTypeNotHave from slot 2, while
 * convert(7) passes all four slots and returns null.
 */
public static TruckPassType convert(int value) {
 for(int i = 0; i < __values.length; i++) {
  if ( __values[i].value() == value )
   return __values[i];
 }
 return null;
}

public static TruckPassType convert(String name) {
 for(int i = 0; i < __values.length; i++) {
  if ( __values[i].toString().equals(name) )
   return __values[i];
 }
 return null;
}

private TruckPassType(int index, int value, String name) {
 __T = name;
 __value = value;
 __values[index] = this;
}

private String __T = new String();
private int __value;
}
