/*
 * Builds the dialog for picking a start point and an end point. getInstance splits a StartEndPoint
 * into two separate serialized point arguments and stores the offset and height values next to
 * them. initData copies the two points back into the view model's startPoint and endPoint
 * LiveData. Picks made later on the search screen can replace those values.
 */
package com.nordenex.hitchride.ui.hitchride.startend

import android.os.Bundle

import com.nordenex.hitchride.R
import com.nordenex.hitchride.databinding.DialogFragmentStartEndPointBinding
import com.nordenex.hitchride.model.LocationPoint
import com.nordenex.hitchride.model.StartEndPoint
import com.nordenex.hitchride.ui.hitchride.BaseSelectionDialogFragment

class StartEndPointDialogFragment : BaseSelectionDialogFragment<DialogFragmentStartEndPointBinding, StartEndPointVM>() {
    private val layoutId = R.layout.dialog_fragment_start_end_point
    companion object {
        private const val EXTRA_START_POINT = "EXTRA_START_POINT"
        private const val EXTRA_END_POINT = "EXTRA_END_POINT"
        fun getInstance(start: StartEndPoint?, offY: Int, height: Int): StartEndPointDialogFragment {
            val orderSortDialogFragment = StartEndPointDialogFragment()
            val args = Bundle()
            // A null StartEndPoint stores both points as null, so the dialog opens with neither
            // point set.
            args.putSerializable(EXTRA_START_POINT, start?.startPoint)
            args.putSerializable(EXTRA_END_POINT, start?.endPoint)
            args.putInt(EXTRA_OFF_Y, offY)
            args.putInt(EXTRA_TOUCH_HEIGHT, height)
            orderSortDialogFragment.arguments = args
            return orderSortDialogFragment
        }
    }
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun createViewModel(): StartEndPointVM {
        return StartEndPointVM(this)
    }

    override fun initData() {
        super.initData()
        // Each point is restored on its own, so one may be null while the other is present.
        viewModel.startPoint.value = arguments?.getSerializable(EXTRA_START_POINT) as LocationPoint?
        viewModel.endPoint.value = arguments?.getSerializable(EXTRA_END_POINT) as LocationPoint?
    }
}
