package com.obnevio.general_framework.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Whether the permissions order listening needs (location, recording, phone state) are granted:
 * `PermissionsUtils.from(activity).setPermissions2(PermissionsUtils.permissionsRecord)`.
 */
class PermissionsUtils private constructor(private val context: Context) {

    /** true when every one of [permissions] is granted */
    fun setPermissions2(permissions: Array<String>): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        val permissionsRecord = arrayOf(Manifest.permission.RECORD_AUDIO)
        val permissionsReadPhone = arrayOf(Manifest.permission.READ_PHONE_STATE)

        fun getLocationPermission() = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        fun from(context: Context) = PermissionsUtils(context)
    }
}
