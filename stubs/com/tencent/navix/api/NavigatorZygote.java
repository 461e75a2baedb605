// Stand-in for the Tencent navigation SDK's entry point NavigatorZygote (com.tencent.navix.api).
// It keeps the SDK's process-wide state: the application context (the static field the navix
// classes read), the NavigatorConfig given to init(), and whether start() ran. It hands out one
// navigator per interface (the SDK's DriveNavigator / WalkNavigator / RideNavigator in
// com.tencent.navix.core) and one location API; both require init() with the user's privacy
// consent first, as the SDK does. The navigators run on the engine stand-in
// com.tencent.navix.core.jni.NavigatorJNI (the native engine cannot load here).
package com.tencent.navix.api;

import android.content.Context;
import android.util.Log;

import com.tencent.navix.api.location.LocationApi;
import com.tencent.navix.api.navigator.NavigatorDrive;
import com.tencent.navix.api.navigator.NavigatorRide;
import com.tencent.navix.api.navigator.NavigatorWalk;
import com.tencent.navix.core.DriveNavigator;
import com.tencent.navix.core.RideNavigator;
import com.tencent.navix.core.WalkNavigator;
import com.tencent.navix.core.location.LocationApiImpl;

import java.util.HashMap;
import java.util.Map;

public final class NavigatorZygote {

    private static final String TAG = "NavigatorZygote";

    /** The application context given to with(); read by the SDK's views and renderers. */
    public static Context applicationContext;

    private static final NavigatorZygote INSTANCE = new NavigatorZygote();

    private volatile NavigatorConfig config;
    private volatile boolean started;
    private final Map<Class<?>, Navigator> navigators = new HashMap<>();
    private LocationApi locationApi;

    private NavigatorZygote() {
    }

    /** The SDK entry; remembers the application context (a null context keeps the one known). */
    public static NavigatorZygote with(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
        }
        return INSTANCE;
    }

    /** Stores the configuration; call before start() and before asking for navigators. */
    public void init(NavigatorConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("NavigatorConfig is null");
        }
        this.config = config;
        Log.d(TAG, "init " + config);
    }

    /** The configuration given to init(), or null before it. */
    public NavigatorConfig getConfig() {
        return config;
    }

    /** Starts the SDK; refused (logged) before init() with the user's privacy consent. */
    public synchronized void start() {
        if (config == null || !config.isUserAgreedPrivacy()) {
            Log.w(TAG, "start refused: init() with setUserAgreedPrivacy(true) first");
            return;
        }
        if (!started) {
            started = true;
            Log.i(TAG, "navigation SDK started (stand-in engine, no native library)");
        }
    }

    /** The navigator of a navigator interface (NavigatorDrive, NavigatorWalk, NavigatorRide), one per type. */
    @SuppressWarnings("unchecked")
    public synchronized <T extends Navigator> T navigator(Class<T> type) {
        requireReady();
        Navigator navigator = navigators.get(type);
        if (navigator == null) {
            if (type == NavigatorDrive.class) {
                navigator = new DriveNavigator();
            } else if (type == NavigatorWalk.class) {
                navigator = new WalkNavigator();
            } else if (type == NavigatorRide.class) {
                navigator = new RideNavigator();
            } else {
                throw new IllegalArgumentException("no navigator implementation is known for " + type);
            }
            navigators.put(type, navigator);
        }
        return (T) navigator;
    }

    /** The SDK's location API (created once, with the configured device id). */
    public synchronized LocationApi locationApi() {
        requireReady();
        if (locationApi == null) {
            if (applicationContext == null) {
                throw new IllegalStateException("NavigatorZygote.with(context) was never called");
            }
            locationApi = new LocationApiImpl(applicationContext, config.getDeviceId());
        }
        return locationApi;
    }

    private void requireReady() {
        if (config == null) {
            throw new IllegalStateException("Navigator must be initialized first: call NavigatorZygote.with(context).init(config)");
        }
        if (!config.isUserAgreedPrivacy()) {
            throw new IllegalStateException("Navigator must be agreed user's privacy first");
        }
    }
}
