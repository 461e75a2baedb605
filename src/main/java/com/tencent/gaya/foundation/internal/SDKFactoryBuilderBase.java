package com.tencent.gaya.foundation.internal;

import android.content.Context;

import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.ComponentRefer;
import com.tencent.gaya.framework.SDKFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a biz's SDKFactory: its options, and the foundation components it offers (those of
 * COMPONENTS whose class is present, each registered under its @SDKCompRefer interface).
 */
public abstract class SDKFactoryBuilderBase {
    /** The foundation component implementations a biz offers. */
    static final String[] COMPONENTS = {
            "JobsComponent", "SdkLogComponent", "FileFinderComponent", "SDKInfoComponent",
            "NetworkComponent", "FuncComponent", "ProtocolComponent", "CrashMonitorComponent"};

    protected final int bizID;
    private BizOptions options;

    protected SDKFactoryBuilderBase(int bizID) {
        this.bizID = bizID;
    }

    public SDKFactoryBuilderBase options(BizOptions options) {
        this.options = options;
        return this;
    }

    public abstract SDKFactory build(Context appContext);

    protected final SDKFactory innerBuild(Context appContext) {
        SDKFactory factory = new SDKFactory(bizID) {
            @Override
            public List<ComponentRefer> loadComponentRefers() {
                List<ComponentRefer> refers = new ArrayList<>();
                for (Class<? extends com.tencent.gaya.framework.Component> impl : SDKFactoryBase.componentClasses(COMPONENTS)) {
                    refers.add(buildComponentRefer(bizID, SDKFactoryBase.interfaceOf(impl), impl));
                }
                return refers;
            }
        };
        ((SDKFactoryBase) factory).attach(options != null ? options : new BizOptions(bizID), appContext);
        return factory;
    }
}
