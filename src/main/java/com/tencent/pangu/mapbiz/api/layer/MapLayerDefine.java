package com.tencent.pangu.mapbiz.api.layer;

/**
 * Zoom level ranges and display priority ranges of the HD map layers (lane lines, turn arrows).
 */
public final class MapLayerDefine {

    private MapLayerDefine() {
    }

    /** Zoom levels between which a layer shows. */
    public static final class Level {
        public static final int HD_TURN_ARROW_MIN = 17;
        public static final int HD_TURN_ARROW_MAX = 30;
        public static final int HD_LANE_TEXT_MIN = 18;
        public static final int HD_LANE_TEXT_MAX = 30;
        public static final int HD_LANE_HIGHLIGHT_MIN = 17;
        public static final int HD_LANE_HIGHLIGHT_MAX = 30;

        private Level() {
        }
    }

    /** Display priority ranges; a higher priority wins where layers overlap. */
    public static final class Priority {
        public static final int HD_LANE_TEXT_MIN = 44000;
        public static final int HD_LANE_TEXT_MAX = 45000;
        public static final int HD_LANE_HIGHLIGHT_MIN = 32000;
        public static final int HD_LANE_HIGHLIGHT_MAX = 33000;

        private Priority() {
        }
    }
}
