package com.tencent.navix.core.simulator;

import com.tencent.navix.api.config.SimulatorConfig;
import com.tencent.navix.api.simulate.Simulator;

/**
 * A navigator's simulation switch and settings (along the route at 60 km/h unless configured).
 */
public class SimulatorImpl implements Simulator {

    private boolean enabled;
    private SimulatorConfig config = new SimulatorConfig(SimulatorConfig.Type.SIMULATE_LOCATIONS_ALONG_ROUTE, 60, null);

    @Override
    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setConfig(SimulatorConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    @Override
    public SimulatorConfig getConfig() {
        return config;
    }
}
