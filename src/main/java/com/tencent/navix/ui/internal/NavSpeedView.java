package com.tencent.navix.ui.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.tencent.navix.api.model.NavDriveDataInfo;

/**
 * The current speed in km/h.
 */
public class NavSpeedView extends NavBaseLayout implements NavDataListener {

    private final TextView speedText;

    public NavSpeedView(Context context) {
        this(context, null);
    }

    public NavSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        speedText = new TextView(context);
        speedText.setGravity(Gravity.CENTER);
        addView(speedText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    @Override
    public void onNavDataInfoUpdate(NavDriveDataInfo info) {
        speedText.setText(info.getSpeedKmh() + "\nkm/h");
    }

    @Override
    public void onViewBound() {
    }

    @Override
    public void onViewUnBound() {
    }

    @Override
    public void onNavigationStartReal() {
        speedText.setText("0\nkm/h");
        setVisibility(VISIBLE);
    }

    @Override
    public void onNavigationStopReal() {
        setVisibility(GONE);
    }
}
