/*
 * Wraps a permission request as a no-argument function for MainFragment. It asks RxPermissions for
 * each name in the array and opens HeatMapActivity once the granted count equals the array size.
 * The count lives in a Ref.IntRef supplied by the caller, so it is not reset between calls.
 */
package com.obnevio.general_framework.ui.fragment.main

import android.content.Intent

import com.obnevio.general_framework.ui.activity.HeatMapActivity
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable

import kotlin.jvm.internal.Ref

internal class PermissionRequestAction(private val fragment: MainFragment, private val permissions: Ref.ObjectRef<Array<String>>, private val permissionCount: Ref.IntRef) : (() -> Unit) {
    override fun invoke() {
        val requestEach: Observable<Permission> = RxPermissions(fragment).requestEach(*permissions.element)
        requestEach.subscribe { permission ->
            if (permission.granted) {
                //用户已经同意该权限
                permissionCount.element = permissionCount.element + 1
            }
            if (permissionCount.element == permissions.element.size) {
                if (fragment.activity != null) {
                    val intent: Intent? = fragment.activity?.let {
                        Intent(it, HeatMapActivity::class.java)
                    }
                    fragment.startActivity(intent!!)
                }
            }
        }
    }

}
