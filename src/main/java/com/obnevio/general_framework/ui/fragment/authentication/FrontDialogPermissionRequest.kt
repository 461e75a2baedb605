/*
 * Asks for camera and storage permissions for the fragment it holds, then shows that fragment's
 * front tips dialog if they are granted, or shows a toast and calls the fragment's settings helper
 * if not. Calling the object as a function starts the request. The result arrives later in the
 * companion's handler.
 */
package com.obnevio.general_framework.ui.fragment.authentication

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xzy.ui.xtoast.XToast

internal class FrontDialogPermissionRequest(private val f: DriverLicenseInformationFragment) :
    Function0<Unit> {
    override fun invoke() {
        requestPermissions()
    }

    @SuppressLint("CheckResult")
    private fun requestPermissions() {
        val r = RxPermissions(f)
        // requestEachCombined emits a single Permission for all three, so granted is true only
        // when every one of them is granted.
        r.requestEachCombined(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe { permission -> onPermissionResult(f, permission) }
    }

    companion object {
        private fun onPermissionResult(
            f: DriverLicenseInformationFragment,
            permission: Permission
        ) {

            /**
             * 申请权限返回
             * */

            if (permission.granted) {
                //用户已经同意该权限

                //判断dialog是否不为空，不为空且未显示时才显示
                if (f.mFrontDriveLicenseInformationTipsDialog != null && f.mFrontDriveLicenseInformationTipsDialog?.isShowing != true) {
                    // The isShowing check stops a repeat grant from showing a dialog that is
                    // already on screen.
                    f.mFrontDriveLicenseInformationTipsDialog?.show()
                }
            } else {
                //用户拒绝申请该权限, 跳转系统设置
                XToast.showCustomToast(f._mActivity as Activity, "未授予权限")
                f.getAppDetailSettingIntent()

            }
        }
    }
}
