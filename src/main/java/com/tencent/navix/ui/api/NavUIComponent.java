package com.tencent.navix.ui.api;

/**
 * A part of the drive navigation layer the app can get and use (see getUIComponent).
 */
public interface NavUIComponent {
}
