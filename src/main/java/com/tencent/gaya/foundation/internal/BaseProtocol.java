/*
 * Holds a name-keyed registry of protocol services and hands out dynamic proxies for them, created
 * only when first asked for. The constructor reads the register class from the context options,
 * registers its JCE struct classes and creates one ServiceEntry per service name. Lookups by name
 * or by interface class return the cached proxy, or build one that forwards every call to a
 * ServiceHolder and cache it. Extras added later are merged into every entry and pushed to proxies
 * already built. conf, assigned from outside, supplies configuration values and the settings each
 * new proxy's holder receives.
 */
package com.tencent.gaya.foundation.internal;

import com.qq.taf.jce.JceRegister;
import com.qq.taf.jce.JceStruct;
import com.tencent.gaya.foundation.api.comps.service.protocol.Protocol;
import com.tencent.gaya.foundation.api.comps.service.protocol.ProtocolRegister;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.annotation.Service;
import com.tencent.gaya.framework.service.BaseServiceRefer;
import com.tencent.gaya.framework.service.ProtocolService;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseProtocol implements Protocol {

    /**
     * JSON keys read by the protocol loader: the protocol marker, the partner that must equal the
     * caller's key, the services array and the business configuration object.
     */
    static String protocolKey = "sdk_protocol";
    static String partnerKey = "_private_partner";
    static String servicesKey = "services";
    static String businessConfKey = "business_conf";

    /**
     * Service name to entry, filled by the constructor. Entries are never removed, so a proxy once
     * created stays cached for the life of this object.
     */
    private final Map<String, ServiceEntry<?>> serviceMap;
    private final SDKContext context;

    /**
     * Copied into each holder when its proxy is created, so assigning it after a service exists
     * does not reach that service. While null, getConfValue returns null.
     */
    ProtocolSettings conf = null;

    public BaseProtocol(SDKContext context) {
        this.context = context;
        this.serviceMap = new HashMap<String, ServiceEntry<?>>();

        // A missing register is passed on as null; null maps coming back from the two lookups are
        // skipped by the register methods below.
        ProtocolRegister register = context.getOptions().getValue(Options.Attribute.REGISTER_CLASS, ProtocolRegister.class);
        this.registerJceClasses(BaseServiceRefer.getJceDatas(register != null ? register.getJceDataClz() : null));
        this.registerServices(BaseServiceRefer.getServiceInfos(register != null ? register.getServiceClz() : null));
    }

    private static void registerJceClasses(Map<String, Class<? extends JceStruct>> classes) {
        if (classes != null) {
            for (Class<? extends JceStruct> cls : classes.values()) {
                registerJceClass(cls);
            }
        }
    }

    private static <T extends JceStruct> void registerJceClass(Class<T> cls) {
        JceRegister.register(cls);
    }

    private void registerServices(Map<String, BaseServiceRefer.ServiceInfo> serviceInfos) {
        if (serviceInfos != null) {
            for (Map.Entry<String, BaseServiceRefer.ServiceInfo> entry : serviceInfos.entrySet()) {
                String name = entry.getKey();
                BaseServiceRefer.ServiceInfo info = entry.getValue();

                ServiceEntry<?> serviceEntry = serviceMap.get(name);
                if (serviceEntry == null) {
                    // new entry
                    serviceEntry = new ServiceEntry(name, info.serviceClass);
                    serviceMap.put(name, serviceEntry);
                }
            }
        }
    }

    /**
     * Linear scan that compares the exact interface class, so a related subinterface or
     * superinterface does not match. Returns null when nothing matches.
     */
    private <S extends ProtocolService<?>> ServiceEntry<S> findEntryByClass(Class<S> serviceClass) {
        for (ServiceEntry<?> entry : serviceMap.values()) {
            if (entry.serviceClass.equals(serviceClass)) {
                //noinspection unchecked
                return (ServiceEntry<S>) entry;
            }
        }
        return null;
    }

    private <S extends ProtocolService<?>> ServiceEntry<S> findEntry(String name) {
        ServiceEntry<S> ret;
        ret = (ServiceEntry<S>) serviceMap.get(name);
        if (ret != null && ret.name.equals(name)) {
            return ret;
        }
        return null;
    }

    /**
     * Reads the first type argument of the service class's first generic interface, e.g. an
     * interface extending ProtocolService<X> yields X. Returns null when that interface is not
     * parameterised or its argument is not a plain class, such as a type variable.
     */
    private static Class<? extends ProtocolService.Requester> resolveRequesterType(
            Class<? extends ProtocolService<?>> serviceClass) {
        Type[] types = serviceClass.getGenericInterfaces();
        if (types[0] instanceof ParameterizedType) {
            Type[] gTypes = ((ParameterizedType) types[0]).getActualTypeArguments();
            if (gTypes.length > 0 && gTypes[0] instanceof Class) {
                return (Class<? extends ProtocolService.Requester>) gTypes[0];
            }
        }
        return null;
    }

    /**
     * 创建一个服务代理类。
     */
    private <S extends ProtocolService<?>> S createService(final ServiceEntry<S> entry) {
        // Each proxy gets its own holder bound to the context. The holder carries the requester
        // type, the @Service annotation (null when absent) and the current conf.
        final ServiceHolder<S> holder = new ServiceHolder<>(context);
        Service annotation = entry.serviceClass.getAnnotation(Service.class);
        holder.requesterClass = resolveRequesterType(entry.serviceClass);
        holder.serviceAnnotation = annotation;
        holder.settings = conf;

        // The proxy implements only the service interface and dispatches each call reflectively to
        // the same Method on the holder, so the holder must provide every method of that
        // interface. An exception thrown by the holder is printed and the call returns null.
        @SuppressWarnings("unchecked")
        S s = (S) Proxy.newProxyInstance(holder.getClass().getClassLoader(),
                new Class[]{entry.serviceClass}, new InvocationHandler() {
                    @Override
                    public final Object invoke(Object proxy, Method method, Object[] args) {
                        Object ret;
                        try {
                            ret = method.invoke(holder, args);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            ret = null;
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                            ret = null;
                        }
                        return ret;
                    }
                });
        // Called through the proxy, so the holder receives the entry's extras, possibly null,
        // before the proxy is cached in the entry.
        s.setExtra(entry.extras);
        entry.service = s;
        return s;
    }

    /**
     * Returns the cached proxy for a registered interface class, creating it on first use; null
     * when the class was never registered.
     */
    final <S extends ProtocolService<?>> S getServiceByClass(Class<S> cls) {
        ServiceEntry<S> se = findEntryByClass(cls);
        if (se != null) {
            if (se.service != null) {
                //noinspection unchecked
                return (S) se.service;
            } else {
                return createService(se);
            }
        }
        return null;
    }

    private <S extends ProtocolService<?>> S lookupService(String name) {
        ServiceEntry<S> se = findEntry(name);
        if (se != null) {
            if (se.service != null) {
                return se.service;
            } else {
                return createService(se);
            }
        } else {
            return null;
        }
    }

    /**
     * Same lazy creation as getServiceByClass, but keyed by the registered name.
     */
    @Override
    public <S extends ProtocolService<?>> S getService(String name) {
        ServiceEntry<S> se = findEntry(name);
        if (se != null) {
            if (se.service != null) {
                return se.service;
            } else {
                return createService(se);
            }
        } else {
            return null;
        }
    }

    /**
     * Null or empty maps are ignored; each pair is applied to every entry in turn.
     */
    public final void addExtras(Map<String, String> extras) {
        if (extras != null && !extras.isEmpty()) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                addExtra(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Allocates an entry's map on first use and overwrites an existing key, so a later value for
     * the same key replaces the earlier one in every service. Services already built are handed
     * the updated map again so they see the change.
     */
    private void addExtra(String key, String value) {
        for (Map.Entry<String, ServiceEntry<?>> entry : serviceMap.entrySet()) {
            ServiceEntry<?> se = entry.getValue();
            if (se.extras == null) {
                se.extras = new HashMap<String, String>();
            }

            se.extras.put(key, value);
            if (se.service != null) {
                se.service.setExtra(se.extras);
            }
        }
    }

    @Override
    public <T> T getConfValue(String key, Class<T> valueType) {
        return conf == null ? null : conf.data().getValue(key, valueType);
    }

    private void setConf(ProtocolSettings conf) {
        this.conf = conf;
    }

    private void registerService(String name, BaseServiceRefer.ServiceInfo info) {
        ServiceEntry<?> serviceEntry = serviceMap.get(name);
        if (serviceEntry == null) {
            // new entry
            serviceEntry = new ServiceEntry(name, info.serviceClass);
            serviceMap.put(name, serviceEntry);
        }
    }

    /**
     * Service 基本信息, 从注解及协议配置
     */
    static final class ServiceEntry<S extends ProtocolService<?>> {
        String name;
        Class<S> serviceClass;
        /**
         * Null until the first lookup creates the proxy, then reused by every later lookup.
         */
        S service;
        /**
         * Stays null until addExtras supplies a non-empty map.
         */
        Map<String, String> extras;

        ServiceEntry(String name, Class<S> serviceClass) {
            this.name = name;
            this.serviceClass = serviceClass;
        }
    }

}
