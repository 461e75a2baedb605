package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

/**
 * Defines four VehicleType instances, codes 0 to 3, with their names. Each registers itself in
 * __values as the class loads, and the convert methods search that array to return the shared
 * instance, or null when nothing matches.
 */
public final class VehicleType implements Serializable{
public static final int _VehicleTypeCar = 0;
public static final int _VehicleTypeBike = 1;
public static final int _VehicleTypeEBike = 2;
public static final int _VehicleTypeLegs = 3;
/**
 * Must precede the constants and keep exactly four slots, one per constant.
 */
private static VehicleType[] __values = new VehicleType[4];
public static final VehicleType VehicleTypeCar =  new VehicleType(0,_VehicleTypeCar,"VehicleTypeCar");
public static final VehicleType VehicleTypeBike =  new VehicleType(1,_VehicleTypeBike,"VehicleTypeBike");
public static final VehicleType VehicleTypeEBike =  new VehicleType(2,_VehicleTypeEBike,"VehicleTypeEBike");
public static final VehicleType VehicleTypeLegs =  new VehicleType(3,_VehicleTypeLegs,"VehicleTypeLegs");

public String toString() {
 return __T;
}
public int value() {
 return __value;
}
/**
 * Example: convert(0) returns VehicleTypeCar on the first comparison; convert(4) returns null.
 */
public static VehicleType convert(int value) {
 for(int i = 0; i < __values.length; i++) {
  if ( __values[i].value() == value )
   return __values[i];
 }
 return null;
}

public static VehicleType convert(String name) {
 for(int i = 0; i < __values.length; i++) {
  if ( __values[i].toString().equals(name) )
   return __values[i];
 }
 return null;
}

private VehicleType(int index, int value, String name) {
 __T = name;
 __value = value;
 __values[index] = this;
}

private String __T = new String();
private int __value;
}
