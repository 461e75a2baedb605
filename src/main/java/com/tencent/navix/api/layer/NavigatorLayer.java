package com.tencent.navix.api.layer;

import android.view.View;

import com.tencent.navix.api.Navigator;

/**
 * A layer of views drawn over the navigation map; told when a navigator is bound to the map view
 * it was added to.
 *
 * @param <T> the navigator type it works with
 */
public interface NavigatorLayer<T extends Navigator> {

    View getView();

    void onViewBound(T navigator);

    void onViewUnBound();
}
