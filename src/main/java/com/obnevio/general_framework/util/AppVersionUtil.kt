package com.obnevio.general_framework.util

import android.content.Context

object AppVersionUtil {
    /** the installed version name, or "" when the package manager does not know it */
    @JvmStatic
    fun getAppVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
