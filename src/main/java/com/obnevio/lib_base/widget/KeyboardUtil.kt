package com.obnevio.lib_base.widget

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the input keyboard that [view] (the field being typed in) opened. */
class KeyboardUtil(private val view: View) {

    fun hideKeyboard() {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }
}
