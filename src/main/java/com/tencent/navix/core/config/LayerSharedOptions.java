package com.tencent.navix.core.config;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Switches shared by a navigation map view and the layers on it (e.g. whether traffic is shown);
 * observers hear every change.
 */
public class LayerSharedOptions {

    public enum SwitchAttribute {
        TRAFFIC_ENABLE
    }

    public interface SwitchConfigObserver {
        void onSwitchChanged(SwitchAttribute attribute, boolean enable);
    }

    private final CopyOnWriteArrayList<SwitchConfigObserver> observers = new CopyOnWriteArrayList<>();
    private boolean trafficEnabled = true;

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        if (trafficEnabled != enabled) {
            trafficEnabled = enabled;
            for (SwitchConfigObserver o : observers) {
                o.onSwitchChanged(SwitchAttribute.TRAFFIC_ENABLE, enabled);
            }
        }
    }

    public void addSwitchConfigObserver(SwitchConfigObserver observer) {
        observers.addIfAbsent(observer);
    }

    public void removeSwitchConfigObserver(SwitchConfigObserver observer) {
        observers.remove(observer);
    }
}
