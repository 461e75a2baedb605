/*
 * Binding adapters that fill a TabLayout with string tabs and attach a selection listener.
 */
package com.obnevio.lib_base.binding

import androidx.databinding.BindingAdapter
import com.google.android.material.tabs.TabLayout

/**
 * TabLayout适配器，用于数据绑定
 */
object TabLayoutAdapter {
    @BindingAdapter(value = ["items"], requireAll = false)
    @JvmStatic
    fun setTabText(tabLayout: TabLayout, items: List<String>) {
        // Appends tabs in list order and keeps any tabs already present.
        for (item in items){
            tabLayout.addTab(tabLayout.newTab().setText(item))
        }
    }

    @BindingAdapter(value = ["tabItemClick"], requireAll = false)
    @JvmStatic
    fun tabItemClick(tabLayout: TabLayout, listener: TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>) {
        // Adds, not replaces, a listener on each call.
        tabLayout.addOnTabSelectedListener(listener)
    }
}
