/*
 * Shows a reroute button whose icon is chosen from an integer reroute type: bridge up or down,
 * main road, side road, opposite road, or a default reroute image. The type is stored, so a
 * day/night change can re-run the same mapping and load the themed drawable.
 */
package com.tencent.navix.ui.internal;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.navix.api.model.NavDayNightStatus;
import com.tencent.navix.core.util.ThemeUtil;
import com.tencent.navix.publish.R;

public class NavRerouteButtonView extends NavBaseButtonView {

    /**
     * Last type passed to setRerouteType. It is 0 until set, which maps to the default reroute
     * icon.
     */
    public int rerouteType;

    public NavRerouteButtonView(Context context) {
        super(context);
        showDefaultIcon();
    }

    public NavRerouteButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showDefaultIcon();
    }

    public NavRerouteButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showDefaultIcon();
    }

    /**
     * Sets the raw drawable without going through ThemeUtil, unlike setRerouteType, so the first
     * icon is the unthemed default.
     */
    private void showDefaultIcon() {
        setImageResource(R.drawable.navix_ui_icon_reroute);
    }

    @Override
    public void onDayNightStatusChange(NavDayNightStatus status) {
        super.onDayNightStatusChange(status);
        // Re-applying the stored type looks up the drawable again through ThemeUtil for the new
        // status.
        setRerouteType(rerouteType);
    }

    public void setRerouteType(int rerouteType) {

        this.rerouteType = rerouteType;


        int iconRes;

        // Codes 3 and 6 share the main-road icon, and 4 and 7 share the side-road icon. Zero,
        // negatives and any code other than 1 to 7 fall to the default reroute icon.
        switch (rerouteType) {
            case 1:

                iconRes = (R.drawable.navix_ui_icon_change_bridge_up);
                break;
            case 2:

                iconRes = (R.drawable.navix_ui_icon_change_bridge_down);
                break;
            case 3:
            case 6:


                iconRes = (R.drawable.navix_ui_icon_change_road_main);
                break;
            case 4:
            case 7:


                iconRes = (R.drawable.navix_ui_icon_change_road_slied);
                break;
            case 5:


                iconRes = (R.drawable.navix_ui_icon_change_road_opposite);
                break;
            default:

                iconRes = (R.drawable.navix_ui_icon_reroute);
                break;
        }


        setImageResource(ThemeUtil.getDrawableRes(getContext(), iconRes));
    }
}
