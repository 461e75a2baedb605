package com.tencent.navix.ui.internal;

/**
 * A navigation panel view the app can switch off through UIComponentConfig.
 */
public interface ComponentToggleView {

    void enable(boolean enable);
}
