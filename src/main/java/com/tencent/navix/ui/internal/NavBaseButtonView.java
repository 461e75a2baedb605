package com.tencent.navix.ui.internal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.navix.api.model.NavDayNightStatus;
import com.tencent.navix.core.util.ThemeUtil;
import com.tencent.navix.publish.R;

/**
 * A round icon button of the navigation layer, with the day or night background.
 */
public class NavBaseButtonView extends AppCompatImageView implements ComponentToggleView, DayNightObserver {

    protected boolean enabled = true;

    public NavBaseButtonView(Context context) {
        this(context, null);
    }

    public NavBaseButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavBaseButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_INSIDE);
        setBackgroundResource(R.drawable.navix_ui_bg_white_r22);
    }

    @Override
    public void enable(boolean enable) {
        this.enabled = enable;
        setVisibility(enable ? VISIBLE : GONE);
    }

    @Override
    public void onDayNightStatusChange(NavDayNightStatus status) {
        setBackgroundResource(ThemeUtil.getDrawableRes(getContext(), R.drawable.navix_ui_bg_white_r22));
    }
}
