// Stand-in for AndroidPicker's DateWheelLayout (com.github.gzuliyujiang.wheelpicker.widget,
// AndroidPicker 4.x; no registry serves it): year, month and day wheels kept inside a date range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Calendar;

/** Year, month and day wheels, each followed by its label; months and days count from 1. */
public class DateWheelLayout extends LinearLayout {

    private final WheelView year, month, day;
    private final TextView yearLabel, monthLabel, dayLabel;
    private DateEntity start = DateEntity.target(1900, 1, 1), end = DateEntity.target(2100, 12, 31);

    public DateWheelLayout(Context context) { this(context, null); }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        year = wheel();
        yearLabel = label();
        month = wheel();
        monthLabel = label();
        day = wheel();
        dayLabel = label();
        setRange(start, end, DateEntity.today());
    }

    private WheelView wheel() {
        WheelView wheel = new WheelView(getContext());
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> refresh(getSelectedYear(), getSelectedMonth(), getSelectedDay()));
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private TextView label() {
        TextView label = new TextView(getContext());
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return label;
    }

    public void setDateMode(@DateMode int mode) {
        int yearVisibility = mode == DateMode.MONTH_DAY ? GONE : VISIBLE;
        int dayVisibility = mode == DateMode.YEAR_MONTH ? GONE : VISIBLE;
        year.setVisibility(yearVisibility);
        yearLabel.setVisibility(yearVisibility);
        day.setVisibility(dayVisibility);
        dayLabel.setVisibility(dayVisibility);
    }

    public void setDateLabel(CharSequence yearText, CharSequence monthText, CharSequence dayText) {
        yearLabel.setText(yearText);
        monthLabel.setText(monthText);
        dayLabel.setText(dayText);
    }

    /** The selectable dates, inclusive, and the one selected first (moved into the range). */
    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        start = startValue;
        end = endValue;
        refresh(defaultValue.getYear(), defaultValue.getMonth(), defaultValue.getDay());
    }

    /** Thickness in px of the lines around the selected row (Android 10 and later). */
    public void setIndicatorSize(float size) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return;
        for (WheelView wheel : new WheelView[]{year, month, day}) wheel.setSelectionDividerHeight((int) size);
    }

    /** Clamps the date into the range and sets each wheel's bounds for it. */
    private void refresh(int y, int m, int d) {
        long value = key(y, m, d);
        if (value < key(start.getYear(), start.getMonth(), start.getDay())) {
            y = start.getYear(); m = start.getMonth(); d = start.getDay();
        } else if (value > key(end.getYear(), end.getMonth(), end.getDay())) {
            y = end.getYear(); m = end.getMonth(); d = end.getDay();
        }
        bound(year, start.getYear(), end.getYear(), y);
        boolean atStart = y == start.getYear(), atEnd = y == end.getYear();
        bound(month, atStart ? start.getMonth() : 1, atEnd ? end.getMonth() : 12, m);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        bound(day, atStart && m == start.getMonth() ? start.getDay() : 1,
                atEnd && m == end.getMonth() ? Math.min(end.getDay(), days) : days, Math.min(d, days));
    }

    private static long key(int y, int m, int d) { return y * 10000L + m * 100L + d; }

    private static void bound(WheelView wheel, int min, int max, int value) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
    }

    public int getSelectedYear() { return year.getValue(); }

    public int getSelectedMonth() { return month.getValue(); }

    public int getSelectedDay() { return day.getValue(); }
}
