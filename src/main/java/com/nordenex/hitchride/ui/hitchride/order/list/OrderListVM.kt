/*
 * Shows orders in three tabs (all, running, completed) inside a ViewPager2 and closes the screen
 * when an order's status changes. In onCreate it first subscribes to the order-status event and
 * then builds the tab title list and a FragmentStateAdapter, which it publishes through the
 * adapter LiveData for binding.
 */
package com.nordenex.hitchride.ui.hitchride.order.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.nordenex.hitchride.event.OrderEvent
import com.galvolor.base.vm.BaseStatusViewModel

class OrderListVM(lifecycle: LifecycleOwner) : BaseStatusViewModel(lifecycle) {

    override fun getViewModelId(): Int = BR.viewModel

    val orderListFragments = arrayListOf<OrderListFragments>()
    val adapter = MutableLiveData<FragmentStateAdapter>()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Any order status change ends this screen, whatever the payload.
        OrderEvent.getOrderStatusChangedEvent().observe(owner) {
            finish()
        }
        initAdapter(owner.lifecycle)
    }

    private fun initAdapter(lifecycle: Lifecycle) {
        // Without a fragment manager no adapter is published and the tab list is left as it was.
        val fragmentManager = getFragmentManager() ?: return
        val list = arrayListOf(
            OrderListFragments(getString(R.string.all), OrderListFragment.getInstance(1)),
            OrderListFragments(getString(R.string.running), OrderListFragment.getInstance(2)),
            OrderListFragments(getString(R.string.completed), OrderListFragment.getInstance(3))
        )
        // Clearing first keeps tabs from doubling if onCreate runs again.
        orderListFragments.clear()
        orderListFragments.addAll(list)
        adapter.value = object : FragmentStateAdapter(fragmentManager, lifecycle) {
            override fun getItemCount(): Int = list.size

            // Builds a new instance for each request; tab titles in orderListFragments
            // line up with these positions.
            override fun createFragment(position: Int): OrderListFragment =
                OrderListFragment.getInstance(position + 1)
        }
    }

}
