package com.tencent.navix.api.config;

import java.io.File;

/**
 * How a simulated navigation moves: along the route at a speed (km/h), or replaying recorded
 * locations from a file.
 */
public final class SimulatorConfig {

    public enum Type {
        SIMULATE_LOCATIONS_ALONG_ROUTE, SIMULATE_LOCATIONS_ALWAYS_ALONG_MAIN_ROUTE, REPLAY_LOCATIONS_FROM_FILE
    }

    private final Type type;
    private final int simulateSpeed;
    private final File replayFile;

    public SimulatorConfig(Type type, int simulateSpeed, File replayFile) {
        this.type = type;
        this.simulateSpeed = simulateSpeed;
        this.replayFile = replayFile;
    }

    public Type getType() {
        return type;
    }

    public int getSimulateSpeed() {
        return simulateSpeed;
    }

    public File getReplayFile() {
        return replayFile;
    }
}
