// Stand-in for the Tencent navigation SDK's entry point NavigatorZygote (com.tencent.navix.api).
// It keeps the SDK's process-wide state: the application context (the static field the navix
// classes read), the NavigatorConfig given to init(), and whether start() ran. Navigators and the
// location API are not built here: the native navigation engine cannot load in this build, so
// navigator(type) and locationApi() hand on to the SDK's implementation classes when they are on
// the classpath (com.tencent.navix.core.DriveNavigator / WalkNavigator / RideNavigator, and
// com.tencent.navix.core.location.LocationApiImpl(Context, String deviceId)), created once each,
// and otherwise fail with an IllegalStateException that says what is missing. Both require init()
// with the user's privacy consent first, as the SDK does.
package com.tencent.navix.api;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public final class NavigatorZygote {

    private static final String TAG = "NavigatorZygote";

    /** Implementation classes of the navigator interfaces, by interface simple name. */
    private static final Map<String, String> NAVIGATOR_IMPLEMENTATIONS = new HashMap<>();
    private static final String LOCATION_API_IMPLEMENTATION = "com.tencent.navix.core.location.LocationApiImpl";

    static {
        NAVIGATOR_IMPLEMENTATIONS.put("NavigatorDrive", "com.tencent.navix.core.DriveNavigator");
        NAVIGATOR_IMPLEMENTATIONS.put("NavigatorWalk", "com.tencent.navix.core.WalkNavigator");
        NAVIGATOR_IMPLEMENTATIONS.put("NavigatorRide", "com.tencent.navix.core.RideNavigator");
    }

    /** The application context given to with(); read by the SDK's views and renderers. */
    public static Context applicationContext;

    private static final NavigatorZygote INSTANCE = new NavigatorZygote();

    private volatile NavigatorConfig config;
    private volatile boolean started;
    private final Map<Class<?>, Object> navigators = new HashMap<>();
    private Object locationApi;

    private NavigatorZygote() {
    }

    /** The SDK entry; remembers the application context. */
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

    /** Starts the SDK; refused (logged) before init() with the user's privacy consent. */
    public synchronized void start() {
        if (!ready()) {
            Log.w(TAG, "start refused: init() with setUserAgreedPrivacy(true) first");
            return;
        }
        if (started) {
            return;
        }
        started = true;
        Log.i(TAG, "navigation SDK started (stand-in: no native engine)");
    }

    /**
     * The navigator for a navigator interface (NavigatorDrive, NavigatorWalk, NavigatorRide), one
     * instance per type.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T navigator(Class<T> type) {
        if (type == null) {
            throw new IllegalArgumentException("navigator type is null");
        }
        requireReady();
        Object existing = navigators.get(type);
        if (existing != null) {
            return (T) existing;
        }
        String implName = type.isInterface() ? NAVIGATOR_IMPLEMENTATIONS.get(type.getSimpleName()) : type.getName();
        if (implName == null) {
            throw new IllegalArgumentException("no navigator implementation is known for " + type.getName());
        }
        Object navigator = create(implName, type, new Class<?>[0]);
        navigators.put(type, navigator);
        return (T) navigator;
    }

    /** The SDK's location API (created once, with the configured device id). */
    @SuppressWarnings("unchecked")
    public synchronized <T> T locationApi() {
        requireReady();
        if (locationApi == null) {
            if (applicationContext == null) {
                throw new IllegalStateException("NavigatorZygote.with(context) was never called");
            }
            locationApi = create(LOCATION_API_IMPLEMENTATION, Object.class,
                    new Class<?>[]{Context.class, String.class}, applicationContext, config.getDeviceId());
        }
        return (T) locationApi;
    }

    private boolean ready() {
        NavigatorConfig c = config;
        return c != null && c.isUserAgreedPrivacy();
    }

    private void requireReady() {
        if (config == null) {
            throw new IllegalStateException("Navigator must be initialized first: call NavigatorZygote.with(context).init(config)");
        }
        if (!config.isUserAgreedPrivacy()) {
            throw new IllegalStateException("Navigator must be agreed user's privacy first");
        }
    }

    private static Object create(String className, Class<?> expected, Class<?>[] parameterTypes, Object... args) {
        Class<?> impl;
        try {
            impl = Class.forName(className, true, NavigatorZygote.class.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            throw new IllegalStateException("navigation engine not available: " + className
                    + " cannot be loaded (the native navigation SDK is not part of this build)", e);
        }
        if (!expected.isAssignableFrom(impl)) {
            throw new IllegalStateException(className + " does not implement " + expected.getName());
        }
        try {
            Constructor<?> constructor = impl.getDeclaredConstructor(parameterTypes);
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            throw new IllegalStateException("creating " + className + " failed: " + cause, cause);
        } catch (ReflectiveOperationException | LinkageError e) {
            throw new IllegalStateException("creating " + className + " failed: " + e, e);
        }
    }
}
