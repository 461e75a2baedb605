/*
 * Renders the main guidance panel for drive and non-motor navigation: the next-turn icon, a
 * two-size, two-colour distance line, the road name, an optional following turn, a highway exit or
 * entrance banner, and a GPS strength icon. onNavDataInfoUpdate picks the branch from the runtime
 * data type. It switches between a plain and a two-row layout, fills the main turn, and, for
 * driving only, the following turn and the banner. The banner blinks through one lazily created
 * animator that is shared by the update and reset paths. The weak-GPS flag is set from outside and
 * only shows up on the next update. Starting and stopping navigation both clear the panel.
 */
package com.tencent.navix.ui.internal;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavDriveRouteData;
import com.tencent.navix.api.model.NavNonMotorDataInfo;
import com.tencent.navix.api.model.NavNonMotorRouteData;
import com.tencent.navix.api.model.NavRouteDataInfo;
import com.tencent.navix.publish.R;

import java.util.Locale;

public class NavInfoView extends BaseNavView implements NavEventObserver {
    /**
     * These sizes are converted from dp to pixels once, when the class loads, using the shared
     * application context, so that context must be set before this class is first used. The plain
     * layout uses the larger turn icon and group height, and the two-row layout uses the smaller
     * ones to make room for the sub row.
     */
    private static final int TURN_SIZE_PLAIN = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80,
        NavigatorZygote.applicationContext.getResources().getDisplayMetrics());
    private static final int TURN_SIZE_WITH_SUB = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70,
        NavigatorZygote.applicationContext.getResources().getDisplayMetrics());
    private static final int GROUP_HEIGHT_PLAIN = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 106,
        NavigatorZygote.applicationContext.getResources().getDisplayMetrics());
    private static final int GROUP_HEIGHT_WITH_SUB = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 91,
        NavigatorZygote.applicationContext.getResources().getDisplayMetrics());
    private View nextTurnContainer;
    private ImageView nextTurnIcon;
    private TextView guideText;
    private TextView nextRoadText;
    private TextView exitText;
    private View exitHighlight;
    private ImageView subNextTurnIcon;
    private TextView subNextRoadText;
    private ImageView gpsIcon;
    private View mainGroup;
    private View subGroup;

    private boolean gpsWeak = false;
    /**
     * Created on first need in updateExit and reused afterwards; cancelled whenever the highlight
     * should stop.
     */
    private ObjectAnimator exitAnimator = null;

    public NavInfoView(Context context) {
        super(context);
        initViews();
    }

    public NavInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NavInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void onViewBound() {

    }

    @Override
    public void onViewUnBound() {

    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.navix_ui_navigation_info, this);
        this.nextTurnContainer = this.findViewById(R.id.navix_ui_info_next_turn_container);
        this.nextTurnIcon = this.findViewById(R.id.navix_ui_info_next_turn);
        this.guideText = this.findViewById(R.id.navix_ui_info_guide);
        this.nextRoadText = this.findViewById(R.id.navix_ui_info_next_road);
        this.exitText = this.findViewById(R.id.navix_ui_info_exit);
        this.exitHighlight = this.findViewById(R.id.navix_ui_info_exit_highlight);
        this.subNextTurnIcon = this.findViewById(R.id.navix_ui_info_sub_next_next_turn);
        this.subNextRoadText = this.findViewById(R.id.navix_ui_info_sub_next_next_road);
        this.gpsIcon = this.findViewById(R.id.navix_ui_info_gps);
        mainGroup = this.findViewById(R.id.navix_ui_info_group);
        subGroup = this.findViewById(R.id.navix_ui_info_sub_group);
    }

    /**
     * Clears all text and icons, stops the banner animation and resets the GPS icon, so no route
     * data from an earlier session is left behind.
     */
    private void resetViews() {
        guideText.setText("");
        nextRoadText.setText("");
        nextTurnIcon.setImageBitmap(null);
        subNextRoadText.setText("");
        subNextTurnIcon.setImageBitmap(null);
        exitText.setVisibility(GONE);
        exitHighlight.setBackgroundColor(Color.TRANSPARENT);
        if (exitAnimator != null) {
            exitAnimator.cancel();
        }
        gpsIcon.setImageResource(R.drawable.navix_ui_icon_gps_strong);
    }

    @Override
    public void onNavDataInfoUpdate(NavRouteDataInfo navDataInfo) {
        if (navDataInfo instanceof NavDriveDataInfo) {
            NavDriveDataInfo dataInfo = (NavDriveDataInfo) navDataInfo;
            NavDriveRouteData driveRouteData = dataInfo.getMainRouteData();
            // A following turn counts as present if it has either a name or an icon. This decides
            // both the layout mode and whether the sub row is updated.
            boolean hasNextNext = !TextUtils.isEmpty(driveRouteData.getNextNextRoadName())
                || driveRouteData.getNextNextIntersectionBitmap() != null;
            applyLayout(hasNextNext);
            setMainTurn(
                driveRouteData.getNextRoadName(),
                driveRouteData.getNextIntersectionRemainingDistance(),
                driveRouteData.getNextIntersectionBitmap()
            );
            setSubTurn(driveRouteData.getNextNextRoadName(), driveRouteData.getNextNextIntersectionBitmap());
            updateExit(dataInfo);
            // gpsWeak is read on every update, so a change made through setGpsWeak appears with
            // the next data callback.
            if (!gpsWeak) {
                this.gpsIcon.setImageResource(R.drawable.navix_ui_icon_gps_strong);
            } else {
                this.gpsIcon.setImageResource(R.drawable.navix_ui_icon_gps_weak);
            }
        } else if (navDataInfo instanceof NavNonMotorDataInfo) {
            NavNonMotorDataInfo dataInfo = (NavNonMotorDataInfo) navDataInfo;
            NavNonMotorRouteData nonMotorRouteData = dataInfo.getMainRouteData();
            // Non-motor data has no following turn or highway banner, so the plain layout is
            // forced and the banner is hidden.
            applyLayout(false);
            setMainTurn(
                nonMotorRouteData.getNextRoadName(),
                nonMotorRouteData.getNextIntersectionRemainingDistance(),
                nonMotorRouteData.getNextIntersectionBitmap()
            );
            exitText.setVisibility(GONE);
            exitHighlight.setBackgroundColor(Color.TRANSPARENT);
            if (!gpsWeak) {
                this.gpsIcon.setImageResource(R.drawable.navix_ui_icon_gps_strong);
            } else {
                this.gpsIcon.setImageResource(R.drawable.navix_ui_icon_gps_weak);
            }
        }
    }

    @Override
    public void onNavigationStartReal() {
        resetViews();
    }

    @Override
    public void onNavigationStopReal() {
        resetViews();
    }

    /**
     * Only stores the flag; the icon changes on the next onNavDataInfoUpdate.
     */
    public void setGpsWeak(boolean gpsWeak) {
        this.gpsWeak = gpsWeak;
    }

    /**
     * Sets the size of the turn container and the height of the main group directly, so both modes
     * keep a fixed height whatever the content.
     */
    private void applyLayout(boolean hasNextNext) {
        if (!hasNextNext) {
            this.mainGroup.setVisibility(VISIBLE);
            this.subGroup.setVisibility(GONE);
            ViewGroup.LayoutParams params = this.nextTurnContainer.getLayoutParams();
            params.width = params.height = TURN_SIZE_PLAIN;
            this.nextTurnContainer.setLayoutParams(params);
            params = this.mainGroup.getLayoutParams();
            params.height = GROUP_HEIGHT_PLAIN;
            this.mainGroup.setLayoutParams(params);
        } else {
            this.mainGroup.setVisibility(VISIBLE);
            this.subGroup.setVisibility(VISIBLE);
            ViewGroup.LayoutParams params = this.nextTurnContainer.getLayoutParams();
            params.width = params.height = TURN_SIZE_WITH_SUB;
            this.nextTurnContainer.setLayoutParams(params);
            params = this.mainGroup.getLayoutParams();
            params.height = GROUP_HEIGHT_WITH_SUB;
            this.mainGroup.setLayoutParams(params);
        }
    }

    /**
     * 设置主路信息
     *
     * @param roadName 主路名称
     * @param distance 主路距离
     * @param icon     转弯图标
     */
    private void setMainTurn(String roadName, int distance, Bitmap icon) {
        String distanceStr;
        int unitTextIndex;
        // The number gets the large size and everything from the unit onwards gets the small size.
        // The text before "进入" is white, and "进入" is white with alpha 0x99. For example, 2500
        // gives "2.5公里 进入", with the unit at index 3 and "进入" at index 6. The format uses the
        // default locale, so the decimal separator can change. For zero or less, "现在 进入" uses
        // index 2, so the space and "进入" get the small size.
        if (distance > 1000) {
            distanceStr = String.format(Locale.getDefault(), "%.1f公里 进入",
                distance / 1000.0f);
            unitTextIndex = distanceStr.indexOf("公里");
        } else if (distance <= 0) {
            distanceStr = "现在 进入";
            unitTextIndex = 2;
        } else {
            distanceStr = String.format(Locale.getDefault(), "%d米 进入",
                distance);
            unitTextIndex = distanceStr.indexOf("米");
        }

        int descIndex = distanceStr.indexOf("进入");

        SpannableString spannableString = new SpannableString(distanceStr);
        spannableString.setSpan(new AbsoluteSizeSpan(
                getContext().getResources().getDimensionPixelSize(R.dimen.text_size_40)),
            0, unitTextIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(
                getContext().getResources().getDimensionPixelSize(R.dimen.text_size_23)),
            unitTextIndex, distanceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")),
            0, descIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#99FFFFFF")),
            descIndex, distanceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        guideText.setText(spannableString);
        nextRoadText.setText(roadName);
        nextTurnIcon.setImageBitmap(icon);
    }

    /**
     * 设置次要路段层面
     *
     * @param roadName 路名
     * @param icon     转弯图标
     */
    private void setSubTurn(String roadName, Bitmap icon) {
        // When neither a name nor an icon is present the old values are left in place, but
        // applyLayout has hidden the sub row, so they are not visible.
        if (!TextUtils.isEmpty(roadName) || icon != null) {
            subNextRoadText.setText(roadName);
            subNextTurnIcon.setImageBitmap(icon);
        }
    }

    private void updateExit(NavDriveDataInfo driveDataInfo) {
        NavDriveRouteData driveRouteData = driveDataInfo.getMainRouteData();
        String exitName = driveDataInfo.getHighwayExitName();
        String prefix;
        // An exit name takes priority, and the entrance name is used only when there is no exit.
        // The prefix follows whichever one was chosen.
        if (TextUtils.isEmpty(exitName)) {
            exitName = driveDataInfo.getHighwayEntranceName();
            prefix = "入口 ";
        } else {
            prefix = "出口 ";
        }
        if (TextUtils.isEmpty(exitName)) {
            exitText.setVisibility(GONE);
            exitHighlight.setBackgroundColor(Color.TRANSPARENT);
            if (exitAnimator != null && exitAnimator.isRunning()) {
                exitAnimator.cancel();
            }
        } else {
            exitText.setVisibility(VISIBLE);
            String text = prefix + exitName;

            // 避免修改 text 的状态
            if (!text.equals(exitText.getText().toString())) {
                exitText.setText(text);
                exitText.setSelected(true);
            }


            // Within 1000 m of the next intersection, the static banner background is swapped for
            // a highlight whose alpha pulses from 1 to 0 and back, one second each way, repeating
            // without end. The isStarted check keeps later updates from restarting it.
            if (driveRouteData.getNextIntersectionRemainingDistance() < 1000) {
                exitText.setBackgroundColor(Color.TRANSPARENT);
                exitHighlight.setBackgroundResource(R.drawable.navix_ui_bg_exit_highlight);
                if (exitAnimator == null) {
                    exitAnimator = ObjectAnimator.ofFloat(exitHighlight, "alpha", 1.0f, 0.0f)
                        .setDuration(1000);
                    exitAnimator.setRepeatCount(Animation.INFINITE);
                    exitAnimator.setRepeatMode(Animation.REVERSE);
                }
                if (!exitAnimator.isStarted()) {
                    exitAnimator.start();
                }
            } else {
                // Further out, the banner shows its normal background and the pulse is stopped. A
                // later approach restarts the same animator.
                exitText.setBackgroundResource(R.drawable.navix_ui_bg_exit_name);
                exitHighlight.setBackgroundColor(Color.TRANSPARENT);
                if (exitAnimator != null && exitAnimator.isRunning()) {
                    exitAnimator.cancel();
                }
            }
        }
    }
}
