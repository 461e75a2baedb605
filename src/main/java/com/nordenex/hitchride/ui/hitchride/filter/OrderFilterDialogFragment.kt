/*
 * Shows the order filter as a selection dialog whose view model starts from the filter that is
 * already chosen. getInstance packs the filter's three enum values and two position integers into
 * the arguments bundle. initData later reads the three values back into the view model's LiveData,
 * so the arguments must be set before the fragment initialises.
 */
package com.nordenex.hitchride.ui.hitchride.filter

import android.os.Bundle
import com.nordenex.hitchride.R
import com.nordenex.hitchride.databinding.DialogFragmentOrderFilterBinding
import com.nordenex.hitchride.model.RecommendFilter
import com.nordenex.hitchride.model.et.DistanceRadiusType
import com.nordenex.hitchride.model.et.OrderType
import com.nordenex.hitchride.model.et.StartDateType
import com.nordenex.hitchride.ui.hitchride.BaseSelectionDialogFragment

class OrderFilterDialogFragment : BaseSelectionDialogFragment<DialogFragmentOrderFilterBinding, OrderFilterVM>() {

    companion object {
        private const val EXTRA_START_DATE_TYPE = "EXTRA_START_DATE_TYPE"
        private const val EXTRA_ORDER_TYPE = "EXTRA_ORDER_TYPE"
        private const val EXTRA_DISTANCE_TYPE = "EXTRA_DISTANCE_TYPE"

        /**
         * A null filter stores null under all three keys, so each LiveData starts empty and no
         * option is preselected.
         */
        fun getInstance(recommendFilter: RecommendFilter?, offY: Int, height: Int): OrderFilterDialogFragment {
            val fragment = OrderFilterDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_START_DATE_TYPE, recommendFilter?.startDateType)
            bundle.putSerializable(EXTRA_ORDER_TYPE, recommendFilter?.orderType)
            bundle.putSerializable(EXTRA_DISTANCE_TYPE, recommendFilter?.distanceRadius)
            // offY and height use literal string keys rather than the companion constants, and
            // this class never reads them back.
            bundle.putInt("EXTRA_OFF_Y", offY)
            bundle.putInt("EXTRA_TOUCH_HEIGHT", height)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_fragment_order_filter

    /**
     * The fragment is passed as the LifecycleOwner, so the view model is tied to this dialog's
     * lifecycle.
     */
    override fun createViewModel(): OrderFilterVM = OrderFilterVM(this)

    override fun initData() {
        super.initData()
        // This runs after super.initData so the base setup comes first. A missing or null argument
        // casts to null and leaves that group unselected.
        viewModel.startDateType.value = arguments?.getSerializable(EXTRA_START_DATE_TYPE) as StartDateType?
        viewModel.orderType.value = arguments?.getSerializable(EXTRA_ORDER_TYPE) as OrderType?
        viewModel.distanceRadiusType.value = arguments?.getSerializable(EXTRA_DISTANCE_TYPE) as DistanceRadiusType?
    }
}
