/*
 * Installs a GlobalConfig with a new ViewModelFactory in attachBaseContext, so MVVMLin.getConfig
 * works before Application.onCreate runs.
 */
package com.obnevio.lib_base.base

import android.app.Application
import android.content.Context

import com.obnevio.lib_base.app.GlobalConfig
import com.obnevio.lib_base.app.MVVMLin

open class BaseApplication : Application() {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MVVMLin.install(GlobalConfig().apply {
            this.viewModelFactory = ViewModelFactory()
        })
    }
}
