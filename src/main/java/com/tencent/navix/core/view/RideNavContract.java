package com.tencent.navix.core.view;

import com.tencent.navix.api.layer.NavigatorLayerRoot;
import com.tencent.navix.api.navigator.NavigatorRide;

/**
 * The ride navigation map view.
 */
public interface RideNavContract extends NavigatorLayerRoot<NavigatorRide> {
}
