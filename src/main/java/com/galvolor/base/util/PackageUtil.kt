package com.galvolor.base.util

import android.content.pm.PackageManager
import com.galvolor.base.InitManger

/**
 * Questions about installed packages and this app itself.
 */
object PackageUtil {
    /** whether [packageName] is installed */
    @JvmStatic
    fun appIsExist(packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return try {
            InitManger.context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /** this app's label */
    @JvmStatic
    fun getAppName(): String {
        val context = InitManger.context
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }
}
