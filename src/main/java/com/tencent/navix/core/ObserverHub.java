package com.tencent.navix.core;

import com.tencent.navix.core.common.observers.ObserverList;

import java.util.function.Consumer;

/**
 * The process-wide observers of navigation events (the SDK's own, like the junction enlarger):
 * they hear the events of every navigator.
 */
public final class ObserverHub {

    private static final ObserverHub INSTANCE = new ObserverHub();

    private final ObserverList<Object> observers = new ObserverList<>();

    private ObserverHub() {
    }

    public static ObserverHub getInstance() {
        return INSTANCE;
    }

    public static boolean addObserver(Object observer) {
        return INSTANCE.observers.add(observer);
    }

    public <T> void notifyObservers(Class<T> type, Consumer<? super T> action) {
        observers.dispatch(type, action);
    }
}
