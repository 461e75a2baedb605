/*
 * Hosts the hitch-ride screen and drives its dropdown dialogs from the view model's selectionOb.
 * The values are 0 for sort, 1 for start/end point, 2 for filter, and -1 or null for none. When a
 * valid index is observed, the fragment measures llSelection on screen and shows the matching
 * dialog with the current choice from the view model. Each dialog reports back through onDismiss,
 * which clears the selection, or through onSelectionChanged, which switches it.
 */
package com.nordenex.hitchride.ui.hitchride

import com.nordenex.hitchride.R
import com.nordenex.hitchride.databinding.ActivityHitchRideBinding
import com.nordenex.hitchride.ui.hitchride.filter.OrderFilterDialogFragment
import com.nordenex.hitchride.ui.hitchride.sort.OrderSortDialogFragment
import com.nordenex.hitchride.ui.hitchride.startend.StartEndPointDialogFragment
import com.galvolor.base.fragment.BaseDialogFragment
import com.galvolor.base.fragment.BaseFragment
import com.galvolor.base.util.DisplayUtil

/**
 *
 *@description 拼车 Fragment
 **/
class HitchRideFragment : BaseFragment<ActivityHitchRideBinding, HitchRideVM>(),
    BaseDialogFragment.OnDismissListener, BaseSelectionDialogFragment.OnSelectionChangedListener {
    companion object {
        /**
         * Tags under which each dialog is added to childFragmentManager.
         */
        private const val TAG_ORDER_SORT = "TAG_ORDER_SORT"
        private const val TAG_RECOMMEND_FILTER = "TAG_RECOMMEND_FILTER"
        private const val TAG_START_END_POINT = "TAG_START_END_POINT"

        fun getInstance() = HitchRideFragment()
    }

    override fun getLayoutId() = R.layout.activity_hitch_ride

    override fun createViewModel() =
        HitchRideVM(
            this
        )

    override fun initListener() {
        super.initListener()
        // Observed with this fragment as the lifecycle owner, so updates stop when it is
        // destroyed.
        getViewModel().selectionOb.observe(this, { selection ->
            if(null != selection && selection >= 0){
                getBinding().llSelection.run {
                    val position = IntArray(2)
                    // position[1] is the bar's top Y on screen. It is passed with the bar height
                    // to the dialog factory.
                    getLocationOnScreen(position)
                    when(selection){
                        0-> showOrderSortDialogFragment(position[1], height)
                        1-> showStartEndPointDialogFragment(position[1], height)
                        2-> showRecommendFilterDialogFragment(position[1], height)
                    }
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        // Caps the start/end and filter labels at a fifth of the screen width. For example, 1080
        // gives 216.
        val maxWidth = DisplayUtil.getScreenWidth() / 5
        getBinding().itvStartEnd.textView?.maxWidth = maxWidth
        getBinding().itvFilter.textView?.maxWidth = maxWidth
    }

    override fun onDismiss() {
        // Marks that no dialog is open, and the observer ignores this value.
        getViewModel().selectionOb.value = -1
    }

    override fun onSelectionChanged(selection: Int) {
        // Switching to start/end point needs location permission first. Without it, a toast is
        // shown and selectionOb is left as it was, although the reporting dialog has already
        // closed.
        if(1 == selection && getViewModel().hasLocationPermission.value != true){
            toast(R.string.please_open_location_permission_first)
            return
        }
        getViewModel().selectionOb.value = selection
    }

    private fun showOrderSortDialogFragment(offSetY: Int, height: Int){
        // Passes the current sort choice and attaches both listeners before show, so switching and
        // dismissing both reach this fragment.
        OrderSortDialogFragment.getInstance(getViewModel().orderSelection.value, offSetY, height).apply {
            this.onDismissListener = this@HitchRideFragment
            this.onSelectionChangedListener = this@HitchRideFragment
        }.show(childFragmentManager, TAG_ORDER_SORT)
    }

    private fun showStartEndPointDialogFragment(offSetY: Int, height: Int){
        StartEndPointDialogFragment.getInstance(getViewModel().startEndPoint.value, offSetY, height).apply {
            this.onDismissListener = this@HitchRideFragment
            this.onSelectionChangedListener = this@HitchRideFragment
        }.show(childFragmentManager, TAG_START_END_POINT)
    }

    private fun showRecommendFilterDialogFragment(offSetY: Int, height: Int){
        OrderFilterDialogFragment.getInstance(getViewModel().recommendFilter.value, offSetY, height).apply {
            this.onDismissListener = this@HitchRideFragment
            this.onSelectionChangedListener = this@HitchRideFragment
        }.show(childFragmentManager, TAG_RECOMMEND_FILTER)
    }
}
