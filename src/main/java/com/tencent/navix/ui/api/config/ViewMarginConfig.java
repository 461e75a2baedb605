package com.tencent.navix.ui.api.config;

/**
 * Extra room (pixels) above the navigation layer's top panels, e.g. for the app's own title bar.
 */
public final class ViewMarginConfig {

    private final int extraMarginTop;

    public ViewMarginConfig(int extraMarginTop) {
        this.extraMarginTop = extraMarginTop;
    }

    public int getExtraMarginTop() {
        return extraMarginTop;
    }
}
