/*
 * Shows up to two upcoming highway facilities from each drive-data update: the nearest with its
 * name and distance, and the next with its distance only. The update fills the text views, picks
 * one of three states from which facility names are present, and setRestAreaVisibility shows or
 * hides the two sub-layouts. onMeasure then sizes the whole view from that same stored state: full
 * height for two facilities, compact height for one, and zero when hidden. Touch events are never
 * intercepted, so the children receive them.
 */
package com.tencent.navix.ui.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavHighwayFacility;
import com.tencent.navix.core.util.DimenUtil;
import com.tencent.navix.publish.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class NavRestAreaView extends NavBaseLayout implements NavDataListener {

    /**
     * Only the front facility is visible, and the view measures at compact height.
     */
    public static final int STATE_NO_BEHIND = 1;

    /**
     * Both facilities are visible, and the view measures at full height.
     */
    public static final int STATE_BOTH = 2;

    /**
     * Both sub-layouts are gone, and the view measures at 0 by 0. This is the initial state.
     */
    public static final int STATE_HIDDEN = 3;

    private final Handler mainHandler;
    /**
     * Current state. setRestAreaVisibility compares against it so that it invalidates only on a
     * change, and onMeasure reads it.
     */
    private       int     restAreaState;

    private final RelativeLayout frontLayout;
    private final RelativeLayout behindLayout;
    private final TextView       frontNameView;
    private final TextView       frontDistanceView;
    private final TextView       behindDistanceView;
    private final TextView       frontKmView;
    private final TextView       behindKmView;

    /**
     * These are static, so every instance shares these pixel sizes; each constructor recomputes
     * them from dp.
     */
    private static int fullWidth;
    private static int fullHeight;
    private static int compactHeight;

    @Override public void onViewBound() {

    }

    @Override public void onViewUnBound() {

    }

    @Override public void onNavigationStartReal() {

    }

    @Override public void onNavigationStopReal() {

    }

    public NavRestAreaView(Context context) {
        this(context, null);
    }

    public NavRestAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavRestAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mainHandler = new Handler(Looper.getMainLooper());

        restAreaState = STATE_HIDDEN;

        // 120 by 116 dp when both rows show, and 85 dp high when only the front row shows.
        fullWidth = DimenUtil.dpToPx(120);
        fullHeight = DimenUtil.dpToPx(116);
        compactHeight = DimenUtil.dpToPx(85);

        RelativeLayout.inflate(context, R.layout.navix_ui_reset_area_layout, this);
        frontLayout = (RelativeLayout) findViewById(R.id.navix_ui_rest_area_front_layout);
        behindLayout = (RelativeLayout) findViewById(R.id.navix_ui_rest_area_behind_layout);

        frontNameView = (TextView) findViewById(R.id.navix_ui_rest_area_front_name);
        frontDistanceView = (TextView) findViewById(R.id.navix_ui_rest_txt_front_distance);
        behindDistanceView = (TextView) findViewById(R.id.navix_ui_rest_area_txt_behind_distance);
        frontKmView = (TextView) findViewById(R.id.navix_ui_rest_area_txt_front_km);
        behindKmView = (TextView) findViewById(R.id.navix_ui_rest_area_txt_behind_km);
    }

    @Override public void onNavDataInfoUpdate(NavDriveDataInfo driveDataInfo) {
        List<NavHighwayFacility> restAreaInfos = driveDataInfo.getHighwayFacilities();
        if (restAreaInfos == null || restAreaInfos.size() == 0) {
            this.setRestAreaVisibility(NavRestAreaView.STATE_HIDDEN);
        } else {
            NavHighwayFacility front = restAreaInfos.get(0);
            String frontName = front.getName();
            if (frontName == null) {
                frontName = "";
            } else {
                // Drops the trailing service-area suffix for display. The cut is made at the first
                // occurrence found by indexOf.
                frontName = frontName.endsWith("服务区") ?
                        frontName.substring(0, frontName.indexOf("服务区")) :
                        frontName;
            }
            frontNameView.setText(frontName);
            // fds[0] holds the number and fds[1] the unit. Both stay null if the formatted text
            // ends with neither unit.
            final String[] fds = splitDistance(front.getDistance());
            this.frontDistanceView.setText(fds[0]);
            this.frontKmView.setText(fds[1]);
            // With two or more facilities the texts are updated and the visibility state is
            // resolved from both names.
            if (restAreaInfos.size() > 1) {
                NavHighwayFacility behind = restAreaInfos.get(1);
                final String[] bds = this.splitDistance(behind.getDistance());
                this.behindDistanceView.setText(bds[0]);
                this.behindKmView.setText(bds[1]);
                // The state uses the raw names, not the trimmed front text. The behind name is
                // never displayed; it only decides whether the second row shows.
                setRestAreaVisibility(resolveState(front.getName(), behind.getName()));
            } else {

                // With a single facility, behind is null, so the state is NO_BEHIND for a
                // non-empty front name and HIDDEN otherwise.
                int state = resolveState(front.getName(), null);
                setRestAreaVisibility(state);
            }
        }
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size ignores the parent's specs and the children's sizes; only the state
        // decides it.
        if (restAreaState == STATE_BOTH) {
            this.setMeasuredDimension(fullWidth, fullHeight);
        } else if (restAreaState == STATE_NO_BEHIND) {
            this.setMeasuredDimension(fullWidth, compactHeight);
        } else {
            this.setMeasuredDimension(0, 0);
        }
    }

    /**
     * Child visibilities are applied on every call, while the stored state and invalidate change
     * only when the state differs.
     */
    public void setRestAreaVisibility(final @RestAreaState int restAreaState) {
        if (restAreaState == STATE_HIDDEN) {
            frontLayout.setVisibility(GONE);
            behindLayout.setVisibility(GONE);
        } else {
            frontLayout.setVisibility(VISIBLE);
            behindLayout.setVisibility(
                    restAreaState == STATE_NO_BEHIND ? GONE : VISIBLE
            );
        }
        if (this.restAreaState != restAreaState) {
            this.restAreaState = restAreaState;
            invalidate();
        }
    }

    /**
     * A null or empty front gives HIDDEN whatever behind is. Otherwise the result is BOTH only for
     * a non-empty behind. For example, ("A", null) gives NO_BEHIND, and ("", "B") gives HIDDEN.
     */
    private int resolveState(String front, String behind) {
        return this.isBlank(front) ? STATE_HIDDEN :
                !this.isBlank(behind) ? STATE_BOTH : STATE_NO_BEHIND;
    }

    private boolean isBlank(String str) {
        return str == null || str.isEmpty();
    }

    // Splits a formatted distance into its number and its unit.
    private String[] splitDistance(int distance) {
        String nameAndDistance;
        String[] palConfigs = new String[2];
        nameAndDistance = DistanceFormatter.formatDistance(distance);
        // The meters unit is checked first. A result like "500米" gives {"500", "米"}, and "1.2公里"
        // gives {"1.2", "公里"}.
        if (nameAndDistance.endsWith("米")) {
            palConfigs[0] = nameAndDistance.substring(0, nameAndDistance.indexOf('米'));
            palConfigs[1] = "米";
        } else if (nameAndDistance.endsWith("公里")) {
            palConfigs[0] = nameAndDistance.substring(0, nameAndDistance.indexOf("公里"));
            palConfigs[1] = "公里";
        }

        return palConfigs;
    }

    /**
     * Returning false lets every touch pass through to the child views.
     */
    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Source-retained marker for ints meant to be one of the STATE_ constants. It lists no values,
     * so nothing is checked.
     */
    @Retention(
            RetentionPolicy.SOURCE) public @interface RestAreaState {}
}
