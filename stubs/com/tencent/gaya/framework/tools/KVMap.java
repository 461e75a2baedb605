// Stand-in for the gaya SDK's KVMap (not served by any registry): typed key-value stores.
package com.tencent.gaya.framework.tools;

import java.util.LinkedHashMap;
import java.util.Map;

/** Typed key-value maps of the SDK options. */
public class KVMap {
    /** Values by key; a missing primitive reads as its zero value. */
    public static class KeyValues {
        private final Map<String, Object> map = new LinkedHashMap<>();

        public <T> KeyValues addValue(String key, Class<T> type, T value) { map.put(key, value); return this; }

        public boolean hasValue(String key) { return map.containsKey(key); }

        public boolean isEmpty() { return map.isEmpty(); }

        public Object remove(String key) { return map.remove(key); }

        public <T> T getValue(String key, Class<T> type) { return getValue(key, type, null); }

        @SuppressWarnings("unchecked")
        public <T> T getValue(String key, Class<T> type, T def) {
            Object v = map.get(key);
            if (v != null) return (T) v;
            if (def != null || !type.isPrimitive()) return def;
            if (type == boolean.class) return (T) Boolean.FALSE;
            if (type == long.class) return (T) Long.valueOf(0);
            if (type == float.class) return (T) Float.valueOf(0);
            if (type == double.class) return (T) Double.valueOf(0);
            return (T) Integer.valueOf(0);
        }

        public String getStringValue(String key) { return getValue(key, String.class); }

        public String getStringValue(String key, String def) { String v = getStringValue(key); return v == null ? def : v; }

        public boolean getBoolValue(String key) { return getValue(key, boolean.class); }

        public int getIntValue(String key) { return getValue(key, int.class); }

        public KeyValues copyFrom(KeyValues other) { if (other != null) map.putAll(other.map); return this; }

        public Map<String, Object> asMap() { return map; }
    }
}
