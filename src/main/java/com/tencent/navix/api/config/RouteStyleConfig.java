package com.tencent.navix.api.config;

/**
 * How routes are drawn: the line width (pixels) and the colours of the main and backup routes.
 */
public final class RouteStyleConfig {

    private final int lineWidth;
    private final int mainRouteColor;
    private final int backupRouteColor;

    public RouteStyleConfig(int lineWidth, int mainRouteColor, int backupRouteColor) {
        this.lineWidth = lineWidth;
        this.mainRouteColor = mainRouteColor;
        this.backupRouteColor = backupRouteColor;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public int getMainRouteColor() {
        return mainRouteColor;
    }

    public int getBackupRouteColor() {
        return backupRouteColor;
    }
}
