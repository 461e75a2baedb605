/*
 * Requests camera and storage permissions and, when every one is granted, shows the fragment's
 * vehicle-backs dialog. Invoking the instance as a function starts the request, and the subscribe
 * callback either shows the dialog or handles the refusal.
 */
package com.obnevio.general_framework.ui.fragment.authentication

import android.Manifest
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xzy.ui.xtoast.XToast

internal class VehicleBacksPermissionAction(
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
        // granted reflects all three permissions together, since requestEachCombined merges them
        // into one result.
        if (permission.granted) {
            val dialog = fragment.mVehicleBacksDialog
            // Skips a null dialog and does not call show again on one that is open.
            if (dialog != null && !dialog.isShowing) {
                dialog.show()
            }
        } else {
            // Any denial shows a toast, then calls the fragment's getAppDetailSettingIntent.
            XToast.showCustomToast(fragment.requireActivity(), "未授予权限")
            fragment.getAppDetailSettingIntent()
        }
    }
}
