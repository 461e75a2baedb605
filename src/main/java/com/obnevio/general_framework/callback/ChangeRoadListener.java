/*
 * Callback base whose subclasses must implement changeRoad; notChangeRoad defaults to doing
 * nothing.
 */
package com.obnevio.general_framework.callback;

import com.tencent.navix.api.model.NavRoadType;

/**
 * 当前是否行驶在高速上
 */

public abstract class ChangeRoadListener {
    public abstract void changeRoad(NavRoadType navRoadType);
    public void notChangeRoad(){

    }
}
