package com.tencent.navix.ui.internal;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.navix.core.util.ThemeUtil;
import com.tencent.navix.publish.R;

/**
 * The button that mutes or unmutes the voice guidance; its icon shows the state.
 */
public class NavTtsButtonView extends NavBaseButtonView {

    public NavTtsButtonView(Context context) {
        this(context, null);
    }

    public NavTtsButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTtsOn(true);
    }

    public void setTtsOn(boolean on) {
        setImageResource(ThemeUtil.getDrawableRes(getContext(),
                on ? R.drawable.navix_ui_icon_tts_on : R.drawable.navix_ui_icon_tts_off));
    }
}
