/*
 * Wraps one OrderInfo as a row of item_order_list and supplies the string resource for its status
 * title.
 */
package com.nordenex.hitchride.ui.hitchride.order.list

import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.nordenex.hitchride.model.et.OrderStatus
import com.nordenex.hitchride.model.resp.OrderInfo
import com.galvolor.base.adapter.ItemBinding

class ItemOrderListFragmentBinding(val item: OrderInfo) : ItemBinding(BR.viewModel, R.layout.item_order_list)
{
    fun getOrderStatusTitle(): Int?{
        return when(item.orderStatus){
            // Both arrival statuses share arrived_finish; others use their own titleRes, and a
            // null status gives null.
            OrderStatus.ARRIVED_END, OrderStatus.ARRIVED_END_OTHER -> R.string.arrived_finish
            else -> item.orderStatus?.titleRes
        }
    }
}
