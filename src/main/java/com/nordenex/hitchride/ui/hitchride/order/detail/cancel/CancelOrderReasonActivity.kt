/*
 * Opens the screen for choosing why one order is cancelled. start() sends the order id as an
 * intent extra. initData then shows the title bar with an empty title and stores the id on
 * CancelOrderReasonVM, which keeps it for later use.
 */
package com.nordenex.hitchride.ui.hitchride.order.detail.cancel

import android.content.Context
import com.nordenex.hitchride.R
import com.nordenex.hitchride.databinding.ActivityCancelOrderReasonBinding
import com.galvolor.base.activity.BaseStatusActivity
import com.galvolor.base.extension.startSimpleActivity

class CancelOrderReasonActivity : BaseStatusActivity<ActivityCancelOrderReasonBinding, CancelOrderReasonVM>() {

    companion object {
        private const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        fun start(context: Context, orderId: String?) {
            context.startSimpleActivity(CancelOrderReasonActivity::class.java, hashMapOf(EXTRA_ORDER_ID to orderId))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_cancel_order_reason

    override fun createViewModel(): CancelOrderReasonVM = CancelOrderReasonVM(this)
    override fun initData() {
        super.initData()
        showTitleBar("", false, false, 0, 0, 0)
        // getStringExtra returns null when the extra is absent or was passed as null, so orderId
        // may be null.
        viewModel.orderId = intent.getStringExtra(EXTRA_ORDER_ID)
    }

}
