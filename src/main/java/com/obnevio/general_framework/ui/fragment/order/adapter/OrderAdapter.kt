package com.obnevio.general_framework.ui.fragment.order.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.obnevio.general_framework.ui.fragment.order.MyOrderChildFragment

class OrderAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private var tabList: List<String> = emptyList()

    /**
     * A null list is ignored and the current tabs are kept.
     */
    fun setTabs(data: List<String>?) {
        data?.let {
            tabList = it
            notifyDataSetChanged()
        }
    }

    /**
     * Each page gets the same empty argument, so the position does not change what the page shows.
     */
    override fun createFragment(position: Int): Fragment = MyOrderChildFragment.newInstance("")

    override fun getItemCount() = tabList.size
}
