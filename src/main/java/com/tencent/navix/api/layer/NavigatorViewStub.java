package com.tencent.navix.api.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.core.DriveNavigatorView;
import com.tencent.navix.core.RideNavView;
import com.tencent.navix.core.WalkNavView;

/**
 * A placeholder in a layout for the navigation map view: set the travel mode, then inflate() puts
 * the map view of that mode in it (drive by default).
 */
public class NavigatorViewStub extends FrameLayout {

    private NavRouteReqParam.TravelMode travelMode = NavRouteReqParam.TravelMode.TravelModeDriving;
    private NavigatorLayerRoot<?> navigatorView;

    public NavigatorViewStub(Context context) {
        super(context);
    }

    public NavigatorViewStub(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigatorViewStub(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTravelMode(NavRouteReqParam.TravelMode travelMode) {
        this.travelMode = travelMode;
    }

    /** Creates the map view once; later calls return the same one. */
    public NavigatorLayerRoot<?> inflate() {
        if (navigatorView == null) {
            switch (travelMode) {
                case TravelModeWalking:
                    navigatorView = new WalkNavView(getContext());
                    break;
                case TravelModeRiding:
                    navigatorView = new RideNavView(getContext());
                    break;
                default:
                    navigatorView = new DriveNavigatorView(getContext());
                    break;
            }
            addView((View) navigatorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return navigatorView;
    }

    /** The inflated map view, or null before inflate(). */
    public NavigatorLayerRoot<?> getNavigatorView() {
        return navigatorView;
    }
}
