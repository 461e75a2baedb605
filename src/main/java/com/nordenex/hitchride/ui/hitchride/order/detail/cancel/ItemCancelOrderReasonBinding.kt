package com.nordenex.hitchride.ui.hitchride.order.detail.cancel

import androidx.lifecycle.MutableLiveData
import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.nordenex.hitchride.model.et.CancelOrderReason
import com.galvolor.base.adapter.ItemBinding

/**
 * 取消订单理由
 */
class ItemCancelOrderReasonBinding(
    val item: CancelOrderReason,
    val selected: MutableLiveData<CancelOrderReason>
) : ItemBinding(BR.viewModel, R.layout.item_cancel_order_reason)
