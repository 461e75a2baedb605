/*
 * Pages through the user's orders, filtered by type and starting at page 1, and opens a screen
 * chosen by the status of the clicked order. onCreate listens for order status events and loads at
 * once. A cancel or arrival event calls finish. Any other status sets a flag, and the next
 * onResume uses it to reload unless a load is already running. Each page's response becomes one
 * item binding per order.
 */
package com.nordenex.hitchride.ui.hitchride.order.list

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.nordenex.hitchride.api.OrderApi
import com.nordenex.hitchride.event.OrderEvent
import com.nordenex.hitchride.model.et.OrderStatus
import com.nordenex.hitchride.model.req.OrderListReq
import com.nordenex.hitchride.model.resp.BaseResponse
import com.nordenex.hitchride.model.resp.OrderListResp
import com.nordenex.hitchride.ui.hitchride.order.detail.OrderDetailActivity
import com.nordenex.hitchride.ui.hitchride.order.detail.cancel.OrderCanceledActivity
import com.nordenex.hitchride.ui.hitchride.order.detail.finished.OrderFinishedActivity
import com.galvolor.base.adapter.BaseBindingItemAdapter
import com.galvolor.base.model.LoadingType
import com.galvolor.base.vm.BasePageAdapterViewModel

class OrderListFragmentVM(lifecycle: LifecycleOwner): BasePageAdapterViewModel<OrderListResp, ItemOrderListFragmentBinding>(lifecycle)
{
    private val viewModelId: Int = BR.viewModel

    companion object{
        /**
         * Type codes sent in OrderListReq: ALL = 1, RUNNING = 2, COMPLETED = 3.
         */
        const val ALL = 1

        const val RUNNING = 2

        const val COMPLETED = 3
    }

    override fun getViewModelId(): Int = viewModelId

    override val layoutManager = LinearLayoutManager(context)

    override val adapter = BaseBindingItemAdapter<ItemOrderListFragmentBinding>(lifecycle, R.layout.item_order_list)



    override fun initPage(): Int = 1

    var type: Int = ALL

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The observer is tied to owner, so events stop arriving once that lifecycle ends.
        OrderEvent.getOrderStatusChangedEvent().observe(owner){
            when(it){
                OrderStatus.ORDER_CANCEL, OrderStatus.ARRIVED_END -> finish()
                else -> isNeedAutoRefresh = true
            }
        }
        refresh(true)
    }

    /**
     * Initialized at construction, so it is false before onCreate first reads it.
     */
    private var isNeedAutoRefresh = false
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The flag is cleared even when a load is running, so that pending reload is dropped
        // rather than retried.
        if (isNeedAutoRefresh){
            isNeedAutoRefresh = false
            if (isNotLoading()) refresh(true)
        }
    }

    override suspend fun loadDataBlock(loadingType: LoadingType): BaseResponse<OrderListResp> {
        return createApi(OrderApi::class.java).getOrderList(OrderListReq(type, page))
    }

    /**
     * A null response or null datas gives an empty list. Otherwise the rows keep the server's
     * order, one binding per entry.
     */
    override fun onLoadSuccess(data: OrderListResp?): List<ItemOrderListFragmentBinding> {
        return ArrayList<ItemOrderListFragmentBinding>().apply {
            data?.datas?.run {
                forEach {
                    add(ItemOrderListFragmentBinding(it))
                }
            }
        }
    }

    /**
     * Cancelled orders open OrderCanceledActivity. Both arrival statuses open
     * OrderFinishedActivity. Every other status, null included, opens OrderDetailActivity with
     * true.
     */
    override fun onItemClick(itemBinding: ItemOrderListFragmentBinding, view: View, position: Int) {
        when(itemBinding.item.orderStatus){
            OrderStatus.ORDER_CANCEL -> OrderCanceledActivity.start(context, itemBinding.item.orderId)
            OrderStatus.ARRIVED_END, OrderStatus.ARRIVED_END_OTHER -> OrderFinishedActivity.start(context, itemBinding.item.orderId)
            else -> OrderDetailActivity.start(context, itemBinding.item.orderId, true)
        }
    }
}
