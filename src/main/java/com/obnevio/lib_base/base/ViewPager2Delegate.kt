package com.obnevio.lib_base.base

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout

/** Keeps a ViewPager2 and a DslTabLayout on the same page: a selected tab turns the pager, a turned page selects the tab. */
object ViewPager2Delegate {
    @JvmStatic
    fun install(viewPager: ViewPager2, tabLayout: DslTabLayout) {
        tabLayout.tabLayoutConfig.onPageChange = { if (viewPager.currentItem != it) viewPager.setCurrentItem(it, false) }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (tabLayout.currentItemIndex != position) tabLayout.setCurrentItem(position)
            }
        })
    }
}
