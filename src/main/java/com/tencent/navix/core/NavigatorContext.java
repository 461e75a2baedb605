package com.tencent.navix.core;

import android.content.Context;

import com.tencent.navix.api.NavigatorConfig;
import com.tencent.navix.api.NavigatorZygote;

/**
 * What the navigators share in the process: the application context and the configuration given
 * to NavigatorZygote.
 */
final class NavigatorContext {

    private static final NavigatorContext SHARED = new NavigatorContext();

    private NavigatorContext() {
    }

    static NavigatorContext share() {
        return SHARED;
    }

    NavigatorConfig getConfig() {
        return NavigatorZygote.with(null).getConfig();
    }

    Context getApplicationContext() {
        return NavigatorZygote.applicationContext;
    }
}
