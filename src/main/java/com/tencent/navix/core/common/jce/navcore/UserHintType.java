/*
 * Defines eight UserHintType instances, codes 0 to 7, and maps codes or names to them. Unlike the
 * int constants, the stored names have no leading underscore, and only slot 0 carries the type
 * name as a prefix. The constructor fills __values as the class initializes, and both convert
 * methods scan it, returning null for no match.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class UserHintType implements Serializable{
public static final int _UserHintType_None = 0;
public static final int _Elevated = 1;
public static final int _Downstairs = 2;
public static final int _MainRoad = 3;
public static final int _ServingRoad = 4;
public static final int _DirectionRoad = 5;
public static final int _DownstairsMainRoad = 6;
public static final int _DownstairsServingRoad = 7;
/**
 * Length 8 equals the number of instances below; it must be declared first because each
 * constructor call stores into it.
 */
private static UserHintType[] __values = new UserHintType[8];
public static final UserHintType UserHintType_None =  new UserHintType(0,_UserHintType_None,"UserHintType_None");
public static final UserHintType Elevated =  new UserHintType(1,_Elevated,"Elevated");
public static final UserHintType Downstairs =  new UserHintType(2,_Downstairs,"Downstairs");
public static final UserHintType MainRoad =  new UserHintType(3,_MainRoad,"MainRoad");
public static final UserHintType ServingRoad =  new UserHintType(4,_ServingRoad,"ServingRoad");
public static final UserHintType DirectionRoad =  new UserHintType(5,_DirectionRoad,"DirectionRoad");
public static final UserHintType DownstairsMainRoad =  new UserHintType(6,_DownstairsMainRoad,"DownstairsMainRoad");
public static final UserHintType DownstairsServingRoad =  new UserHintType(7,_DownstairsServingRoad,"DownstairsServingRoad");

public String toString() {
 return __T;
}
public int value() {
 return __value;
}
public static UserHintType convert(int value) {
 for(int i = 0; i < __values.length; i++) {
  if ( __values[i].value() == value )
   return __values[i];
 }
 return null;
}

/**
 * Example: convert("Elevated") returns the instance with code 1, but convert("_Elevated") returns
 * null because the underscore form is only the int constant's field name.
 */
public static UserHintType convert(String name) {
 for(int i = 0; i < __values.length; i++) {
  if ( __values[i].toString().equals(name) )
   return __values[i];
 }
 return null;
}

private UserHintType(int index, int value, String name) {
 __T = name;
 __value = value;
 __values[index] = this;
}

private String __T = new String();
private int __value;
}
