/*
 * Hosts the screen for a finished order. start puts the order id into the intent extras. initData
 * reads it back and passes it to the view model, which loads the order details. A null id is
 * passed along unchanged.
 */
package com.nordenex.hitchride.ui.hitchride.order.detail.finished

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.nordenex.hitchride.R
import com.nordenex.hitchride.databinding.ActivityOrderFinishedBinding
import com.galvolor.base.activity.BaseStatusActivity
import com.galvolor.base.extension.startSimpleActivity

class OrderFinishedActivity : BaseStatusActivity<ActivityOrderFinishedBinding, OrderFinishedVM>() {
    private val layoutId = R.layout.activity_order_finished

    companion object {
        private const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"

        /**
         * A null orderId is still added to the extras, so getStringExtra later returns null.
         */
        fun start(context: Context, orderId: String?) {
            context.startSimpleActivity(OrderFinishedActivity::class.java, hashMapOf(
                EXTRA_ORDER_ID to orderId
            ))
        }
    }

    override fun getLayoutId(): Int = layoutId

    override fun createViewModel(): OrderFinishedVM = OrderFinishedVM(this)

    override fun initData() {
        super.initData()
        // The title bar is shown with an empty title and a background colour of 0.
        showTitleBar("", backgroundColor = 0)
        viewModel.initData(intent.getStringExtra(EXTRA_ORDER_ID))
    }
}
