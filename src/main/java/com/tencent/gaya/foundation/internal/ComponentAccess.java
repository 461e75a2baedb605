/*
 * Exposes the services a component can reach: settings, environment, storage, Android and business
 * contexts, tracer and process name.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;

import com.tencent.gaya.framework.BizContext;

interface ComponentAccess {

    Settings getSettings();

    Environment getEnvironment();

    Storage getStorage();

    Context getAndroidContext();

    BizContext getBizContext();

    Tracer getTracer();

    String getProcessName();
}
