package com.galvolor.base

import com.galvolor.base.http.HttpConfig
import com.obnevio.general_framework.AppTestSupport
import org.robolectric.RuntimeEnvironment

/**
 * Shared by the base library's tests, which run on a plain Application (the library does not need
 * the app's): the backend stand-in started and reset, and the library started on the test's
 * application, pointed at it.
 */
object GbTestSupport {
    fun backendUrl(): String = System.getProperty("backend.url")!!

    fun initLibrary() {
        AppTestSupport.startBackend()
        InitManger.instance.init(RuntimeEnvironment.getApplication(), HttpConfig.Builder().baseUrl(backendUrl()).build())
    }

    fun <T : Any> waitFor(what: String, timeoutMs: Long = 10_000, probe: () -> T?): T = AppTestSupport.waitFor(what, timeoutMs, probe)
}
