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
     * The "未支付" page (position 1) starts on the unpaid filter: it is created after its tab's "updateorder" event.
     */
    override fun createFragment(position: Int): Fragment = MyOrderChildFragment.newInstance(if (position == 1) "1" else "")

    override fun getItemCount() = tabList.size
}
