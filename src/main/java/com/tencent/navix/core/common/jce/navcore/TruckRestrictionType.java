/*
 * Defines six TruckRestrictionType instances, codes 0 to 5, each a name and int code pair. The
 * private constructor registers every constant in the static __values array, and the two convert
 * methods search it to turn a code or an exact name back into the shared instance. Unknown input
 * returns null, so callers must check the result.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class TruckRestrictionType implements Serializable{
public static final int _TruckRestrictionTypeNone = 0;
public static final int _TruckRestrictionTypeWidth = 1;
public static final int _TruckRestrictionTypeHeight = 2;
public static final int _TruckRestrictionTypeLength = 3;
public static final int _TruckRestrictionTypeWeight = 4;
public static final int _TruckRestrictionTypeDanger = 5;
/**
 * Declared ahead of the constants because their constructors store into it during static
 * initialization; length 6 matches the constant count.
 */
private static TruckRestrictionType[] __values = new TruckRestrictionType[6];
public static final TruckRestrictionType TruckRestrictionTypeNone =  new TruckRestrictionType(0,_TruckRestrictionTypeNone,"TruckRestrictionTypeNone");
public static final TruckRestrictionType TruckRestrictionTypeWidth =  new TruckRestrictionType(1,_TruckRestrictionTypeWidth,"TruckRestrictionTypeWidth");
public static final TruckRestrictionType TruckRestrictionTypeHeight =  new TruckRestrictionType(2,_TruckRestrictionTypeHeight,"TruckRestrictionTypeHeight");
public static final TruckRestrictionType TruckRestrictionTypeLength =  new TruckRestrictionType(3,_TruckRestrictionTypeLength,"TruckRestrictionTypeLength");
public static final TruckRestrictionType TruckRestrictionTypeWeight =  new TruckRestrictionType(4,_TruckRestrictionTypeWeight,"TruckRestrictionTypeWeight");
public static final TruckRestrictionType TruckRestrictionTypeDanger =  new TruckRestrictionType(5,_TruckRestrictionTypeDanger,"TruckRestrictionTypeDanger");

public String toString() {
 return __T;
}
public int value() {
 return __value;
}
/**
 * Matches on the stored code, not the slot index; in this class the two coincide, so convert(3)
 * returns TruckRestrictionTypeLength.
 */
public static TruckRestrictionType convert(int value) {
 for(int i = 0; i < __values.length; i++) {
  if ( __values[i].value() == value )
   return __values[i];
 }
 return null;
}

/**
 * Uses String.equals on the stored names, so convert(null) returns null instead of throwing, and
 * "Weight" alone does not match TruckRestrictionTypeWeight.
 */
public static TruckRestrictionType convert(String name) {
 for(int i = 0; i < __values.length; i++) {
  if ( __values[i].toString().equals(name) )
   return __values[i];
 }
 return null;
}

private TruckRestrictionType(int index, int value, String name) {
 __T = name;
 __value = value;
 __values[index] = this;
}

private String __T = new String();
private int __value;
}
