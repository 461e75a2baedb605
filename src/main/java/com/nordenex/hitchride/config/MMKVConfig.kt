/*
 * Holds two settings as companion properties backed by MMKVUtil keys. Each value is read once,
 * when the companion first loads. Every assignment updates the cached field and then writes the
 * value back under the same key.
 */
package com.nordenex.hitchride.config

import com.nordenex.hitchride.model.LocationPoint
import com.galvolor.base.util.MMKVUtil

class MMKVConfig {
    companion object {
        var isNeedShowLocationPermissionReq: Boolean =
            MMKVUtil.getBoolean("isNeedShowLocationPermissionReq", true)
            set(value) {
                field = value
                MMKVUtil.putBoolean("isNeedShowLocationPermissionReq", value)
            }

        /**
         * Getters return only the cached field, so storage written outside this setter is not seen
         * until the process restarts.
         */
        var currLocation: LocationPoint? =
            MMKVUtil.getData("currLocation", LocationPoint::class.java, LocationPoint("0", "0"))
            set(value) {
                field = value
                MMKVUtil.putData("currLocation", value)
            }
    }
}
