package com.obnevio.general_framework.util

import androidx.fragment.app.FragmentActivity
import com.obnevio.general_framework.interfaces.IDialogResultListener
import com.obnevio.general_framework.ui.dialog.DialogFragmentHelper
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import me.yokeyword.fragmentation.SupportFragment

/**
 * The server said the login has expired (callers check for error 110004 and that no LoginFragment
 * is open yet): shows [errorMsg] in the login dialog, whose button clears the stored token and
 * opens the login screen over [fragment]. Called as `setLogin(msg, activity, fragment)` or
 * `msg.setLogin(activity, fragment)`.
 */
fun setLogin(errorMsg: String, activity: FragmentActivity, fragment: SupportFragment) = errorMsg.setLogin(activity, fragment)

@JvmName("setLoginWithMessage")
fun String.setLogin(activity: FragmentActivity, fragment: SupportFragment) {
    DialogFragmentHelper.setLogin(activity, activity.supportFragmentManager, "提示", this, "重新登录",
        IDialogResultListener<Int> { _, dialog ->
            dialog?.dismiss()
            SpUtil.remove("token")
            fragment.start(LoginFragment.newInstance(false))
        })
}
