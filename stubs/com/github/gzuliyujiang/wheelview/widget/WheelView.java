// Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang.wheelview.widget, AndroidPicker
// 4.x; no registry serves it): a scroll wheel over a list of items, here the platform NumberPicker
// showing each item's toString().
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Collections;
import java.util.List;

/** Wheel of items; the selected position is the NumberPicker value. */
public class WheelView extends NumberPicker {

    private List<?> data = Collections.emptyList();

    public WheelView(Context context) { this(context, null); }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Shows the items with the first one selected. */
    public void setData(List<?> data) { setData(data, 0); }

    /** Shows the items with the given one selected (clamped to the list). */
    public void setData(List<?> data, int position) {
        this.data = data == null ? Collections.emptyList() : data;
        String[] texts = new String[Math.max(1, this.data.size())];
        texts[0] = "";
        for (int i = 0; i < this.data.size(); i++) texts[i] = String.valueOf(this.data.get(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(Math.max(0, Math.min(position, texts.length - 1)));
        setWrapSelectorWheel(false);
        setEnabled(!this.data.isEmpty());
    }

    public int getCurrentPosition() { return getValue(); }

    /** The selected item, or null when the wheel has none. */
    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() { return data.isEmpty() ? null : (T) data.get(getValue()); }
}
