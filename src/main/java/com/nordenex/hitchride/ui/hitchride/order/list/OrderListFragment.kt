/*
 * Shows one page of orders filtered by a type code that is stored in the arguments by getInstance
 * and copied onto OrderListFragmentVM in initData, so it applies from the first load.
 */
package com.nordenex.hitchride.ui.hitchride.order.list

import android.os.Bundle
import com.nordenex.hitchride.R
import com.nordenex.hitchride.databinding.FragmentOrderListBinding
import com.galvolor.base.fragment.BaseFragment

class OrderListFragment: BaseFragment<FragmentOrderListBinding, OrderListFragmentVM>()
{
    companion object{
        private const val EXTRA_TYPE = "EXTRA_TYPE"

        fun getInstance(type: Int): OrderListFragment {
            return OrderListFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_TYPE, type)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_order_list

    override fun createViewModel(): OrderListFragmentVM = OrderListFragmentVM(this)

    override fun initData() {
        super.initData()
        // Only null arguments fall back to ALL. A bundle without the key yields 0 from getInt.
        viewModel.type = arguments?.getInt(EXTRA_TYPE)?: OrderListFragmentVM.ALL
    }
}
