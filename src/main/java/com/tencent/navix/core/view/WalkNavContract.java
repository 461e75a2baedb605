package com.tencent.navix.core.view;

import com.tencent.navix.api.layer.NavigatorLayerRoot;
import com.tencent.navix.api.navigator.NavigatorWalk;

/**
 * The walk navigation map view.
 */
public interface WalkNavContract extends NavigatorLayerRoot<NavigatorWalk> {
}
