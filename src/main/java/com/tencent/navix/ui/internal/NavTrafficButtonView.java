package com.tencent.navix.ui.internal;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.navix.core.util.ThemeUtil;
import com.tencent.navix.publish.R;

/**
 * The button that shows or hides traffic on the map; its icon shows the state.
 */
public class NavTrafficButtonView extends NavBaseButtonView {

    public NavTrafficButtonView(Context context) {
        this(context, null);
    }

    public NavTrafficButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTrafficOn(true);
    }

    public void setTrafficOn(boolean on) {
        setImageResource(ThemeUtil.getDrawableRes(getContext(),
                on ? R.drawable.navix_ui_icon_traffic_on : R.drawable.navix_ui_icon_traffic_off));
    }
}
