/*
 * Hosts the order lists as pages of a ViewPager2 tied to a TabLayout. The view model's adapter
 * LiveData drives paging: each new adapter sets the offscreen limit, may jump to the running page,
 * and re-syncs the tabs. start passes the isRunning flag as an extra. The mediator is built in
 * initData, released in onDestroy, and takes tab titles from orderListFragments by position.
 */
package com.nordenex.hitchride.ui.hitchride.order.list

import android.content.Context
import android.graphics.Color
import com.google.android.material.tabs.TabLayoutMediator
import com.nordenex.hitchride.R
import com.nordenex.hitchride.databinding.ActivityOrderListBinding
import com.galvolor.base.activity.BaseStatusActivity
import com.galvolor.base.extension.startSimpleActivity
import kotlin.math.max

class OrderListActivity : BaseStatusActivity<ActivityOrderListBinding, OrderListVM>() {

    companion object {

        private const val EXTRA_IS_RUNNING = "EXTRA_IS_RUNNING"

        fun start(context: Context, isRunning: Boolean){
            context.startSimpleActivity(OrderListActivity::class.java,
                hashMapOf(EXTRA_IS_RUNNING to isRunning))
        }
    }

    private var mediator: TabLayoutMediator? = null

    override fun getLayoutId(): Int = R.layout.activity_order_list

    override fun needImmersion(): Boolean = true

    override fun createViewModel(): OrderListVM = OrderListVM(this)

    override fun initListener() {
        super.initListener()

        viewModel.adapter.observe(this) {
            it?.run {
                val count = itemCount
                // ViewPager2 rejects a limit of 0, so max keeps it at least 1. Three pages give 2,
                // and one page gives max(1, 0) = 1.
                binding.viewPager.offscreenPageLimit = max(1, count - 1)
                // Page 1 is selected only when it exists, that is, with two or more pages;
                // otherwise the flag is ignored.
                if (count > 1) {
                    val isRunning = intent?.getBooleanExtra(EXTRA_IS_RUNNING, false) ?: false
                    if (isRunning) {
                        binding.viewPager.setCurrentItem(1, false)
                    }
                }
                // Detaching and reattaching rebuilds the tabs for the new adapter. If the mediator
                // is still null, no tabs are linked.
                mediator?.detach()
                mediator?.attach()
            }
        }
    }

    override fun initData() {
        super.initData()
        showTitleBar(getString(R.string.hitch_travel), backgroundColor = Color.TRANSPARENT, semicolonsColor = 0xFFF6F6F6.toInt())
        // Titles come from the fragment list by position; a missing entry leaves the tab text
        // null.
        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager){
                tab, position -> tab.text = viewModel.orderListFragments.getOrNull(position)?.title
        }
    }

    override fun onDestroy() {
        mediator?.detach()
        mediator = null
        super.onDestroy()
    }
}
