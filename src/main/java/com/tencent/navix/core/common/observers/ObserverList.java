package com.tencent.navix.core.common.observers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Observers, each with the looper its callbacks must arrive on (none: on the dispatching thread).
 * Safe to change while dispatching.
 */
public class ObserverList<T> {

    private static final class Entry<T> {
        final T observer;
        final Handler handler;

        Entry(T observer, Handler handler) {
            this.observer = observer;
            this.handler = handler;
        }
    }

    private final CopyOnWriteArrayList<Entry<T>> entries = new CopyOnWriteArrayList<>();

    /** Adds the observer once; false when it was already there or is null. */
    public boolean register(T observer, Looper looper) {
        if (observer == null || indexOf(observer) >= 0) {
            return false;
        }
        return entries.add(new Entry<>(observer, looper == null ? null : new Handler(looper)));
    }

    public boolean add(T observer) {
        return register(observer, null);
    }

    public boolean unregister(Object observer) {
        int i = indexOf(observer);
        return i >= 0 && entries.remove(entries.get(i));
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    /** Calls action on every observer that is a type, on that observer's looper. */
    public <S> void dispatch(Class<S> type, Consumer<? super S> action) {
        for (Entry<T> e : entries) {
            if (!type.isInstance(e.observer)) {
                continue;
            }
            S observer = type.cast(e.observer);
            if (e.handler == null || e.handler.getLooper() == Looper.myLooper()) {
                action.accept(observer);
            } else {
                e.handler.post(() -> {
                    if (indexOf(observer) >= 0) {
                        action.accept(observer);
                    }
                });
            }
        }
    }

    private int indexOf(Object observer) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).observer == observer) {
                return i;
            }
        }
        return -1;
    }
}
