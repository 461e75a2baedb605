package com.tencent.navix.api.simulate;

import com.tencent.navix.api.config.SimulatorConfig;

/**
 * Turns simulated navigation on or off for a navigator: while enabled, startNavigation() drives
 * the route as the config says instead of following real locations.
 */
public interface Simulator {

    void setEnable(boolean enable);

    boolean isEnabled();

    void setConfig(SimulatorConfig config);

    SimulatorConfig getConfig();
}
