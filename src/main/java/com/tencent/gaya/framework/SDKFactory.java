/*
 * Base for the per-biz factories that OpenSDK keeps: create returns a Builder whose build
 * delegates to the inherited innerBuild, and subclasses supply their component refers through
 * loadComponentRefers. The static helpers make builders and KV option objects for a biz and
 * component. Each is either a reflected instance of the registered implementation class or, when
 * none is found, a proxy for the requested class. The obtain variants first check a cache keyed by
 * biz id, component and requested class.
 */
package com.tencent.gaya.framework;

import android.content.Context;

import com.tencent.gaya.foundation.internal.SDKFactoryBase;
import com.tencent.gaya.foundation.internal.SDKFactoryBuilderBase;
import com.tencent.gaya.framework.interfaces.IBuilder;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.ReflectTool;

import java.util.List;

public abstract class SDKFactory extends SDKFactoryBase {

    public static class Builder extends SDKFactoryBuilderBase {
        Builder(int bizID) {
            super(bizID);
        }

        @Override
        public SDKFactory build(Context appContext) {
            return innerBuild(appContext);
        }
    }

    public static Builder create(int bizID) {
        return new Builder(bizID);
    }

    /**
     * 获取一个缓存的对象，如果缓存不存在则创建并缓存一个新对象
     *
     * @param bizId      业务
     * @param comp       组件
     * @param kvOptClass option class
     * @return option实例
     */
    public static <T extends IKVOptions> T obtainKVOptions(int bizId, Class<? extends Component> comp, Class<T> kvOptClass) {
        // A cache miss creates the object with cache=true, so the next obtain for the same key
        // returns that same instance.
        T ret = (T) SDKFactoryBase.getCacheObj(bizId, comp, kvOptClass);
        if(null == ret) {
            ret = newKVOptions(bizId, comp, kvOptClass, true);
        }

        return ret;
    }

    /**
     * 新建一个option对象
     *
     * @param bizId      业务
     * @param comp       组件
     * @param kvOptClass option class
     * @param cache      是否缓存对象
     * @return 对应对象
     */
    public static <O extends IKVOptions> O newKVOptions(int bizId, Class<? extends Component> comp, Class<O> kvOptClass, boolean cache) {
        O ret = null;

        // The implementation class is looked up for this biz and component; only a found class is
        // instantiated and, if asked, cached.
        final Class<O> optClass = getCompRefOptionImplementClass(bizId, comp, kvOptClass);
        if (null != optClass) {
            ret = ReflectTool.newInstance(optClass);
            if (cache) {
                saveCacheObj(bizId, comp, kvOptClass, ret);
            }
        } else {
            // The proxy fallback is never cached, so obtainKVOptions returns a new proxy on each
            // call for a class with no registered implementation.
            ret = (O) ReflectTool.newProxyInstance(kvOptClass);
        }

        return ret;
    }

    /**
     * 获取一个缓存的对象，如果缓存不存在则创建并缓存一个新对象
     *
     * @param bizId      业务
     * @param comp       组件
     * @param builderClass builder class
     * @return builder实例
     */
    public static <T extends IBuilder<?>> T obtainBuilder(int bizId, Class<? extends Component> comp, Class<T> builderClass) {
        // Same cache-then-create path as obtainKVOptions, keyed on builderClass.
        T ret = (T) SDKFactoryBase.getCacheObj(bizId, comp, builderClass);
        if(null == ret) {
            ret = newBuilder(bizId, comp, builderClass, true);
        }

        return ret;
    }

    /**
     * 新建一个builder对象
     *
     * @param bizId      业务
     * @param comp       组件
     * @param builderClass builder class
     * @param cache      是否缓存对象
     * @return 对应对象
     */
    public static <B extends IBuilder<?>> B newBuilder(int bizId, Class<? extends Component> comp, Class<B> builderClass, boolean cache) {
        B ret = null;

        final Class<B> optClass = getCompRefBuildImplementClass(bizId, comp, builderClass);
        if (null != optClass) {
            ret = ReflectTool.newInstance(optClass);
            if (cache) {
                saveCacheObj(bizId, comp, builderClass, ret);
            }
        } else {
            // As with options, the proxy is not cached, so repeated obtainBuilder calls give fresh
            // proxies.
            ret = (B) ReflectTool.newProxyInstance(builderClass);
        }

        return ret;
    }

    public SDKFactory(int bizId) {
        super(bizId);
    }

    @Override
    public final SDKDelegate getDelegate() {
        // Returns what the base's getDelegateProxy supplies; OpenSDK reaches each biz's delegate
        // through this method.
        return getDelegateProxy();
    }

    protected ComponentRefer buildComponentRefer(int bizID, Class<? extends Component> comp, Class<? extends Component> compImpl) {
        return innerBuildComponentRefer(bizID, comp, compImpl);
    }

    @Override
    public abstract List<ComponentRefer> loadComponentRefers();
}
