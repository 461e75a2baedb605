// Stand-in for the gaya SDK's OptionsModel: options kept in a key-value bundle.
package com.tencent.gaya.foundation.api.comps.models;

import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.KVMap;

/** Options whose values live in one key-value bundle. */
public abstract class OptionsModel implements IKVOptions {
    private final Values bundle = new Values();

    public final Values asBundle() { return bundle; }

    @Override
    public KVMap.KeyValues data() { return bundle; }

    /** The options' values by key. */
    public static final class Values extends KVMap.KeyValues {
        public Values set(String key, Object value) { asMap().put(key, value); return this; }

        public Values setObj(String key, Object value) { return set(key, value); }

        public boolean has(String key) { return hasValue(key); }

        public Object getObj(String key) { return asMap().get(key); }

        @SuppressWarnings("unchecked")
        public <T> T get(String key, T def) { Object v = asMap().get(key); return v == null ? def : (T) v; }
    }
}
