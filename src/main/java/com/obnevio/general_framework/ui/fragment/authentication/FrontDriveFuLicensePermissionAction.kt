/*
 * Asks at run time for camera and external storage read and write access for the fragment, and
 * opens its front-drive FU license dialog once access is given. Calling the instance as a function
 * starts the request, and the answer is handled in the subscribe callback.
 */
package com.obnevio.general_framework.ui.fragment.authentication

import android.Manifest
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xzy.ui.xtoast.XToast

internal class FrontDriveFuLicensePermissionAction(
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
        // requestEachCombined emits one combined result, so granted is true only when all three
        // permissions were allowed.
        if (permission.granted) {
            val dialog = fragment.mFrontDrive_FU_LicenseDialog
            // A null dialog is skipped, and a dialog already open is not shown a second time.
            if (dialog != null && !dialog.isShowing) {
                dialog.show()
            }
        } else {
            XToast.showCustomToast(fragment.requireActivity(), "未授予权限")
            fragment.getAppDetailSettingIntent()
        }
    }
}
