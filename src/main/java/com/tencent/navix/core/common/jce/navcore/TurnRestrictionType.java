package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

/**
 * Defines six TurnRestrictionType instances, codes 0 to 5, each pairing a code with its name. The
 * private constructor records each constant in __values during class initialization, and the
 * convert methods walk that array to map a code or an exact name back to the single shared
 * instance. Any other code or name gives null.
 */
public final class TurnRestrictionType implements Serializable{
public static final int _TurnRestrictionTypeNone = 0;
public static final int _TurnRestrictionTypeLeft = 1;
public static final int _TurnRestrictionTypeRight = 2;
public static final int _TurnRestrictionTypeLeftUTurn = 3;
public static final int _TurnRestrictionTypeRightUTurn = 4;
public static final int _TurnRestrictionTypeStraight = 5;
/**
 * Created before the constants so their constructors can write into it; length 6 must match the
 * constant count, or initialization fails or leaves null slots.
 */
private static TurnRestrictionType[] __values = new TurnRestrictionType[6];
public static final TurnRestrictionType TurnRestrictionTypeNone =  new TurnRestrictionType(0,_TurnRestrictionTypeNone,"TurnRestrictionTypeNone");
public static final TurnRestrictionType TurnRestrictionTypeLeft =  new TurnRestrictionType(1,_TurnRestrictionTypeLeft,"TurnRestrictionTypeLeft");
public static final TurnRestrictionType TurnRestrictionTypeRight =  new TurnRestrictionType(2,_TurnRestrictionTypeRight,"TurnRestrictionTypeRight");
public static final TurnRestrictionType TurnRestrictionTypeLeftUTurn =  new TurnRestrictionType(3,_TurnRestrictionTypeLeftUTurn,"TurnRestrictionTypeLeftUTurn");
public static final TurnRestrictionType TurnRestrictionTypeRightUTurn =  new TurnRestrictionType(4,_TurnRestrictionTypeRightUTurn,"TurnRestrictionTypeRightUTurn");
public static final TurnRestrictionType TurnRestrictionTypeStraight =  new TurnRestrictionType(5,_TurnRestrictionTypeStraight,"TurnRestrictionTypeStraight");

public String toString() {
 return __T;
}
public int value() {
 return __value;
}
/**
 * Example: convert(4) returns TurnRestrictionTypeRightUTurn at slot 4; convert(6) checks all six
 * slots and returns null.
 */
public static TurnRestrictionType convert(int value) {
 for(int i = 0; i < __values.length; i++) {
  if ( __values[i].value() == value )
   return __values[i];
 }
 return null;
}

public static TurnRestrictionType convert(String name) {
 for(int i = 0; i < __values.length; i++) {
  if ( __values[i].toString().equals(name) )
   return __values[i];
 }
 return null;
}

/**
 * The slot index and the code are separate arguments; callers see only the code through value().
 */
private TurnRestrictionType(int index, int value, String name) {
 __T = name;
 __value = value;
 __values[index] = this;
}

private String __T = new String();
private int __value;
}
