// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view; no registry serves
// the library): a bottom dialog with the builder's custom layout above one wheel (the platform
// NumberPicker) per chosen field of year, month, day, hours, minutes and seconds, kept inside the
// date range; returnData() reports the chosen time to the builder's OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/** Time picking dialog built by a {@link TimePickerBuilder}. */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar selected = Calendar.getInstance(), start = Calendar.getInstance(), end = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        Context context = options.context;
        if (options.date != null) selected.setTimeInMillis(options.date.getTimeInMillis());
        start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        if (options.startDate != null) start.setTimeInMillis(options.startDate.getTimeInMillis());
        if (options.endDate != null) end.setTimeInMillis(options.endDate.getTimeInMillis());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            if (options.customListener != null) options.customListener.customLayout(custom);
        }
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) continue;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            String unit = options.centerLabel ? "" : LABELS[i];
            wheel.setFormatter(v -> v + unit);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) wheel.setTextColor(options.textColorCenter);
            int field = FIELDS[i];
            wheel.setOnValueChangedListener((picker, oldValue, value) -> select(field, value));
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (options.centerLabel) {
                TextView label = new TextView(context);
                label.setText(LABELS[i]);
                row.addView(label);
            }
            wheels[i] = wheel;
        }
        root.addView(row);
        refresh();

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Sets one field from its wheel; a day past the end of a newly chosen month becomes its last day. */
    private void select(int field, int value) {
        if (field == Calendar.MONTH) value--;
        if (field == Calendar.DAY_OF_MONTH) {
            selected.set(field, value);
        } else {
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(field, value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
    }

    /** Moves the selection into the range and bounds each wheel by it. */
    private void refresh() {
        if (selected.before(start)) selected.setTimeInMillis(start.getTimeInMillis());
        if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int f = FIELDS[i], offset = f == Calendar.MONTH ? 1 : 0;
            int min = (atStart ? start.get(f) : selected.getActualMinimum(f)) + offset;
            int max = (atEnd ? end.get(f) : selected.getActualMaximum(f)) + offset;
            NumberPicker wheel = wheels[i];
            if (wheel != null) {
                if (min > wheel.getMaxValue()) wheel.setMaxValue(max);
                wheel.setMinValue(min);
                wheel.setMaxValue(max);
                wheel.setValue(selected.get(f) + offset);
            }
            atStart &= selected.get(f) == start.get(f);
            atEnd &= selected.get(f) == end.get(f);
        }
    }

    /** Reports the selected time to the listener. */
    public void returnData() {
        if (options.listener != null) options.listener.onTimeSelect(selected.getTime(), null);
    }

    public void show() { dialog.show(); }

    public void dismiss() { dialog.dismiss(); }
}
