package com.tencent.navix.ui.api.config;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Which panels of the drive navigation layer show. Built with
 * builder().setAllComponentVisibility(..).setComponentVisibility(component, ..).build(); panels not
 * named keep their current state.
 */
public final class UIComponentConfig {

    public enum UIComponent {
        INFO_VIEW, BOTTOM_PANEL_VIEW, TRAFFIC_BAR_VIEW, ROAD_LIMIT_VIEW, SPEED_VIEW, ENLARGED_MAP_VIEW,
        ROUTE_EXPLAIN_VIEW, REST_AREA_VIEW, ZOOM_CONTROLLER_VIEW, PREVIEW_SWITCH_VIEW, REROUTE_SWITCH_VIEW,
        TRAFFIC_SWITCH_VIEW, TTS_MUTE_SWITCH_VIEW, TOAST_TIPS_VIEW
    }

    private final Map<UIComponent, Boolean> config;

    private UIComponentConfig(Map<UIComponent, Boolean> config) {
        this.config = Collections.unmodifiableMap(config);
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Each component named, with whether it shows. */
    public Map<UIComponent, Boolean> getConfig() {
        return config;
    }

    public static final class Builder {
        private final Map<UIComponent, Boolean> config = new EnumMap<>(UIComponent.class);

        public Builder setAllComponentVisibility(boolean visible) {
            for (UIComponent c : UIComponent.values()) {
                config.put(c, visible);
            }
            return this;
        }

        public Builder setComponentVisibility(UIComponent component, boolean visible) {
            config.put(component, visible);
            return this;
        }

        public UIComponentConfig build() {
            return new UIComponentConfig(new EnumMap<>(config));
        }
    }
}
