package com.obnevio.general_framework.util

import android.app.AlertDialog
import android.content.Context

/**
 * The plain confirm dialogs the screens share: a message with one or two buttons, and the
 * "call this number?" prompt.
 */
object DialogUtils {

    /**
     * Shows [msg] under [title] (no title when empty). With [onlyConfirm] there is a single button
     * that just closes it (a notice); otherwise Cancel closes it and OK runs [onConfirm].
     */
    fun showCommonDialog(context: Context, title: String, msg: String, onlyConfirm: Boolean, onConfirm: (() -> Unit)? = null) {
        val builder = AlertDialog.Builder(context).setMessage(msg)
        if (title.isNotEmpty()) builder.setTitle(title)
        if (onlyConfirm) {
            builder.setPositiveButton("我知道了") { _, _ -> onConfirm?.invoke() }
        } else {
            builder.setNegativeButton("取消", null).setPositiveButton("确定") { _, _ -> onConfirm?.invoke() }
        }
        builder.show()
    }

    /** asks whether to call [phone]; OK opens the dialler with it */
    fun showCall(context: Context, phone: String?) {
        showCommonDialog(context, "", "拨打电话 ${phone.orEmpty()}", false) { Tools.callPhone(context, phone.orEmpty()) }
    }
}
