package com.tencent.navix.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.navix.api.Navigator;
import com.tencent.navix.api.layer.NavigatorLayer;
import com.tencent.navix.api.layer.NavigatorLayerRoot;
import com.tencent.navix.api.model.NavMode;
import com.tencent.navix.core.config.LayerSharedOptions;
import com.tencent.navix.core.map.MapApi2;
import com.tencent.tencentmap.mapsdk.maps.MapView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's navigation map view: a map with the app's layers over it. Keeps the follow mode (nav
 * mode, followed), tells its callbacks when it changes, and hands bound navigators on to the
 * layers.
 */
public abstract class MapLayerView<T extends Navigator> extends FrameLayout implements NavigatorLayerRoot<T> {

    protected final MapView mapView;
    protected final MapApi2 mapApi;
    protected final List<ViewLayer<T>> viewLayers = new CopyOnWriteArrayList<>();
    protected NavMode navMode = NavMode.MODE_3D_TOWARDS_UP;
    protected boolean followed = true;
    protected boolean routeElementHidden;
    protected boolean attached;
    /** The bound navigator (null when none). */
    protected T navigator;
    private final List<NavModeChangeCallback> navModeCallbacks = new CopyOnWriteArrayList<>();
    private final LayerSharedOptions layerSharedOptions = new LayerSharedOptions();

    public MapLayerView(Context context) {
        this(context, null);
    }

    public MapLayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mapApi = new MapApi2(mapView.getMap());
    }

    public long getTencentMapHandle() {
        return mapApi.getTencentMapHandle();
    }

    public LayerSharedOptions getLayerSharedOptions() {
        return layerSharedOptions;
    }

    public void setTrafficEnabled(boolean enabled) {
        mapApi.setTrafficEnabled(enabled);
        layerSharedOptions.setTrafficEnabled(enabled);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void addViewLayer(NavigatorLayer<T> layer) {
        if (layer == null || indexOfLayer(layer) >= 0) {
            return;
        }
        ViewLayer<T> viewLayer = layer instanceof ViewLayer ? (ViewLayer<T>) layer : new Wrapped<>(layer);
        viewLayers.add(viewLayer);
        View view = layer.getView();
        if (view != null && view != this) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        viewLayer.onLayerRootInjected(this);
        viewLayer.onMapApiInjected(mapApi);
        if (navigator != null) {
            layer.onViewBound(navigator);
        }
    }

    @Override
    public void removeViewLayer(NavigatorLayer<T> layer) {
        int i = indexOfLayer(layer);
        if (i < 0) {
            return;
        }
        ViewLayer<T> viewLayer = viewLayers.remove(i);
        if (navigator != null) {
            layer.onViewUnBound();
        }
        viewLayer.onLayerRootInjected(null);
        viewLayer.onMapApiInjected(null);
        if (layer.getView() != null && layer.getView().getParent() == this) {
            removeView(layer.getView());
        }
    }

    private int indexOfLayer(NavigatorLayer<T> layer) {
        for (int i = 0; i < viewLayers.size(); i++) {
            ViewLayer<T> l = viewLayers.get(i);
            if (l == layer || (l instanceof Wrapped && ((Wrapped<T>) l).layer == layer)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onViewBound(T navigator) {
        this.navigator = navigator;
        for (ViewLayer<T> layer : viewLayers) {
            layer.onViewBound(navigator);
        }
    }

    @Override
    public void onViewUnBound() {
        for (ViewLayer<T> layer : viewLayers) {
            layer.onViewUnBound();
        }
        this.navigator = null;
    }

    @Override
    public NavMode getNavMode() {
        return navMode;
    }

    @Override
    public void setNavMode(NavMode navMode) {
        if (navMode == null) {
            return;
        }
        this.navMode = navMode;
        notifyNavModeChange();
    }

    @Override
    public boolean isFollowed() {
        return followed;
    }

    @Override
    public void setFollowed(boolean followed) {
        boolean changed = this.followed != followed;
        this.followed = followed;
        if (changed) {
            onFollowChanged(followed);
        }
        notifyNavModeChange();
    }

    /** A nav mode chosen on the navigation UI (fromInternal: by the SDK itself, not a tap). */
    public void updateNavMode(NavMode navMode, boolean fromInternal) {
        applyNavMode(navMode, fromInternal);
    }

    public void updateFollowed(boolean followed, boolean fromInternal) {
        applyFollowed(followed, fromInternal);
    }

    /** Applies a nav mode from the UI; immediate: also while not navigating. */
    public void applyNavMode(NavMode navMode, boolean immediate) {
        onNavModeChanged(navMode, !immediate);
    }

    public void applyFollowed(boolean followed, boolean immediate) {
        setFollowed(followed);
    }

    /** A nav mode change asked for by the UI (changedByAppUI: a tap on the app's own controls). */
    public void onNavModeChanged(NavMode navMode, boolean changedByAppUI) {
        setNavMode(navMode);
    }

    /** Called when following the car starts or stops. */
    public void onFollowChanged(boolean followed) {
    }

    @Override
    public void addNavModeChangeCallback(NavModeChangeCallback callback) {
        if (callback != null && !navModeCallbacks.contains(callback)) {
            navModeCallbacks.add(callback);
        }
    }

    @Override
    public void removeNavModeChangeCallback(NavModeChangeCallback callback) {
        navModeCallbacks.remove(callback);
    }

    private void notifyNavModeChange() {
        for (NavModeChangeCallback callback : navModeCallbacks) {
            callback.onNavModeChange(navMode, followed);
        }
    }

    @Override
    public void setRouteElementHidden(boolean hidden) {
        this.routeElementHidden = hidden;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onStart() {
        mapView.onStart();
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onResume() {
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
    }

    /** A plain NavigatorLayer held as a ViewLayer. */
    private static final class Wrapped<T extends Navigator> implements ViewLayer<T> {
        final NavigatorLayer<T> layer;

        Wrapped(NavigatorLayer<T> layer) {
            this.layer = layer;
        }

        @Override
        public View getView() {
            return layer.getView();
        }

        @Override
        public void onViewBound(T navigator) {
            layer.onViewBound(navigator);
        }

        @Override
        public void onViewUnBound() {
            layer.onViewUnBound();
        }
    }
}
