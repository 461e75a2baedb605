package com.tencent.navix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.navix.api.Navigator;
import com.tencent.navix.core.common.observers.ObserverList;
import com.tencent.navix.core.map.MapApi2;
import com.tencent.navix.core.view.ViewLayer;
import com.tencent.navix.ui.internal.DayNightObserver;
import com.tencent.navix.ui.internal.MapApiInjectable;
import com.tencent.navix.ui.internal.NavEventObserver;
import com.tencent.navix.ui.internal.NavModeListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A navigation layer made of panel views: each registered panel gets the events it listens for
 * (nav mode, navigation events and data, day/night) and the map API when it draws on the map.
 */
public abstract class NavigatorLayerView<T extends Navigator> extends FrameLayout implements ViewLayer<T> {

    protected final List<NavModeListener> navModeObservers = new CopyOnWriteArrayList<>();
    protected final ObserverList<NavEventObserver> navEventObservers = new ObserverList<>();
    protected final ObserverList<DayNightObserver> dayNightModeObservers = new ObserverList<>();
    private final List<MapApiInjectable> mapApiUsers = new CopyOnWriteArrayList<>();
    /** The map API of the map view this layer is on; null while on none. */
    protected MapApi2 mapPrivateApi;

    public NavigatorLayerView(Context context) {
        super(context);
    }

    public NavigatorLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigatorLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Registers a panel for the events its type listens for. */
    protected void registerView(View view) {
        if (view instanceof NavModeListener) {
            navModeObservers.add((NavModeListener) view);
        }
        if (view instanceof NavEventObserver) {
            navEventObservers.add((NavEventObserver) view);
        }
        if (view instanceof DayNightObserver) {
            dayNightModeObservers.add((DayNightObserver) view);
        }
        if (view instanceof MapApiInjectable) {
            mapApiUsers.add((MapApiInjectable) view);
            ((MapApiInjectable) view).onMapApiInjected(mapPrivateApi);
        }
    }

    @Override
    public void onMapApiInjected(MapApi2 mapApi) {
        this.mapPrivateApi = mapApi;
        for (MapApiInjectable user : mapApiUsers) {
            user.onMapApiInjected(mapApi);
        }
    }
}
