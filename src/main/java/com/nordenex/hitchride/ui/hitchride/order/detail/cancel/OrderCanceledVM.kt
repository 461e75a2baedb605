/*
 * Loads one order's detail for the canceled-order screen. initData stores the id and requests the
 * detail, and reloadData repeats the request with the stored id. Each request shows loading, then
 * either puts the result in orderDetail and shows content, or shows the error message.
 */
package com.nordenex.hitchride.ui.hitchride.order.detail.cancel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.nordenex.hitchride.BR
import com.nordenex.hitchride.api.OrderApi
import com.nordenex.hitchride.model.resp.OrderDetail
import com.galvolor.base.vm.BaseStatusViewModel

/**
 * 订单已取消
 */
class OrderCanceledVM(lifecycle: LifecycleOwner) : BaseStatusViewModel(lifecycle) {

    override fun getViewModelId() = BR.viewModel

    val orderDetail = MutableLiveData<OrderDetail>()

    /**
     * This is null until initData runs, so an earlier reloadData requests with a null id.
     */
    private var orderId: String? = null

    override fun reloadData() {
        requestOrderDetail()
    }

    fun initData(orderId: String?) {
        this.orderId = orderId
        requestOrderDetail()
    }

    /**
     * 获取订单详情
     */
    private fun requestOrderDetail() {
        showLoadingStatus()
        launchRequest(
            request = {
                createApi(OrderApi::class.java).getOrderDetail(orderId)
            },
            success = {
                orderDetail.value = it
                showContentStatus()
            },
            failure = {
                showError(it.message)
            },
            false
        )
    }
}
