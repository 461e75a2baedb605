package com.tencent.navix.ui.internal;

import com.tencent.navix.core.map.MapApi2;

/**
 * A panel view that draws on the map; handed the map API (null when the layer is removed).
 */
public interface MapApiInjectable {

    void onMapApiInjected(MapApi2 mapApi);
}
