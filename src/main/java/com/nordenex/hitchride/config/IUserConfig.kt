/*
 * Contract for supplying base URLs, the token, login state and request headers, and for reacting
 * to token expiry and opening the user center.
 */
package com.nordenex.hitchride.config

import android.content.Context
import java.util.HashMap

interface IUserConfig {

    fun getBaseUrl():String

    fun getBaseH5Url():String

    fun getToken():String

    fun isLogin():Boolean

    fun getHeaderMap(): HashMap<String, Any>

    fun tokenExpired()

    fun jump2UserCenter(activity: Context)
}
