/*
 * Holds two observer registries for navigation events: one of public observers, each registered
 * with a Looper, and one of native callbacks. Every add and remove method forwards to the matching
 * ObserverList and returns its boolean result. addObserver, removeObserver and addInternalObserver
 * are further routes into the public list, and the last of them passes a null looper.
 */
package com.tencent.navix.core;

import android.os.Looper;

import com.tencent.navix.api.observer.PublicObserver;
import com.tencent.navix.core.common.observers.JniObserver;
import com.tencent.navix.core.common.observers.ObserverList;
import com.tencent.navix.core.jni.NativeCallback;

public class NavObserverHub {

    private final ObserverList<PublicObserver> publicObservers = new ObserverList<>();
    private final ObserverList<JniObserver> jniObservers = new ObserverList<>();

    public ObserverList<PublicObserver> getPublicObservers() {
        return publicObservers;
    }

    public boolean addPublicObserver(PublicObserver observer, Looper looper) {
        return publicObservers.register(observer, looper);
    }

    public boolean removePublicObserver(PublicObserver observer) {
        return publicObservers.unregister(observer);
    }

    public ObserverList<JniObserver> getJniObservers() {
        return jniObservers;
    }

    public boolean addJniObserver(NativeCallback observer) {
        // Native callbacks are added with the list's add method and no looper, while removal goes
        // through unregister as it does on the public side.
        return jniObservers.add(observer);
    }

    public boolean removeJniObserver(NativeCallback observer) {
        return jniObservers.unregister(observer);
    }

    public boolean addObserver(PublicObserver observer, Looper looper) {
        return addPublicObserver(observer, looper);
    }

    public boolean removeObserver(PublicObserver observer) {
        return removePublicObserver(observer);
    }

    /** The SDK's own observers (logging, reporting), called on the reporting thread. */
    public boolean addInternalObserver(PublicObserver observer) {
        return addPublicObserver(observer, null);
    }

}
