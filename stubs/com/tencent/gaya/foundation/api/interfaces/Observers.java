// Stand-in for the gaya SDK's Observers: a thread-safe list of observers.
package com.tencent.gaya.foundation.api.interfaces;

import java.util.concurrent.CopyOnWriteArrayList;

/** A set of observers that can be notified one by one. */
public interface Observers<T> {
    /** False when the observer is already registered. */
    boolean register(T observer);

    boolean unregister(T observer);

    int size();

    boolean isEmpty();

    <R extends T> void notifyObservers(Class<R> type, Notifier<R> notifier);

    /** Called once per observer of the notified type. */
    interface Notifier<R> {
        void notify(R observer);
    }

    /** Factory of the default implementation. */
    final class Companion {
        public static <T> Observers<T> newImplement() {
            return new Observers<T>() {
                final CopyOnWriteArrayList<T> list = new CopyOnWriteArrayList<>();
                public boolean register(T o) { return o != null && list.addIfAbsent(o); }
                public boolean unregister(T o) { return list.remove(o); }
                public int size() { return list.size(); }
                public boolean isEmpty() { return list.isEmpty(); }
                public <R extends T> void notifyObservers(Class<R> type, Notifier<R> n) {
                    for (T o : list) if (type.isInstance(o)) n.notify(type.cast(o));
                }
            };
        }
    }
}
