/*
 * Shows the screen for a canceled order. start() puts the order id into the extras under
 * EXTRA_ORDER_ID. initData shows an empty title bar with backIconRes 0, reads the id back and
 * hands it to OrderCanceledVM, which loads the order detail.
 */
package com.nordenex.hitchride.ui.hitchride.order.detail.cancel

import android.content.Context
import com.nordenex.hitchride.R
import com.nordenex.hitchride.databinding.ActivityOrderCanceledBinding
import com.galvolor.base.activity.BaseStatusActivity
import com.galvolor.base.extension.startSimpleActivity

/**
 * 订单已取消
 */
class OrderCanceledActivity :
    BaseStatusActivity<ActivityOrderCanceledBinding, OrderCanceledVM>() {

    override fun getLayoutId(): Int =
        R.layout.activity_order_canceled

    override fun createViewModel() = OrderCanceledVM(this)

    override fun initData() {
        super.initData()
        showTitleBar("", backIconRes = 0)
        // The id is null if the extra was never put.
        viewModel.initData(intent.getStringExtra(EXTRA_ORDER_ID))
    }

    companion object {
        private const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        /**
         * The id goes in under the same key initData reads.
         */
        fun start(context: Context, orderId: String?) {
            context.startSimpleActivity(
                OrderCanceledActivity::class.java,
                hashMapOf(EXTRA_ORDER_ID to orderId)
            )
        }
    }

}
