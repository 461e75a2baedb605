/*
 * Holds two TruckFunctionType instances with codes 0 and 1, registered by the private constructor
 * into __values. convert(int) and convert(String) scan that array linearly and return the matching
 * instance, or null.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class TruckFunctionType implements Serializable{
public static final int _TruckFunctionTypeNormal = 0;
public static final int _TruckFunctionTypeDanger = 1;
private static TruckFunctionType[] __values = new TruckFunctionType[2];
public static final TruckFunctionType TruckFunctionTypeNormal =  new TruckFunctionType(0,_TruckFunctionTypeNormal,"TruckFunctionTypeNormal");
public static final TruckFunctionType TruckFunctionTypeDanger =  new TruckFunctionType(1,_TruckFunctionTypeDanger,"TruckFunctionTypeDanger");

public String toString() {
 return __T;
}
public int value() {
 return __value;
}
public static TruckFunctionType convert(int value) {
 for(int i = 0; i < __values.length; i++) {
  if ( __values[i].value() == value )
   return __values[i];
 }
 return null;
}

/**
 * Matching is exact and case-sensitive on the stored name, so "truckfunctiontypedanger" or a null
 * argument finds nothing and returns null.
 */
public static TruckFunctionType convert(String name) {
 for(int i = 0; i < __values.length; i++) {
  if ( __values[i].toString().equals(name) )
   return __values[i];
 }
 return null;
}

/**
 * index only picks the array slot, while value is the code later returned by value() and matched
 * by convert(int).
 */
private TruckFunctionType(int index, int value, String name) {
 __T = name;
 __value = value;
 __values[index] = this;
}

private String __T = new String();
private int __value;
}
