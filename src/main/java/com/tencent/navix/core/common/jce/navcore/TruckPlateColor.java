/*
 * Defines seven TruckPlateColor instances, codes 0 to 6, and converts between them, their int
 * codes and their name strings. The private constructor fills the static __values array slot by
 * slot as the constants initialize, and both convert methods search that array linearly. A code or
 * name that is not listed yields null rather than an exception.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class TruckPlateColor implements Serializable{
public static final int _TruckPlateColorUnknown = 0;
public static final int _TruckPlateColorBlue = 1;
public static final int _TruckPlateColorYellow = 2;
public static final int _TruckPlateColorBlack = 3;
public static final int _TruckPlateColorWhite = 4;
public static final int _TruckPlateColorGreen = 5;
public static final int _TruckPlateColorYellowGreen = 6;
/**
 * Must be declared above the constants and hold exactly seven slots; a spare empty slot would make
 * the convert loops call a method on null.
 */
private static TruckPlateColor[] __values = new TruckPlateColor[7];
public static final TruckPlateColor TruckPlateColorUnknown =  new TruckPlateColor(0,_TruckPlateColorUnknown,"TruckPlateColorUnknown");
public static final TruckPlateColor TruckPlateColorBlue =  new TruckPlateColor(1,_TruckPlateColorBlue,"TruckPlateColorBlue");
public static final TruckPlateColor TruckPlateColorYellow =  new TruckPlateColor(2,_TruckPlateColorYellow,"TruckPlateColorYellow");
public static final TruckPlateColor TruckPlateColorBlack =  new TruckPlateColor(3,_TruckPlateColorBlack,"TruckPlateColorBlack");
public static final TruckPlateColor TruckPlateColorWhite =  new TruckPlateColor(4,_TruckPlateColorWhite,"TruckPlateColorWhite");
public static final TruckPlateColor TruckPlateColorGreen =  new TruckPlateColor(5,_TruckPlateColorGreen,"TruckPlateColorGreen");
public static final TruckPlateColor TruckPlateColorYellowGreen =  new TruckPlateColor(6,_TruckPlateColorYellowGreen,"TruckPlateColorYellowGreen");

public String toString() {
 return __T;
}
public int value() {
 return __value;
}
/**
 * Example: convert(5) reaches slot 5 and returns TruckPlateColorGreen; convert(-1) returns null
 * after checking all seven slots.
 */
public static TruckPlateColor convert(int value) {
 for(int i = 0; i < __values.length; i++) {
  if ( __values[i].value() == value )
   return __values[i];
 }
 return null;
}

public static TruckPlateColor convert(String name) {
 for(int i = 0; i < __values.length; i++) {
  if ( __values[i].toString().equals(name) )
   return __values[i];
 }
 return null;
}

/**
 * Adding a constant with index 7 without enlarging __values makes this assignment throw
 * ArrayIndexOutOfBoundsException while the class initializes.
 */
private TruckPlateColor(int index, int value, String name) {
 __T = name;
 __value = value;
 __values[index] = this;
}

private String __T = new String();
private int __value;
}
