package com.tencent.navix.api.model;

/**
 * How the map follows navigation (3D heading up, 2D north up) or shows the whole or the remaining route.
 */
public enum NavMode {
    MODE_3D_TOWARDS_UP, MODE_2D_TOWARDS_NORTH, MODE_OVERVIEW, MODE_REMAINING_OVERVIEW
}
