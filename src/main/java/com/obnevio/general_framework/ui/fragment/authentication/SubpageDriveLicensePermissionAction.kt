/*
 * Gets camera and storage access for the fragment before it shows the subpage drive license
 * dialog. Invoking the object as a function triggers the permission request, and the subscribe
 * callback decides between showing the dialog and handling a refusal.
 */
package com.obnevio.general_framework.ui.fragment.authentication

import android.Manifest
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xzy.ui.xtoast.XToast

internal class SubpageDriveLicensePermissionAction(
    private val fragment: VehicleInformationFragment
) : () -> Unit {

    override fun invoke() {
        requestPermissions()
    }

    private fun requestPermissions() {
        // The request is tied to this fragment, so the system prompts appear over its screen.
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
        // Because the three results are combined, one refusal makes granted false.
        if (permission.granted) {
            val dialog = fragment.mSubpageDriveLicenseDialog
            // Nothing happens if the dialog is null or already visible.
            if (dialog != null && !dialog.isShowing) {
                dialog.show()
            }
        } else {
            XToast.showCustomToast(fragment.requireActivity(), "未授予权限")
            fragment.getAppDetailSettingIntent()
        }
    }
}
