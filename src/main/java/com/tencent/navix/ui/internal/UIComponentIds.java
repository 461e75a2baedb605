package com.tencent.navix.ui.internal;

import com.tencent.navix.publish.R;
import com.tencent.navix.ui.api.config.UIComponentConfig;

/**
 * The view of the navigation layer that shows each UI component (0: none, handled otherwise).
 */
public final class UIComponentIds {

    private UIComponentIds() {
    }

    public static int getViewId(UIComponentConfig.UIComponent component) {
        switch (component) {
            case INFO_VIEW:
                return R.id.navix_ui_info;
            case BOTTOM_PANEL_VIEW:
                return R.id.navix_ui_bottom_view;
            case TRAFFIC_BAR_VIEW:
                return R.id.navix_ui_traffic_bar;
            case ROAD_LIMIT_VIEW:
                return R.id.navix_ui_road_limit;
            case SPEED_VIEW:
                return R.id.navix_ui_speed_view;
            case ENLARGED_MAP_VIEW:
                return R.id.navix_ui_enlarged;
            case ROUTE_EXPLAIN_VIEW:
                return R.id.navix_ui_route_explain;
            case REST_AREA_VIEW:
                return R.id.navix_ui_rest_area;
            case ZOOM_CONTROLLER_VIEW:
                return R.id.navix_ui_zoom_controller;
            case PREVIEW_SWITCH_VIEW:
                return R.id.navix_ui_preview;
            case REROUTE_SWITCH_VIEW:
                return R.id.navix_ui_reroute;
            case TRAFFIC_SWITCH_VIEW:
                return R.id.navix_ui_traffic_switch;
            case TTS_MUTE_SWITCH_VIEW:
                return R.id.navix_ui_tts_switch;
            default:
                return 0;
        }
    }
}
