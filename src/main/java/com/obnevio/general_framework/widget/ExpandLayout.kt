package com.obnevio.general_framework.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A section that folds away and opens again on toggleExpand (the settings' chain-order panel); starts folded. */
class ExpandLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var isExpand = false
        private set

    init {
        orientation = VERTICAL
        visibility = GONE
    }

    fun toggleExpand() {
        isExpand = !isExpand
        visibility = if (isExpand) VISIBLE else GONE
    }
}
