/*
 * Shared base for the driving, walking and riding navigators, wrapping the native navigator
 * engine. The constructor picks a JNI adapter by travel mode, builds the location listener and
 * observer hub, and refuses to finish unless NavigatorContext holds a config with privacy consent.
 * startNavigation posts to the main looper a real, simulated or replayed start, chosen from the
 * simulator config. Each start path claims the static startingFlag by compare-and-set, so only one
 * start can be pending across all instances; navigationObserver clears it when the engine reports
 * a start, a start failure or a stop. The flags and the navigationStarted fields are static and
 * are therefore shared by every navigator.
 */
package com.tencent.navix.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.tencent.navix.api.Navigator;
import com.tencent.navix.api.config.SimulatorConfig;
import com.tencent.navix.api.layer.NavigatorLayerRoot;
import com.tencent.navix.api.model.NavDayNightMode;
import com.tencent.navix.api.model.NavDayNightStatus;
import com.tencent.navix.api.model.NavNavigationStartFail;
import com.tencent.navix.api.model.NavRerouteReqParam;
import com.tencent.navix.api.model.NavRouteReqParam.TravelMode;
import com.tencent.navix.api.model.NavTTSMode;
import com.tencent.navix.api.observer.BaseNavigatorObserver;
import com.tencent.navix.api.observer.NavigatorDriveObserver;
import com.tencent.navix.api.observer.NavigatorLogObserver;
import com.tencent.navix.api.observer.PublicObserver;
import com.tencent.navix.api.simulate.Simulator;
import com.tencent.navix.api.tts.NavigatorTTSPlayer;
import com.tencent.navix.core.common.NavEnumConverter;
import com.tencent.navix.core.common.jce.navcore.LogEvent;
import com.tencent.navix.core.common.reporter.ReportEvent;
import com.tencent.navix.core.crashreport.CrashReporter;
import com.tencent.navix.core.jni.DriveNavigatorJNIAdapter;
import com.tencent.navix.core.jni.NavigatorJNI;
import com.tencent.navix.core.jni.NavigatorJNIAdapter;
import com.tencent.navix.core.jni.WalkRideNavigatorJNIAdapter;
import com.tencent.navix.core.location.LocationApi;
import com.tencent.navix.core.location.LocationApiImpl;
import com.tencent.navix.core.location.NavLocationListener;
import com.tencent.navix.core.simulator.SimulatorImpl;
import com.tencent.navix.core.util.LogUtils2;
import com.tencent.navix.internal.NavigatorObserverAdapter;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NavigatorX implements Navigator {

    /**
     * Set by a start path's compareAndSet and cleared only by navigationObserver. A second start
     * made before the engine answers receives failure 1001 instead.
     */
    private static final AtomicBoolean startingFlag = new AtomicBoolean(false);
    /**
     * True from the engine's start event until its stop event; isNavigating reports only this
     * flag.
     */
    private static final AtomicBoolean navigatingFlag = new AtomicBoolean(false);
    /**
     * Static engine handle that every engine call in this class uses; it is assigned by the first
     * navigator constructed and then kept.
     */
    public static NavigatorJNI navigatorJNI;
    protected final NavigatorJNI navCore = NavigatorJNI.instance();
    /**
     * Field initializers such as this one run before the constructor body, so this lookup happens
     * before the config check.
     */
    protected final android.content.Context context = NavigatorContext.share().getApplicationContext();
    public final TravelMode travelMode;
    public final NavigatorContext navigatorContext;
    /**
     * Assigned inside the constructor's switch so the same hub is handed to the JNI adapter; the
     * default branch throws, so every returned instance has it set.
     */
    public final NavObserverHub observers;
    private final NavLocationListener locationListener;
    /**
     * Created lazily by locationApi().
     */
    private LocationApi locationProvider;
    private NavigatorTTSPlayer ttsPlayer;
    /**
     * Last status reported through statusObserver; it stays DAY until the first change arrives
     * while statusObserver is registered.
     */
    private NavDayNightStatus dayNightStatus = NavDayNightStatus.DAY;
    private NavTTSMode ttsMode = NavTTSMode.MODE_TTS_NORMAL;
    /**
     * Registered in the constructor and never removed, so it keeps the static flags and the
     * crash-report tag in step with engine events for the navigator's whole life.
     */
    private final NavigatorObserverAdapter navigationObserver = new NavigatorObserverAdapter() {
        @Override
        public void onDidStartNavigation() {
            super.onDidStartNavigation();
            NavigatorX.getStartingFlag().set(false);
            NavigatorX.getNavigatingFlag().set(true);

            CrashReporter.getInstance().addTag("in_navigation");
        }

        @Override
        public void onDidStartNavigationFail(String tag, NavNavigationStartFail cause) {
            super.onDidStartNavigationFail(tag, cause);
            NavigatorX.getStartingFlag().set(false);
        }

        @Override
        public void onDidStopNavigation() {
            super.onDidStopNavigation();
            NavigatorX.getStartingFlag().set(false);
            NavigatorX.getNavigatingFlag().set(false);

            CrashReporter.getInstance().removeTag("in_navigation");
        }
    };

    private final NavigatorJNIAdapter jniAdapter;

    /**
     * Walking and riding share one adapter type that receives the mode, while driving has its own
     * adapter. The context checks run after the hub and listener exist but before
     * navigationObserver is registered, so a config failure throws with nothing registered.
     */
    public NavigatorX(TravelMode travelMode) {
        this.travelMode = travelMode;
        switch (travelMode) {
            case TravelModeDriving:
                this.jniAdapter = new DriveNavigatorJNIAdapter(observers = new NavObserverHub());
                break;
            case TravelModeRiding:
            case TravelModeWalking:
                this.jniAdapter = new WalkRideNavigatorJNIAdapter(travelMode, observers = new NavObserverHub());
                break;
            default:
                throw new IllegalStateException("Illegal TravelMode =" + travelMode);
        }

        if (null == navigatorJNI) {
            navigatorJNI = NavigatorJNI.instance();
        }
        // Only driving attaches its JNI observer at construction; walking and riding attach theirs
        // when a start path runs.
        if (travelMode == TravelMode.TravelModeDriving) {
            navigatorJNI.setNavigatorJNIObserver(jniAdapter.getJNIObserver());
        }

        locationListener = new NavLocationListener(observers, navigatorJNI, travelMode.asValue());

        // Logging and event-reporting observers are added as internal observers for every travel
        // mode.
        observers.addInternalObserver(LogUtils2.logObserver());
        observers.addInternalObserver(ReportEvent.getReportObserver());

        navigatorContext = NavigatorContext.share();
        if (null == navigatorContext.getConfig()) {
            throw new RuntimeException("Navigator must be initialized first");
        } else if (!navigatorContext.getConfig().isUserAgreedPrivacy()) {
            throw new RuntimeException("Navigator must be agreed user's privacy first");
        }

        registerObserver(navigationObserver);
    }

    public static AtomicBoolean getStartingFlag() {
        return startingFlag;
    }

    public static AtomicBoolean getNavigatingFlag() {
        return navigatingFlag;
    }

    @Override
    public void bindView(NavigatorLayerRoot view) {
        view.onViewBound(this);
    }

    /**
     * Chooses the fusion mode from the travel mode, starts fusion, then hands the resulting fusion
     * handle to the engine for this travel mode; called by the real-navigation start path.
     */
    public void startLocationFusion() {
        // fusion travel modes: 0 drive, 1 walk, 2 ride
        switch (travelMode) {
            case TravelModeDriving:
                locationApi().startLocationFusion(0);
                break;
            case TravelModeWalking:
                locationApi().startLocationFusion(1);
                break;
            case TravelModeRiding:
                locationApi().startLocationFusion(2);
                break;
        }

        navigatorJNI.setFusionLocationHandle(travelMode.asValue(), locationApi().getFusionLocationHandle());
    }

    /**
     * Used by the simulate and replay start paths. The engine is given whatever handle
     * getFusionLocationHandle returns after fusion has stopped.
     */
    public void stopLocationFusion() {
        switch (travelMode) {
            case TravelModeDriving:
                locationApi().stopLocationFusion(0);
                break;
            case TravelModeWalking:
                locationApi().stopLocationFusion(1);
                break;
            case TravelModeRiding:
                locationApi().stopLocationFusion(2);
                break;
        }
        navigatorJNI.setFusionLocationHandle(travelMode.asValue(), locationApi().getFusionLocationHandle());
    }

    @Override
    public LocationApi locationApi() {
        if (null == locationProvider) {
            locationProvider = new LocationApiImpl(navigatorContext.getApplicationContext(), navigatorContext.getConfig().getDeviceId());
        }
        return locationProvider;
    }

    public void stopLocation() {
        locationApi().stopLocation();
    }

    @Override
    public boolean registerObserver(BaseNavigatorObserver observer) {
        return observers.addObserver(observer, null);
    }

    @Override
    public boolean registerObserver(BaseNavigatorObserver observer, Looper callbackLooper) {
        return observers.addObserver(observer, callbackLooper);
    }

    @Override
    public boolean unregisterObserver(BaseNavigatorObserver observer) {
        return observers.removeObserver(observer);
    }

    @Override
    public boolean unregisterObserver(NavigatorLogObserver observer) {
        return observers.removeObserver(observer);
    }

    @Override
    public boolean registerObserver(NavigatorLogObserver observer, Looper callbackLooper) {
        return observers.addObserver(observer, callbackLooper);
    }

    @Override
    public void unbindView(NavigatorLayerRoot view) {
        view.onViewUnBound();
    }

    @Override
    public NavDayNightMode getNavDayNightMode() {
        return locationListener == null ? NavDayNightMode.AUTO : locationListener.getDayNightMode();
    }

    @Override
    public void setDayNightMode(NavDayNightMode mode) {
        // Day/night mode is held by the location listener rather than by this class.
        locationListener.setDayNightMode(mode);
    }

    @Override
    public NavDayNightStatus getNavDayNightStatus() {
        return dayNightStatus;
    }

    @Override
    public NavTTSMode getTTSMode() {
        return ttsMode;
    }


    @Override
    public void setTTSMode(NavTTSMode mode) {
        // The mode is stored, pushed to the engine and then dispatched only to public observers
        // that implement NavigatorDriveObserver.
        this.ttsMode = mode;
        navigatorJNI.setTtsMode(travelMode.asValue(), NavEnumConverter.toJNITtsMode(mode));

        observers.getPublicObservers().dispatch(NavigatorDriveObserver.class, observer -> notifyTtsModeChange(mode, observer));
    }

    @Override
    public NavigatorTTSPlayer getTTSPlayer() {
        return ttsPlayer;
    }

    @Override
    public void setTTSPlayer(NavigatorTTSPlayer ttsPlayer) {
        this.ttsPlayer = ttsPlayer;
        // The player reaches the engine through the adapter. A null player also triggers a report
        // event keyed by DriveNavigator.lastSessionId, for every travel mode.
        jniAdapter.setTTSPlayer(ttsPlayer);
        if (null == ttsPlayer) {//兜底埋点 判断tts_player是否为null
            ReportEvent.create("TTS_PLAYER_NULL", DriveNavigator.lastSessionId,"").report();
        }
    }

    @Override
    public void repeatTTS() {
        navigatorJNI.repeatTts(travelMode.asValue());
    }

    @Override
    public void startNavigation(String navSessionIdKey) {
        if (null == simulatorImpl) {
            postStartNavigation(navSessionIdKey);
        } else {
            if (simulatorImpl.isEnabled()) {
                if (simulatorImpl.getConfig().getType() == SimulatorConfig.Type.SIMULATE_LOCATIONS_ALONG_ROUTE) {
                    postSimulateNavigation(navSessionIdKey, simulatorImpl.getConfig().getSimulateSpeed(), true);
                } else if (simulatorImpl.getConfig().getType() == SimulatorConfig.Type.REPLAY_LOCATIONS_FROM_FILE) {
                    postReplayNavigation(navSessionIdKey, simulatorImpl.getConfig().getReplayFile());
                } else if (simulatorImpl.getConfig().getType() == SimulatorConfig.Type.SIMULATE_LOCATIONS_ALWAYS_ALONG_MAIN_ROUTE) {
                    postSimulateNavigation(navSessionIdKey, simulatorImpl.getConfig().getSimulateSpeed(), false);
                }
            } else {
                postStartNavigation(navSessionIdKey);
            }
        }
    }

    @Override
    public boolean isNavigating() {
        // Both flags are logged, but a pending start (startingFlag true, navigatingFlag false)
        // still returns false.
        Log.d("NavigatorX","isNavigating "+startingFlag.get()+ " | " +navigatingFlag.get());
        return navigatingFlag.get();
    }


    @Override
    public void stopNavigation() {
        locationApi().removeLocationObserver(locationListener);
        unregisterObserver(statusObserver);
        navigatorJNI.stopNavi(travelMode.asValue());
        stopLocation();
    }

    /**
     * Registered by every start path and removed in stopNavigation. It mirrors day/night changes
     * into the engine and records the static start state, with navigationStartTime in milliseconds
     * of SystemClock.elapsedRealtime().
     */
    private final NavigatorObserverAdapter statusObserver = new NavigatorObserverAdapter() {
        @Override
        public void onDayNightStatusChange(NavDayNightStatus status) {
            super.onDayNightStatusChange(status);

            NavigatorX.this.dayNightStatus = status;
            navigatorJNI.setDayNightMode(travelMode.asValue(), NavEnumConverter.toJNIDayNightMode(status));
        }

        @Override
        public void onDidStopNavigation() {
            super.onDidStopNavigation();
            navigationStarted = false;
        }

        @Override
        public void onDidStartNavigation() {
            super.onDidStartNavigation();
            navigationStarted = true;
            navigationStartTime = SystemClock.elapsedRealtime();
        }
    };

    public void setMapPadding(long padding, float left, float top, float right, float bottom) {
        navigatorJNI.setMapPadding(travelMode.asValue(),padding, left, top, right, bottom);
    }

    /**
     * 启动真实导航
     */
    private void startNavigationNow(String navSessionIdKey) {
        // Runs on the main looper. Order matters: the JNI observer is attached first so engine
        // callbacks reach the adapter, then locations, status tracking and fusion are set up, and
        // startNavi goes last. If another start is pending or running, the compare-and-set fails
        // and only the failure is dispatched.
        if (startingFlag.compareAndSet(false, true)) {
            navigatorJNI.setNavigatorJNIObserver(jniAdapter.getJNIObserver());
            locationApi().addLocationObserver(locationListener,1000);
            registerObserver(statusObserver);
            startLocationFusion();
            navigatorJNI.startNavi(travelMode.asValue(),navSessionIdKey);
        } else {
            notifyStartFailed(navSessionIdKey);
        }
    }

    private void notifyStartFailed(String tag) {
        // 1001: navigation already started or starting
        final NavNavigationStartFail cause = new NavNavigationStartFail(1001, "导航已开启或开启中...");
        // Dispatched to every public BaseNavigatorObserver, with the session key as the tag.
        observers.getPublicObservers().dispatch(BaseNavigatorObserver.class, observer -> observer.onDidStartNavigationFail(tag, cause));
    }

    private void postStartNavigation(String navSessionIdKey) {
        // The start runs after startNavigation returns, so the startingFlag check happens at run
        // time on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> startNavigationNow(navSessionIdKey));
    }

    @SuppressWarnings("SameParameterValue")
    private boolean unregisterObserver(PublicObserver observer) {
        return observers.removeObserver(observer);
    }

    @SuppressWarnings("SameParameterValue")
    private boolean registerObserver(PublicObserver observer, Looper callbackLooper) {
        return observers.addObserver(observer, callbackLooper);
    }

    @SuppressWarnings("SameParameterValue")
    private boolean registerObserver(PublicObserver observer) {
        return observers.addObserver(observer, null);
    }

    /**
     * Created only by simulator(); until then startNavigation always takes the real-navigation
     * path.
     */
    private SimulatorImpl simulatorImpl;

    @Override
    public Simulator simulator() {
        if (null == simulatorImpl) {
            simulatorImpl = new SimulatorImpl();
        }
        return simulatorImpl;
    }

    private void startReplayNavigation(String navSessionIdKey, File replayFile) {
        if (startingFlag.compareAndSet(false, true)) {
            navigatorJNI.setNavigatorJNIObserver(jniAdapter.getJNIObserver());
            // Replay removes the live location observer and stops fusion so that the engine is
            // driven by the file's locations; speed 0 is passed and automatic ending is off.
            locationApi().removeLocationObserver(locationListener);
            registerObserver(statusObserver);
            stopLocationFusion();
            navigatorJNI.startSimulateNavi(travelMode.asValue(),navSessionIdKey, 0, replayFile.getAbsolutePath(), false);
        } else {
            notifyStartFailed(navSessionIdKey);
        }
    }

    private void postReplayNavigation(String navSessionIdKey, File replayFile) {
        // A null, missing or unreadable file returns silently: nothing is posted, no failure is
        // dispatched and startingFlag is untouched.
        if (null == replayFile || !replayFile.exists() || !replayFile.canRead()) {
            return;
        }

        new Handler(Looper.getMainLooper()).post(() -> startReplayNavigation(navSessionIdKey, replayFile));
    }

    private void startSimulateNavigation(String navSessionIdKey, int speed, boolean drivingSimuEndAutomatically) {
        if (startingFlag.compareAndSet(false, true)) {
            navigatorJNI.setNavigatorJNIObserver(jniAdapter.getJNIObserver());
            locationApi().removeLocationObserver(locationListener);
            registerObserver(statusObserver);
            stopLocationFusion();
            // An empty file path together with the speed asks the engine to generate the locations
            // itself; the boolean sets whether it ends on its own.
            navigatorJNI.startSimulateNavi(travelMode.asValue(), navSessionIdKey, speed, "", drivingSimuEndAutomatically);
        } else {
            notifyStartFailed(navSessionIdKey);
        }
    }

    private void postSimulateNavigation(String navSessionIdKey, int speed, boolean drivingSimuEndAutomatically) {
        new Handler(Looper.getMainLooper()).post(() -> startSimulateNavigation(navSessionIdKey, speed, drivingSimuEndAutomatically));
    }

    private static void notifyTtsModeChange(NavTTSMode mode, NavigatorDriveObserver driveNaviObserver) {
        driveNaviObserver.onTtsModeChange(mode);
    }

    @Override
    public void reroute(NavRerouteReqParam param) {
        // Only parameters that pass checkValid are sent to the engine; invalid ones are only
        // logged as an error.
        if (param.checkValid()) {
            LogUtils2.info("执行重算", LogEvent.RoutePlanService);
            navigatorJNI.reroute(travelMode.asValue(),param);
        } else {
            LogUtils2.error("重算参数校验失败", LogEvent.RoutePlanService);
        }
    }

    /**
     * Both fields are written by statusObserver and shared by all instances. navigationStartTime
     * keeps the last start time after a stop, because only navigationStarted is reset.
     */
    public static boolean navigationStarted;
    public static long navigationStartTime;

}
