/*
 * Builds the fare-detail H5 URL from the configured H5 base, the current token and an order id.
 */
package com.nordenex.hitchride.config

import com.nordenex.hitchride.manager.HitchRideInitManager

class UrlConfig {
    companion object {
        /**
         * Fixed on first companion use. If userConfig is null then, Kotlin string concatenation
         * makes it the text null.
         */
        private val COST_DETAIL_URL =
            HitchRideInitManager.instance.userConfig?.getBaseH5Url() + "/#/fare"

        fun getCostDetailUrl(orderId: String?): String {
            return COST_DETAIL_URL + "?token=" + HitchRideInitManager.instance.userConfig?.getToken() + "&orderId=" + orderId
        }
    }
}
