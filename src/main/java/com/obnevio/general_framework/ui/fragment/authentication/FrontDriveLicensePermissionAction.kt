/*
 * Requests camera and storage permissions through RxPermissions and, when all are allowed, shows
 * the fragment's front-drive license dialog. Invoking the object as a function starts the request,
 * and its only state is the fragment reference.
 */
package com.obnevio.general_framework.ui.fragment.authentication

import android.Manifest
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xzy.ui.xtoast.XToast

internal class FrontDriveLicensePermissionAction(
    private val fragment: VehicleInformationFragment
) : () -> Unit {

    override fun invoke() {
        requestPermissions()
    }

    private fun requestPermissions() {
        RxPermissions(fragment)
            .requestEachCombined(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe { permission ->
                handlePermission(fragment, permission)
            }
    }

    private fun handlePermission(fragment: VehicleInformationFragment, permission: Permission) {
        // The single combined result counts as granted only if every one of the three permissions
        // was allowed.
        if (permission.granted) {
            val dialog = fragment.mFrontDriveLicenseDialog
            // Guards against a missing dialog and against calling show on one that is already
            // visible.
            if (dialog != null && !dialog.isShowing) {
                dialog.show()
            }
        } else {
            // Refusing any one of the three permissions lands here: a toast is shown, then the
            // fragment's getAppDetailSettingIntent is called.
            XToast.showCustomToast(fragment.requireActivity(), "未授予权限")
            fragment.getAppDetailSettingIntent()
        }
    }
}
