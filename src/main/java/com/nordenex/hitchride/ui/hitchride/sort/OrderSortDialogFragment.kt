/*
 * Shows the order sort options as a selection dialog. getInstance stores the current option, the
 * vertical offset and the touch height in the fragment arguments. initData reads the option back
 * into the view model's selected LiveData, which every row binding shares. createViewModel builds
 * the view model with this fragment as its lifecycle owner.
 */
package com.nordenex.hitchride.ui.hitchride.sort

import android.os.Bundle

import com.nordenex.hitchride.R
import com.nordenex.hitchride.databinding.DialogFragmentOrderSortBinding
import com.nordenex.hitchride.model.et.OrderSelection
import com.nordenex.hitchride.ui.hitchride.BaseSelectionDialogFragment

class OrderSortDialogFragment : BaseSelectionDialogFragment<DialogFragmentOrderSortBinding, OrderSortVM>() {
    private val layoutId = R.layout.dialog_fragment_order_sort
    companion object {
        private const val EXTRA_SELECTED = "EXTRA_SELECTED"
        fun getInstance(orderSelection: OrderSelection?, offY: Int, height: Int): OrderSortDialogFragment {
            val orderSortDialogFragment = OrderSortDialogFragment()
            val args = Bundle()
            // A null option is stored as null, so initData later leaves selected empty.
            args.putSerializable(EXTRA_SELECTED, orderSelection)
            args.putInt(EXTRA_OFF_Y, offY)
            args.putInt(EXTRA_TOUCH_HEIGHT, height)
            orderSortDialogFragment.arguments = args
            return orderSortDialogFragment
        }
    }
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun createViewModel(): OrderSortVM {
        return OrderSortVM(this)
    }

    override fun initData() {
        super.initData()
        // The nullable cast accepts a missing or null argument without throwing.
        viewModel.selected.value = arguments?.getSerializable(EXTRA_SELECTED) as OrderSelection?
    }
}
