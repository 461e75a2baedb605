// Stand-in for angcyo's DslTabLayout (com.github.angcyo:DslTabLayout): a row of tab views, one selected at a time.
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/** Lays its child views out in a row; a click on a child selects it and reports the change to the configured listener. */
class DslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val tabLayoutConfig = DslTabLayoutConfig()
    var currentItemIndex = -1
        private set

    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit) = tabLayoutConfig.config()

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        child.setOnClickListener { setCurrentItem(indexOfChild(it), fromUser = true) }
        if (currentItemIndex < 0) setCurrentItem(0, notify = false)
    }

    /** Selects the child at [index]; with [notify] the listener hears (from, [index], reselect, [fromUser]). */
    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index !in 0 until childCount) return
        val from = currentItemIndex
        currentItemIndex = index
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
        if (notify) {
            tabLayoutConfig.selectAction(from, listOf(index), from == index, fromUser)
            tabLayoutConfig.onPageChange?.invoke(index)
        }
    }
}

/** The tab layout's listeners. */
class DslTabLayoutConfig {
    internal var selectAction: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit = { _, _, _, _ -> }
    /** Set by a pager delegate to follow the selection. */
    var onPageChange: ((Int) -> Unit)? = null

    fun setOnSelectIndexChange(action: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit) {
        selectAction = action
    }
}
