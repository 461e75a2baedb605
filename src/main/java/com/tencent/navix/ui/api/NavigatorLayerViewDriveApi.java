package com.tencent.navix.ui.api;

import android.graphics.Rect;

import com.tencent.navix.api.layer.NavigatorLayer;
import com.tencent.navix.api.navigator.NavigatorDrive;
import com.tencent.navix.ui.api.config.EnlargedMapUIConfig;
import com.tencent.navix.ui.api.config.NavMapVisionConfig;
import com.tencent.navix.ui.api.config.UIComponentConfig;
import com.tencent.navix.ui.api.config.ViewMarginConfig;

/**
 * The SDK's drive navigation layer (guidance panels, junction view, buttons), added over the
 * drive map view.
 */
public interface NavigatorLayerViewDriveApi extends NavigatorLayer<NavigatorDrive> {

    /** Told when the junction view shows (where, in the layer) and hides. */
    interface ViewCallback {
        void onEnlargedMapUIShow(Rect rect);

        void onEnlargedMapUIHide();
    }

    void addViewCallback(ViewCallback callback);

    void removeViewCallback(ViewCallback callback);

    UIComponentConfig getUIComponentConfig();

    /** Shows or hides each panel. */
    void setUIComponentConfig(UIComponentConfig config);

    <T extends NavUIComponent> T getUIComponent(Class<T> type);

    NavMapVisionConfig getNavMapVisionConfig();

    void setNavMapVisionConfig(NavMapVisionConfig config);

    EnlargedMapUIConfig getEnlargedMapUIConfig();

    void setEnlargedMapUIConfig(EnlargedMapUIConfig config);

    boolean isEnlargedMapUIShowing();

    void closeEnlargedMap();

    void setViewMarginConfig(ViewMarginConfig config);
}
