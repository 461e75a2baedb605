/*
 * Shows the current road name, with a speed-limit badge when the limit is positive, updated from
 * drive data. Each update with route data makes the view visible, sets the name, and widens the
 * name's left padding while the badge is shown. Mode changes show or hide the whole view depending
 * on whether the change was manual. Day/night changes re-theme the name, and stopping navigation
 * resets it to a placeholder and hides it.
 */
package com.tencent.navix.ui.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.navix.api.model.NavDayNightStatus;
import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavDriveRouteData;
import com.tencent.navix.api.model.NavMode;
import com.tencent.navix.core.util.DimenUtil;
import com.tencent.navix.core.util.ThemeUtil;
import com.tencent.navix.publish.R;

public class NavRoadLimitView extends NavBaseTextView implements NavDataListener,
        DayNightObserver, NavModeListener {

    private TextView speedView;

    private TextView roadNameView;

    /**
     * Pixel paddings: 6 dp on both sides of the name normally, and 36 dp on the left while the
     * speed badge is shown. Both are zero until initViews runs.
     */
    private int defaultPadding, speedPadding;

    @Override
    public void onNavigationStartReal() {

    }

    public NavRoadLimitView(Context context) {
        super(context);
        defaultPadding = speedPadding = 0;
        initViews();
    }

    public NavRoadLimitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultPadding = speedPadding = 0;
        initViews();
    }

    public NavRoadLimitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        defaultPadding = speedPadding = 0;
        initViews();
    }

    @Override
    public void onNavDataInfoUpdate(NavDriveDataInfo driveDataInfo) {
        NavDriveRouteData routeData = driveDataInfo.getMainRouteData();
        // Without a main route, the view and its last texts are left as they were.
        if (routeData == null) {
            return;
        }

        setVisibility(View.VISIBLE);
        roadNameView.setText(routeData.getCurrRoadName());

        int limitSpeed = routeData.getLimitSpeed();
        // For example, a limit of 60 shows "60" with 36 dp left padding. A limit of 0 or below
        // hides the badge and restores 6 dp.
        if (limitSpeed > 0) {
            speedView.setVisibility(View.VISIBLE);
            speedView.setText(String.valueOf(limitSpeed));
            // leave room on the left for the speed badge
            roadNameView.setPadding(speedPadding, 0, defaultPadding, 0);
        } else {
            speedView.setVisibility(View.GONE);
            roadNameView.setPadding(defaultPadding, 0, defaultPadding, 0);
        }
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.navix_ui_navigation_road_limit, this);
        speedView = (TextView) findViewById(R.id.navix_ui_road_limit_speed);
        roadNameView = (TextView) findViewById(R.id.navix_ui_road_limit_road_name);
        defaultPadding = DimenUtil.dpToPx(6);
        speedPadding = DimenUtil.dpToPx(36);

        // Hidden until the first update that carries route data.
        setVisibility(GONE);
    }

    @Override
    public void onDayNightStatusChange(NavDayNightStatus status) {
        // Text color and background both go through ThemeUtil, so the day/night variant is used.
        // The speed badge is not re-themed here.
        roadNameView.setTextColor(getResources().getColor(
                ThemeUtil.getColorRes(
                        getContext(), R.color.navix_ui_color_bottom_view_text_main
                )));
        roadNameView.setBackgroundResource(
                ThemeUtil.getDrawableRes(getContext(), R.drawable.navix_ui_bg_white_r6));
    }

    @Override
    public void onNavModeChange(NavMode mode, boolean touch) {
        // A manual mode change shows the view and any other change hides it. The next data update
        // with a route makes it visible again regardless of mode.
        if (touch) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onNavigationStopReal() {
        // Returns to the layout initViews leaves, with "--" as the road name.
        this.roadNameView.setText("--");
        this.speedView.setVisibility(GONE);
        this.roadNameView.setPadding(defaultPadding, 0, defaultPadding, 0);
        setVisibility(GONE);
    }

    @Override
    public void onViewBound() {

    }

    @Override
    public void onViewUnBound() {

    }
}
