package com.obnevio.general_framework

import android.annotation.SuppressLint
import android.content.Context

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
    }
}
