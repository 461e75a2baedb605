package com.tencent.navix.core.enlarged;

import com.tencent.navix.core.enlarged.model.EnlargedImageModel;
import com.tencent.navix.core.enlarged.model.EnlargedInfoModel;

/**
 * Told when a junction view (enlarged map) should show or hide.
 */
public interface EnlargedMapListener {

    void onShowEnlargedMap(EnlargedInfoModel data);

    void onShowEnlargedMap(EnlargedImageModel data);

    void onHideEnlargedMap();
}
