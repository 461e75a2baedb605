/*
 * Wraps one sort option with the selected LiveData shared by all rows, passing the viewModel
 * binding id and item_order_sort layout to ItemBinding.
 */
package com.nordenex.hitchride.ui.hitchride.sort

import androidx.lifecycle.MutableLiveData

import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.nordenex.hitchride.model.et.OrderSelection
import com.galvolor.base.adapter.ItemBinding

class ItemOrderSortBinding(val item: OrderSelection, val selected: MutableLiveData<OrderSelection>) : ItemBinding(BR.viewModel, R.layout.item_order_sort) {

}
