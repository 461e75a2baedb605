package com.tencent.navix.core.view;

import com.tencent.navix.core.enlarged.EnlargedMapListener;
import com.tencent.navix.core.mapbiz.MapBizApi;

/**
 * A layer of the drive map view that shows junction views and uses the map business layer.
 */
public interface EnlargedMapAwareLayer extends EnlargedMapListener {

    /** The drive view's map business layer; null when the layer is removed. */
    void onMapBizApiInjected(MapBizApi mapBizApi);
}
