// Stand-in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview.builder; no registry
// serves the library): the options of a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/** Builder of a {@link TimePickerView}; its fields are read by the view. */
public class TimePickerBuilder {

    public final Context context;
    public final OnTimeSelectListener listener;
    public Calendar date, startDate, endDate;
    @LayoutRes
    public int layoutRes;
    public CustomListener customListener;
    /** Which of year, month, day, hours, minutes and seconds get a wheel. */
    public boolean[] type = {true, true, true, false, false, false};
    /** Units ("年", "月"...) once beside each wheel, or after every value. */
    public boolean centerLabel = true;
    public int bgColor = 0xFFFFFFFF, textColorCenter = 0xFF2A2A2A;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The time selected first (now if unset). */
    public TimePickerBuilder setDate(Calendar date) { this.date = date; return this; }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLayoutRes(@LayoutRes int res, CustomListener customListener) {
        this.layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) { this.type = type; return this; }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) { this.centerLabel = centerLabel; return this; }

    // The platform wheel (NumberPicker) has a fixed divider, row count, spacing and fade, and one
    // text colour: these options are accepted and not applied.
    public TimePickerBuilder setDividerColor(int dividerColor) { return this; }

    public TimePickerBuilder setBgColor(int bgColor) { this.bgColor = bgColor; return this; }

    public TimePickerBuilder setItemVisibleCount(int count) { return this; }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) { return this; }

    public TimePickerBuilder isAlphaGradient(boolean alphaGradient) { return this; }

    public TimePickerBuilder setTextColorOut(int color) { return this; }

    public TimePickerBuilder setTextColorCenter(int color) { this.textColorCenter = color; return this; }

    public TimePickerView build() { return new TimePickerView(this); }
}
