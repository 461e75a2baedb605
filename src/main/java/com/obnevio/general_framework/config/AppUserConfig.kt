package com.obnevio.general_framework.config

import android.content.Context
import android.content.Intent

import com.nordenex.hitchride.config.IUserConfig
import com.obnevio.general_framework.ui.activity.LoginActivity
import com.obnevio.general_framework.ui.activity.UserActivity
import com.obnevio.general_framework.util.Constants
import com.obnevio.general_framework.util.SpUtil

/**
 * What the hitch-ride module needs of the app: its server, the driver's login and headers, and
 * the way back to login and to the user centre.
 */
class AppUserConfig : IUserConfig {

    override fun getBaseUrl(): String = Constants.baseUrl("https://api.example/")

    override fun getBaseH5Url(): String = "https://h5.example/"

    override fun getToken(): String = SpUtil.getString("token")

    override fun isLogin(): Boolean = getToken().isNotEmpty()

    override fun getHeaderMap(): HashMap<String, Any> {
        val headers = HashMap<String, Any>()
        for ((key, value) in Constants.getGlobalHeaders()) if (value != null) headers[key] = value
        return headers
    }

    /** the server refused the token: the login is cleared and the login screen opens */
    override fun tokenExpired() {
        SpUtil.remove("token")
        val context = com.obnevio.general_framework.App.CONTEXT
        context.startActivity(Intent(context, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    override fun jump2UserCenter(activity: Context) {
        activity.startActivity(Intent(activity, UserActivity::class.java))
    }
}
