package com.obnevio.general_framework

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.danikula.videocache.HttpProxyCacheServer
import com.nordenex.hitchride.manager.HitchRideInitManager
import com.obnevio.general_framework.bean.DriverUserInfoBean
import com.obnevio.general_framework.config.AppUserConfig
import com.obnevio.general_framework.manager.PlayerManager
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.lib_base.base.BaseApplication

/**
 * The application: sets up what the screens rely on before the first one opens.
 */
class App : BaseApplication() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var CONTEXT: Context

        /** the media cache proxy the voice player streams through */
        lateinit var proxy: HttpProxyCacheServer

        /** the signed-in driver as the user centre last loaded it */
        var CURRENT_USER: DriverUserInfoBean? = null
    }

    override fun onCreate() {
        super.onCreate()
        CONTEXT = this
        SpUtil.init(this)
        ARouter.init(this)
        proxy = HttpProxyCacheServer(this)
        HitchRideInitManager.instance.preInit(this, false, AppUserConfig())
        PlayerManager.instance.init(this)
        // the number of started pages, which MyReceiver reads (1: the app is showing)
        SpUtil.saveValue("count", 0)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) = SpUtil.saveValue("count", SpUtil.getInt("count") + 1)
            override fun onActivityStopped(activity: Activity) = SpUtil.saveValue("count", SpUtil.getInt("count") - 1)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
