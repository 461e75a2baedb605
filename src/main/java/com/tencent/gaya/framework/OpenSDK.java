/*
 * Static entry point that sets up SDK businesses, each identified by an integer biz id, and hands
 * out their delegates and containers. init attaches the application and sets up the common biz 0.
 * initBiz stores a biz's options and creates one SDKFactory per id in sFactories, or merges the
 * options into the existing factory. Later callers reach a biz through getBizDelegate or withBiz,
 * with biz 0 as the fallback for ids never set up. Builder and option lookups are forwarded to
 * SDKFactory.
 */
package com.tencent.gaya.framework;

import android.app.Application;
import android.content.Context;

import com.tencent.gaya.framework.interfaces.IBuilder;
import com.tencent.gaya.framework.interfaces.IKVOptions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OpenSDK {
    @Deprecated
    public static final int BIZ_ID_BASE = 0;
    @Deprecated
    public static final int BIZ_ID_MAP_VECTOR = 1;
    @Deprecated
    public static final int BIZ_ID_NAVI = 2;
    @Deprecated
    public static final int BIZ_ID_SEARCH = 6;
    /**
     * One factory per biz id, created the first time that id is initialised and kept after that.
     */
    static final Map<Integer, SDKFactory> sFactories = new ConcurrentHashMap<>();

    /**
     * An unknown biz id falls back to the biz 0 factory, so this returns null only when neither is
     * present.
     */
    public static SDKDelegate getBizDelegate(int bizId) {
        SDKFactory factory = sFactories.get(bizId);
        if (null == factory) {
            // fall back to the common biz factory
            SDKFactory commonFactory = sFactories.get(0);
            if (null != commonFactory) {
                return commonFactory.getDelegate();
            }
            return null;
        }
        return factory.getDelegate();
    }

    public static String gitVersion() {
        return "1eff80f";
    }

    public static void init(Context context, SDKOptions.GlobalOptions globalOptions) {
        if (null == context) {
            return;
        }
        // The application context must be an Application, otherwise this cast throws
        // ClassCastException.
        Application application = (Application) context.getApplicationContext();
        // Global options are shared and biz 0 is set up only when attach returns false; otherwise
        // the call ends here.
        if (!SDKOptions.getInstance().attach(application)) {
            shareOptions(globalOptions);
            initBiz(context, SDKOptions.BizOptionsBuilder.create(0));
        }
    }

    public static void initBiz(Context context, SDKOptions.BizOptionsBuilder builder) {
        if (null == builder) {
            return;
        }
        int bizId = SDKOptions.getInstance().addBizOptionsReturn(builder).getBizId();
        // A non-zero biz first runs init with null global options so that biz 0 can be set up.
        // That call reaches initBiz with id 0 and does not come back here, so the recursion stops
        // after one level. For example, id 2 runs init, which handles biz 0, and then builds the
        // factory for 2.
        if (bizId != 0) {
            init(context, null);
        }
        // The options passed on are read back from SDKOptions by id, so they are the stored
        // options for this biz, not the builder itself.
        initBizWithMergedOptions(SDKOptions.getInstance().getBizOptions(bizId));
    }

    @Deprecated
    public static void initBiz(Context context, SDKOptions options) {
        // A null argument is replaced by a fresh default SDKOptions, so this path always
        // continues.
        if (null == options) {
            options = SDKOptions.create();
        }
        SDKOptions.getInstance().shareOptions(options.getCurrentGlobalOptions());
        init(context, options.getCurrentGlobalOptions());
        // Each biz id carried by the options goes through the same create-or-merge step as the
        // builder overload.
        for (Integer bizId : options.getBizIds()) {
            initBizWithMergedOptions(options.getBizOptions(bizId));
        }
    }

    private static void initBizWithMergedOptions(BizOptions bizOptions) {
        int bizId = bizOptions.getBizId();
        // The first call for an id builds and stores a factory with the app context held by
        // SDKOptions. Later calls append the new option data to the existing delegate's options
        // instead of rebuilding.
        SDKFactory factory = sFactories.get(bizId);
        if (null == factory) {
            SDKFactory newFactory = SDKFactory.create(bizId).options(bizOptions)
                    .build(SDKOptions.getInstance().getAppContext());
            sFactories.put(bizId, newFactory);
            return;
        }
        // factory already exists, merge the new options into it
        factory.getDelegate().getBizOptions().append(bizOptions.data());
    }

    public static <B extends IBuilder<?>> B newBuilder(int bizId, Class<? extends Component> comp, Class<B> builderClass) {
        // Passes cache=false, so each call creates a new builder; obtainBuilder is the cached
        // variant.
        return SDKFactory.newBuilder(bizId, comp, builderClass, false);
    }

    public static <O extends IKVOptions> O newKVOptions(int bizId, Class<? extends Component> comp, Class<O> kvOptClass) {
        return SDKFactory.newKVOptions(bizId, comp, kvOptClass, false);
    }

    public static <T extends IBuilder<?>> T obtainBuilder(int bizId, Class<? extends Component> comp, Class<T> builderClass) {
        return SDKFactory.obtainBuilder(bizId, comp, builderClass);
    }

    public static <T extends IKVOptions> T obtainKVOptions(int bizId, Class<? extends Component> comp, Class<T> kvOptClass) {
        return SDKFactory.obtainKVOptions(bizId, comp, kvOptClass);
    }

    public static void shareOptions(IKVOptions options) {
        if (null == options) {
            return;
        }
        SDKOptions.getInstance().shareOptions(options);
    }

    public static String versionName() {
        return "0.5.3";
    }

    /**
     * Throws IllegalStateException when getBizDelegate finds neither the requested biz nor biz 0;
     * otherwise each call makes a new container and registers it with the delegate.
     */
    public static SDKContainer withBiz(int bizId) {
        SDKDelegate bizDelegate = getBizDelegate(bizId);
        if (null == bizDelegate) {
            throw new IllegalStateException("\u4e1a\u52a1\uff08" + bizId + "\uff09\u672a\u521d\u59cb\u5316");
        }
        SDKContainer container = new SDKContainer();
        bizDelegate.registerBiz(container);
        return container;
    }

    /**
     * component() reads the BizContext handed over through onContextRegistered, so calling it
     * before registration throws NullPointerException.
     */
    public static final class SDKContainer implements BizContainer {
        private BizContext thisBizContext;

        public final <C extends Component> C component(Class<C> comp) {
            return thisBizContext.getComponent(comp);
        }

        @Override
        public final BizContext getBizContext() {
            return thisBizContext;
        }

        @Override
        public final void onContextRegistered(BizContext thisBizContext) {
            this.thisBizContext = thisBizContext;
        }
    }

    /**
     * Typed form of the biz ids, with the same values as the deprecated BIZ_ID constants.
     */
    public enum BizSDK {
        COMMON(0),
        MAP_VECTOR(1),
        NAVI(2),
        SEARCH(6);

        final int bizID;

        BizSDK(int bizID) {
            this.bizID = bizID;
        }

        public final int id() {
            return bizID;
        }
    }
}
