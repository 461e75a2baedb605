// Stand-in for the gaya SDK's SDKOptions: the process-wide options, shared ones and per biz.
package com.tencent.gaya.framework;

import android.app.Application;
import android.content.Context;

import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.KVMap;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The shared (global) options and each biz's options; a biz's options include the shared ones. */
public final class SDKOptions {
    /** The SDK's run modes, from least to most verbose. */
    public enum SDKMode { MODE_RELEASE, MODE_DEBUG }

    private static final SDKOptions INSTANCE = new SDKOptions();

    private Application application;
    private final GlobalOptions global = new GlobalOptions();
    private final Map<Integer, BizOptions> bizOptions = new ConcurrentHashMap<>();

    public static SDKOptions getInstance() { return INSTANCE; }

    public static SDKOptions create() { return new SDKOptions(); }

    /** Attaches the application once; true when one was attached before. */
    public synchronized boolean attach(Application app) {
        if (application != null) return true;
        application = app;
        return false;
    }

    public Context getAppContext() { return application; }

    /** Adds values to the shared options and to every biz's options. */
    public void shareOptions(IKVOptions options) {
        if (options == null) return;
        global.copyFrom(options.data());
        for (BizOptions b : bizOptions.values()) b.copyFrom(options.data());
    }

    public GlobalOptions getCurrentGlobalOptions() { return global; }

    /** Merges the builder's values into its biz's options (created with the shared ones). */
    public BizOptions addBizOptionsReturn(BizOptionsBuilder builder) {
        BizOptions b = getBizOptions(builder.getBizId());
        b.copyFrom(builder.data());
        return b;
    }

    public synchronized BizOptions getBizOptions(int bizId) {
        BizOptions b = bizOptions.get(bizId);
        if (b == null) {
            bizOptions.put(bizId, b = new BizOptions(bizId));
            b.copyFrom(global);
        }
        return b;
    }

    public Set<Integer> getBizIds() { return bizOptions.keySet(); }

    /** Options shared by every biz. */
    public static final class GlobalOptions extends KVMap.KeyValues implements IKVOptions {
        /** Keys of the shared options. */
        public interface Attribute {
            String SDK_MODE = "global.sdk_mode";
            String PRIVACY_POLICY = "global.privacy_policy";
            String API_KEY = "global.api_key";
            String CUSTOM_ROOT_DIR = "global.custom_root_dir";
        }

        @Override
        public KVMap.KeyValues data() { return this; }
    }

    /** The options one biz is initialized with. */
    public static final class BizOptionsBuilder extends KVMap.KeyValues implements IKVOptions {
        private final int bizId;

        private BizOptionsBuilder(int bizId) { this.bizId = bizId; }

        public static BizOptionsBuilder create(int bizId) { return new BizOptionsBuilder(bizId); }

        public int getBizId() { return bizId; }

        @Override
        public KVMap.KeyValues data() { return this; }
    }
}
