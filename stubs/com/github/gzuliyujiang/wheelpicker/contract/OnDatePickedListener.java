// Stand-in for AndroidPicker's OnDatePickedListener (com.github.gzuliyujiang.wheelpicker.contract,
// AndroidPicker 4.x; no registry serves it).
package com.github.gzuliyujiang.wheelpicker.contract;

/** Told the date confirmed in a DatePicker; month and day count from 1. */
public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
