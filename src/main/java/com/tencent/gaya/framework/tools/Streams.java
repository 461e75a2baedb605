package com.tencent.gaya.framework.tools;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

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

    /** The first element the filter finds, or null. */
    public static Object singleWhere(Collection<?> items, FindFilter filter) {
        if (items != null) for (Object o : items) if (filter.find(o)) return o;
        return null;
    }

    /** Visits the elements until the filter returns true. */
    public static void foreach(Collection<?> items, FindFilter filter) {
        singleWhere(items, filter);
    }

    public static boolean contains(Collection<?> items, Object value) {
        return items != null && items.contains(value);
    }

    /** A modifiable list of the array's elements (empty for null). */
    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }

    /** The two arrays one after the other (either may be null). */
    public static byte[] mergeArray(byte[] a, byte[] b) {
        if (a == null) return b == null ? null : b.clone();
        if (b == null) return a.clone();
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    public static void safeClose(Closeable c) {
        try {
            if (c != null) c.close();
        } catch (IOException ignored) {
        }
    }

    /** Reads the stream to its end. */
    public static byte[] toBytesThrow(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
