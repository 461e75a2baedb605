/*
 * Turns the preview button's icon into an exit-preview image while the navigation mode is
 * MODE_OVERVIEW, and back to the enter-preview image for any other mode. The last mode received is
 * kept, so a day/night change redraws the icon for the same mode with the themed drawable.
 */
package com.tencent.navix.ui.internal;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.navix.api.model.NavDayNightStatus;
import com.tencent.navix.api.model.NavMode;
import com.tencent.navix.core.util.ThemeUtil;
import com.tencent.navix.publish.R;

public class NavPreviewButtonView extends NavBaseButtonView implements NavModeListener {

    /**
     * Last mode received by onNavModeChange. It starts as MODE_3D_TOWARDS_UP, so a new button
     * shows the enter-preview icon.
     */
    private NavMode currentMode;

    public NavPreviewButtonView(Context context) {
        super(context);
        currentMode = NavMode.MODE_3D_TOWARDS_UP;
        updateIcon(currentMode);
    }

    public NavPreviewButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        currentMode = NavMode.MODE_3D_TOWARDS_UP;
        updateIcon(currentMode);
    }

    public NavPreviewButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        currentMode = NavMode.MODE_3D_TOWARDS_UP;
        updateIcon(currentMode);
    }

    @Override
    public void onDayNightStatusChange(NavDayNightStatus status) {
        super.onDayNightStatusChange(status);
        updateIcon(currentMode);
    }

    private void updateIcon(NavMode mode) {
        // Only MODE_OVERVIEW selects the exit icon. Every other mode gets the plain preview icon,
        // and both are resolved through ThemeUtil for the current day/night status.
        if (mode == NavMode.MODE_OVERVIEW) {
            setImageResource(ThemeUtil.getDrawableRes(
                    getContext(), R.drawable.navix_ui_icon_preview_exit));
        } else {
            setImageResource(ThemeUtil.getDrawableRes(
                    getContext(), R.drawable.navix_ui_icon_preview));
        }
    }

    @Override
    public void onNavModeChange(NavMode newMode, boolean changeFromManual) {
        currentMode = newMode;
        updateIcon(currentMode);
    }
}
