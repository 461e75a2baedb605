/*
 * Holds one process-wide instance that sets up the shared HTTP layer and crash reporting in two
 * stages. preInit must come first: it keeps the debug flag and user config and builds an HTTP
 * config whose callback supplies request headers and reacts to not-logged-in errors. init then
 * starts crash reporting, but only after preInit has run, and each stage runs at most once.
 */
package com.nordenex.hitchride.manager

import android.content.Context
import com.nordenex.hitchride.config.IUserConfig
import com.nordenex.hitchride.model.et.HttpCode
import com.tencent.bugly.crashreport.CrashReport
import com.galvolor.base.InitManger
import com.galvolor.base.http.HttpConfig
import com.galvolor.base.http.callback.IHttpConfigCallback
import okhttp3.HttpUrl

/**
 * 创建描述：初始化
 *
 */
class HitchRideInitManager private constructor() {
    companion object {
        @JvmField
        val instance = HitchRideInitManager()
    }

    /**
     * Time in epoch milliseconds of the last forwarded token-expiry notice; starting at 0 lets the
     * first not-logged-in error pass the 30-second gate.
     */
    private var preTokenExpiredTime = 0L

    private var preInited = false
    private var inited = false
    var debug = false
        private set
    var userConfig: IUserConfig? = null
        private set

    fun preInit(context: Context, debug: Boolean, userConfig: IUserConfig) {
        if (preInited) {
            return
        }
        preInited = true
        this.debug = debug
        this.userConfig = userConfig
        InitManger.instance.init(
            context,
            HttpConfig.Builder()
                .isDebug(debug)
                .baseUrl(userConfig.getBaseUrl())
                .timeout(60L)
                .addGlobalErrorCode(HttpCode.CODE_NOT_LOGIN.code)
                .callback(object : IHttpConfigCallback {
                    override fun getPublicHeaders(httpUrl: HttpUrl): Map<String, Any> {
                        // Asks the user config for its header map on each request and returns a
                        // new mutable copy of it.
                        return userConfig.getHeaderMap().toMutableMap()
                    }

                    override fun onGlobalError(code: Int) {
                        when (code) {
                            HttpCode.CODE_NOT_LOGIN.code -> {
                                val time = System.currentTimeMillis()
                                // Report an expired token at most once every 30 seconds
                                if (time - preTokenExpiredTime >= 30 * 1000L) {
                                    // With the last notice at time t, an error at t+20 s is
                                    // dropped, while one at t+30 s is forwarded and becomes the
                                    // new t.
                                    preTokenExpiredTime = time
                                    this@HitchRideInitManager.userConfig?.tokenExpired()
                                }
                            }
                        }

                    }
                })
                .build()
        )
    }

    fun init() {
        // Returns unless preInit has already run, and after the first completed call.
        if (!preInited || inited) {
            return
        }
        inited = true
        CrashReport.initCrashReport(InitManger.context, "YOUR_BUGLY_APP_ID", false)
    }

}
