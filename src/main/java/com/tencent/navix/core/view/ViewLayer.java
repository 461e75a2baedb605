package com.tencent.navix.core.view;

import com.tencent.navix.api.Navigator;
import com.tencent.navix.api.layer.NavigatorLayer;
import com.tencent.navix.core.map.MapApi2;

/**
 * A layer as the SDK's map views hold it: besides the NavigatorLayer calls, it is handed the map
 * view it was added to and that view's map API.
 */
public interface ViewLayer<T extends Navigator> extends NavigatorLayer<T> {

    default void onLayerRootInjected(MapLayerView<T> layerRoot) {
    }

    default void onMapApiInjected(MapApi2 mapApi) {
    }
}
