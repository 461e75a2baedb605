// Stand-in for Tencent's JCE (TAF) serialization runtime (com.qq.taf.jce; no registry serves it):
// the registry of the JCE struct classes an SDK knows, by JCE name.
package com.qq.taf.jce;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Registry of struct classes by their JCE name (className()). */
public final class JceRegister {

    private static final Map<String, Class<? extends JceStruct>> classes = new ConcurrentHashMap<>();

    private JceRegister() { }

    /** Registers the class under its JCE name; it needs a public no-argument constructor. */
    public static void register(Class<? extends JceStruct> cls) {
        try {
            classes.put(cls.getDeclaredConstructor().newInstance().className(), cls);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + cls.getName(), e);
        }
    }

    /** The class registered under the JCE name, or null. */
    public static Class<? extends JceStruct> get(String className) { return classes.get(className); }
}
