package com.tencent.gaya.foundation.internal;

import android.content.Context;

import com.tencent.gaya.framework.BaseCompRefer;
import com.tencent.gaya.framework.BizContainer;
import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.ComponentRefer;
import com.tencent.gaya.framework.SDKDelegate;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The core of a biz's SDKFactory: the process-wide cache of options and builders, the lookup of a
 * component's option and builder classes, and the delegate whose BizContext creates the biz's
 * components on first use (each once, told onCreated with that context).
 */
public abstract class SDKFactoryBase {
    private static final Map<String, Object> sCache = new ConcurrentHashMap<>();

    protected final int bizId;
    private BizOptions options;
    private Context appContext;
    private Delegate delegate;

    protected SDKFactoryBase(int bizId) {
        this.bizId = bizId;
    }

    public abstract SDKDelegate getDelegate();

    public abstract List<ComponentRefer> loadComponentRefers();

    /** Sets the options and context, then registers the factory's components. */
    final void attach(BizOptions options, Context appContext) {
        this.options = options;
        this.appContext = appContext;
        loadComponentRefers();
    }

    private static String key(int bizId, Class<?> comp, Class<?> cls) {
        return bizId + "/" + comp.getName() + "/" + cls.getName();
    }

    public static Object getCacheObj(int bizId, Class<?> comp, Class<?> cls) {
        return sCache.get(key(bizId, comp, cls));
    }

    protected static void saveCacheObj(int bizId, Class<?> comp, Class<?> cls, Object obj) {
        if (obj != null) sCache.put(key(bizId, comp, cls), obj);
    }

    protected static <O> Class<O> getCompRefOptionImplementClass(int bizId, Class<? extends Component> comp, Class<O> optClass) {
        SDKCompRefer refer = referOf(comp);
        return refer == null ? null : find(refer.optionsClasses(), optClass);
    }

    protected static <B> Class<B> getCompRefBuildImplementClass(int bizId, Class<? extends Component> comp, Class<B> builderClass) {
        SDKCompRefer refer = referOf(comp);
        return refer == null ? null : find(refer.builderClasses(), builderClass);
    }

    private static SDKCompRefer referOf(Class<? extends Component> comp) {
        Class<?> impl = BaseCompRefer.getComponentImplClass(0, comp);
        return impl == null ? null : impl.getAnnotation(SDKCompRefer.class);
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> find(Class<?>[] candidates, Class<T> type) {
        for (Class<?> c : candidates) if (type.isAssignableFrom(c)) return (Class<T>) c;
        return null;
    }

    /** The classes of this package named in names that exist and are components. */
    @SuppressWarnings("unchecked")
    static List<Class<? extends Component>> componentClasses(String[] names) {
        List<Class<? extends Component>> out = new ArrayList<>();
        for (String name : names) {
            try {
                Class<?> c = Class.forName(SDKFactoryBase.class.getPackage().getName() + "." + name);
                if (Component.class.isAssignableFrom(c) && c.getAnnotation(SDKCompRefer.class) != null) out.add((Class<? extends Component>) c);
            } catch (ClassNotFoundException ignored) {
                // not part of this build
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Component> interfaceOf(Class<? extends Component> impl) {
        return (Class<? extends Component>) impl.getAnnotation(SDKCompRefer.class).interfaceCls();
    }

    protected ComponentRefer innerBuildComponentRefer(int bizID, final Class<? extends Component> comp, final Class<? extends Component> compImpl) {
        return new BaseCompRefer() {
            {
                addRefers(comp, 0, compImpl);
            }
        };
    }

    protected final synchronized SDKDelegate getDelegateProxy() {
        if (delegate == null) delegate = new Delegate();
        return delegate;
    }

    /** The biz's delegate and context. */
    private final class Delegate implements SDKDelegate, BizContext {
        private final Map<Class<?>, Component> components = new ConcurrentHashMap<>();
        private final List<BizContainer> containers = new CopyOnWriteArrayList<>();

        @Override
        public BizOptions getBizOptions() {
            return options;
        }

        @Override
        public void registerBiz(BizContainer container) {
            containers.add(container);
            container.onContextRegistered(this);
        }

        @Override
        public Context getContext() {
            return appContext;
        }

        @Override
        public int getBizId() {
            return bizId;
        }

        @Override
        public BizOptions getOptions() {
            return options;
        }

        @Override
        @SuppressWarnings("unchecked")
        public synchronized <C extends Component> C getComponent(Class<C> comp) {
            Component c = components.get(comp);
            if (c == null) {
                Class<C> impl = BaseCompRefer.getComponentImplClass(0, comp);
                if (impl == null) return null;
                c = com.tencent.gaya.framework.tools.ReflectTool.newInstance(impl);
                if (c == null) return null;
                components.put(comp, c);
                if (c instanceof StatelessComponent) ((StatelessComponent) c).onCreated(this);
            }
            return (C) c;
        }
    }
}
