package com.tencent.navix.core.view;

import com.tencent.navix.api.layer.NavigatorLayerRootDrive;
import com.tencent.navix.core.enlarged.EnlargedMapListener;

/**
 * The drive map view as the drive navigator binds it: the map business layer's handle and the
 * listener for junction views.
 */
public interface NavigatorViewHost extends NavigatorLayerRootDrive {

    long getMapBizHandle();

    EnlargedMapListener getEnlargedMapListener();
}
