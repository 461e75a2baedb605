// Stand-in for the navigation SDK's NavigatorJNIAdapter (com.tencent.navix.core.jni): turns the
// engine's callbacks (NativeCallback, engine structs) into the API observer calls of one
// navigator's observer hub, and speaks the engine's guidance through the TTS player.
package com.tencent.navix.core.jni;

import com.qq.taf.jce.JceStruct;
import com.tencent.navix.api.model.NavError;
import com.tencent.navix.api.model.NavLocationInfo;
import com.tencent.navix.api.model.NavNavigationStartFail;
import com.tencent.navix.api.observer.BaseNavigatorObserver;
import com.tencent.navix.api.tts.NavigatorTTSPlayer;
import com.tencent.navix.core.NavObserverHub;
import com.tencent.navix.core.ObserverHub;
import com.tencent.navix.core.common.NavDataConverter;
import com.tencent.navix.core.common.jce.navcore.JCError;
import com.tencent.navix.core.common.jce.navcore.JCNavRouteLocation;
import com.tencent.navix.core.common.jce.navcore.JCNavTTSInfo;
import com.tencent.navix.core.common.jce.navcore.JCStartNavigationFailError;

import java.util.function.Consumer;

public abstract class NavigatorJNIAdapter {

    protected final NavObserverHub hub;
    private volatile NavigatorTTSPlayer ttsPlayer;

    private final NativeCallback callback = new NativeCallback() {
        @Override
        public void onDidStartNavigation() {
            dispatch(BaseNavigatorObserver::onDidStartNavigation);
        }

        @Override
        public void onDidStartNavigationFail(JCStartNavigationFailError error) {
            NavNavigationStartFail cause = new NavNavigationStartFail(error.code_, error.msg_);
            dispatch(o -> o.onDidStartNavigationFail("", cause));
        }

        @Override
        public void onDidStopNavigation() {
            dispatch(BaseNavigatorObserver::onDidStopNavigation);
        }

        @Override
        public void onNavDataInfoUpdate(JceStruct info) {
            dispatchNavDataInfo(info);
        }

        @Override
        public void onNavLocationInfoUpdate(JCNavRouteLocation location) {
            NavLocationInfo info = NavDataConverter.toLocationInfo(location);
            dispatch(o -> o.onNavLocationInfoUpdate(info));
        }

        @Override
        public void onStartRerouting(int reason) {
            dispatch(o -> o.onStartRerouting(reason));
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onRerouteDidSucceed(int reason, JceStruct plan) {
            Object p = toRoutePlan(plan);
            dispatch(o -> ((BaseNavigatorObserver<Object>) o).onRerouteDidSucceed(reason, p));
        }

        @Override
        public void onRerouteDidFail(int reason, JCError error) {
            NavError e = new NavError(error.code_, error.msg_);
            dispatch(o -> o.onRerouteDidFail(reason, e));
        }

        @Override
        public void onMainRouteDidChange(String routeId, int switchType) {
            dispatchMainRouteChange(routeId, switchType);
        }

        @Override
        public void onWillArriveDestination() {
            dispatch(BaseNavigatorObserver::onWillArriveDestination);
        }

        @Override
        public void onPlayTts(JCNavTTSInfo tts) {
            NavigatorTTSPlayer player = ttsPlayer;
            if (player != null && tts != null) {
                player.playText(tts.content);
            }
        }
    };

    protected NavigatorJNIAdapter(NavObserverHub hub) {
        this.hub = hub;
    }

    /** The callback to hand the engine (NavigatorJNI.setNavigatorJNIObserver). */
    public NativeCallback getJNIObserver() {
        return callback;
    }

    public void setTTSPlayer(NavigatorTTSPlayer ttsPlayer) {
        this.ttsPlayer = ttsPlayer;
    }

    /** Sends an event to the navigator's public observers and to the SDK's process-wide ones. */
    @SuppressWarnings("rawtypes")
    protected void dispatch(Consumer<BaseNavigatorObserver> event) {
        hub.getPublicObservers().dispatch(BaseNavigatorObserver.class, event);
        ObserverHub.getInstance().notifyObservers(BaseNavigatorObserver.class, event);
    }

    protected abstract void dispatchNavDataInfo(JceStruct info);

    protected abstract Object toRoutePlan(JceStruct plan);

    protected void dispatchMainRouteChange(String routeId, int switchType) {
    }
}
