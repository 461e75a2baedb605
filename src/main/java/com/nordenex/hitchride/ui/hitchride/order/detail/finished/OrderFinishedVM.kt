/*
 * Loads a finished order's details into orderDetail for the layout, moving the page through its
 * loading, content and error states. initData must run first to store orderId. reloadData repeats
 * the same request with the stored id. Tapping the price or unit opens the cost detail web page
 * for that order.
 */
package com.nordenex.hitchride.ui.hitchride.order.detail.finished

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.nordenex.hitchride.api.OrderApi
import com.nordenex.hitchride.config.UrlConfig
import com.nordenex.hitchride.model.resp.OrderDetail
import com.galvolor.base.vm.BaseStatusViewModel
import com.galvolor.base.web.SimpleWebActivity

class OrderFinishedVM(lifecycle: LifecycleOwner?) : BaseStatusViewModel(lifecycle) {
    private val viewModelId: Int = BR.viewModel

    private var orderId: String? = null

    val orderDetail = MutableLiveData<OrderDetail>()

    override fun getViewModelId(): Int = viewModelId

    /**
     * Re-requests with the orderId saved by initData.
     */
    override fun reloadData() {
        requestOrderDetail()
    }

    override fun onSingleClick(v: View?) {
        when (v?.id) {
            R.id.tvPrice, R.id.itvUnit -> SimpleWebActivity.start(context, UrlConfig.getCostDetailUrl(orderId), getString(R.string.cost_detail))
        }
    }

    fun initData(orderId: String?) {
        this.orderId = orderId
        requestOrderDetail()
    }

    private fun requestOrderDetail() {
        showLoadingStatus()
        launchRequest({
            createApi(OrderApi::class.java).getOrderDetail(orderId)
        }, {
            orderDetail.value = it
            showContentStatus()
        }, {
            // On failure, the exception's message is passed to the error state.
            showError(it.message)
        }, false)
    }
}
