/*
 * Drives the sort option list. onCreate fills the adapter with four rows, and all of them hold the
 * same selected LiveData. Tapping a row sets that value, posts a sort changed event carrying the
 * option, and dismisses the dialog. Tapping bottomSpace dismisses the dialog without posting
 * anything.
 */
package com.nordenex.hitchride.ui.hitchride.sort

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager

import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.nordenex.hitchride.event.OrderEvent
import com.nordenex.hitchride.model.et.OrderSelection
import com.galvolor.base.adapter.BaseBindingItemAdapter
import com.galvolor.base.vm.BaseAdapterViewModel

class OrderSortVM(lifecycle: LifecycleOwner) : BaseAdapterViewModel<ItemOrderSortBinding>(lifecycle) {

    private val viewModelId = BR.viewModel
    override val layoutManager = LinearLayoutManager(context)
    override val adapter = BaseBindingItemAdapter<ItemOrderSortBinding>(lifecycle, R.layout.item_order_sort)

    override fun getViewModelId(): Int = viewModelId

    val selected = MutableLiveData<OrderSelection>()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Every row gets the same selected instance, so one assignment in onItemClick reaches all
        // four rows. The list order here is the order the rows appear in.
        refreshData(true, arrayListOf(ItemOrderSortBinding(OrderSelection.MASTER, selected), ItemOrderSortBinding(OrderSelection.EARLIEST_DEPARTURE, selected), ItemOrderSortBinding(OrderSelection.NEAREST_START, selected), ItemOrderSortBinding(OrderSelection.HIGHEST_PRICE, selected)))
    }

    override fun onSingleClick(v: View?) {
        when (v?.id) {
            // A null view or any other id falls through and does nothing.
            R.id.bottomSpace -> {
                dismissFragment()
            }
        }
    }

    override fun onItemClick(itemBinding: ItemOrderSortBinding, view: View, position: Int) {
        // The local value is updated first, then the event goes out, and the dialog closes last.
        selected.value = itemBinding.item
        OrderEvent.postOrderSortChangedEvent(itemBinding.item)
        dismissFragment()
    }
}
