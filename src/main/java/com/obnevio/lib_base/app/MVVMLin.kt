/*
 * Keeps the single GlobalConfig set by install; calling getConfig before install throws.
 */
package com.obnevio.lib_base.app

object MVVMLin {
    private lateinit var mConfig: GlobalConfig

    fun install(config: GlobalConfig) {
        this.mConfig = config
    }

    fun getConfig(): GlobalConfig {
        return mConfig
    }
}
