package com.tencent.gaya.framework.tools;

/**
 * Callback and filter types of the SDK framework.
 */
public final class Streams {

    private Streams() {
    }

    /** Receives a value when it is ready. */
    public interface Callback<T> {
        void callback(T value);
    }

    /** Tests (or visits) one element of a collection. */
    public interface FindFilter {
        boolean find(Object o);
    }
}
