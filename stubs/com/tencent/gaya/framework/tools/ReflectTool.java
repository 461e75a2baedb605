// Stand-in for the gaya SDK's ReflectTool: instances of classes and placeholder proxies of interfaces.
package com.tencent.gaya.framework.tools;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;

/** Reflection helpers of the SDK framework. */
public final class ReflectTool {
    private ReflectTool() { }

    /** A new instance through the no-argument constructor (even a private one), or null. */
    public static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * An interface implementation that does nothing: calls returning the interface give the proxy
     * back (so builder chains go on), data() gives an empty map, others their zero value.
     */
    public static Object newProxyInstance(final Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (r.isInstance(proxy)) return proxy;
            if (r == KVMap.KeyValues.class) return new KVMap.KeyValues();
            if (r == boolean.class) return false;
            if (r == void.class || !r.isPrimitive()) return null;
            if (r == long.class) return 0L;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            if (r == char.class) return (char) 0;
            if (r == byte.class) return (byte) 0;
            if (r == short.class) return (short) 0;
            return 0;
        });
    }
}
