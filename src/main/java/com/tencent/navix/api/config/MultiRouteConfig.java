package com.tencent.navix.api.config;

/**
 * Whether backup routes are kept during navigation, and whether they show as navigation starts.
 */
public final class MultiRouteConfig {

    private final boolean multiRouteEnable;
    private final boolean showMultiRouteOnNavStart;

    public MultiRouteConfig(boolean multiRouteEnable, boolean showMultiRouteOnNavStart) {
        this.multiRouteEnable = multiRouteEnable;
        this.showMultiRouteOnNavStart = showMultiRouteOnNavStart;
    }

    public boolean isMultiRouteEnable() {
        return multiRouteEnable;
    }

    public boolean isShowMultiRouteOnNavStart() {
        return showMultiRouteOnNavStart;
    }
}
