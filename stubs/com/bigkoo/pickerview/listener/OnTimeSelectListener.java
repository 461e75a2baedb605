// Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener; no
// registry serves the library).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the time chosen in a TimePickerView, and the view that confirmed it (null when none). */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
