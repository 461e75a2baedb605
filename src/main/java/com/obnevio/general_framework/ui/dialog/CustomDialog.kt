package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context

/**
 * A plain dialog with the given theme showing the given layout; the caller looks up and wires its
 * views (DialogFragmentHelper's login dialog).
 */
class CustomDialog(context: Context, themeResId: Int, layoutResId: Int) : Dialog(context, themeResId) {
    init {
        setContentView(layoutResId)
    }
}
