/*
 * Defines a closed set of five TruckEnergyType instances, each pairing an int code with its name
 * string, and maps codes or names back to the shared instance. Each private constructor call
 * stores its instance in the static __values array at the given slot. Both convert methods scan
 * that array in slot order and return null when nothing matches.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class TruckEnergyType implements Serializable{
public static final int _TruckEnergyTypeUnkown = 0;
public static final int _TruckEnergyTypeDiesel = 1;
public static final int _TruckEnergyTypeHybrid = 2;
public static final int _TruckEnergyTypeElectric = 3;
public static final int _TruckEnergyTypeGas = 4;
/**
 * Declared before the constants so the array already exists when their constructors write into it,
 * since static fields initialize in textual order; its length of 5 must equal the number of
 * constants.
 */
private static TruckEnergyType[] __values = new TruckEnergyType[5];
public static final TruckEnergyType TruckEnergyTypeUnkown =  new TruckEnergyType(0,_TruckEnergyTypeUnkown,"TruckEnergyTypeUnkown");
public static final TruckEnergyType TruckEnergyTypeDiesel =  new TruckEnergyType(1,_TruckEnergyTypeDiesel,"TruckEnergyTypeDiesel");
public static final TruckEnergyType TruckEnergyTypeHybrid =  new TruckEnergyType(2,_TruckEnergyTypeHybrid,"TruckEnergyTypeHybrid");
public static final TruckEnergyType TruckEnergyTypeElectric =  new TruckEnergyType(3,_TruckEnergyTypeElectric,"TruckEnergyTypeElectric");
public static final TruckEnergyType TruckEnergyTypeGas =  new TruckEnergyType(4,_TruckEnergyTypeGas,"TruckEnergyTypeGas");

public String toString() {
 return __T;
}
public int value() {
 return __value;
}
public static TruckEnergyType convert(int value) {
 for(int i = 0; i < __values.length; i++) {
  if ( __values[i].value() == value )
   return __values[i];
 }
 return null;
}

/**
 * Compares against toString(), so any change to what toString() returns also changes which names
 * this lookup accepts.
 */
public static TruckEnergyType convert(String name) {
 for(int i = 0; i < __values.length; i++) {
  if ( __values[i].toString().equals(name) )
   return __values[i];
 }
 return null;
}

private TruckEnergyType(int index, int value, String name) {
 __T = name;
 __value = value;
 __values[index] = this;
}

private String __T = new String();
private int __value;

}
