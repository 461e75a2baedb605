/*
 * Holds the three filter choices as LiveData and updates them from clicks on the dialog's option
 * views. An option click overwrites only its own group, so each group keeps at most one choice.
 * Confirming builds a filter from the current values, posts it through OrderEvent and dismisses
 * the dialog. Clearing only resets the values and posts nothing.
 */
package com.nordenex.hitchride.ui.hitchride.filter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.nordenex.hitchride.event.OrderEvent
import com.nordenex.hitchride.model.RecommendFilter
import com.nordenex.hitchride.model.et.DistanceRadiusType
import com.nordenex.hitchride.model.et.OrderType
import com.nordenex.hitchride.model.et.StartDateType
import com.galvolor.base.vm.BaseViewModel

class OrderFilterVM(lifecycle: LifecycleOwner) : BaseViewModel(lifecycle) {

    override fun getViewModelId(): Int = BR.viewModel

    /**
     * A null value in any of these means no choice in that group. The fragment seeds them from its
     * arguments.
     */
    val startDateType = MutableLiveData<StartDateType>()
    val orderType = MutableLiveData<OrderType>()
    val distanceRadiusType = MutableLiveData<DistanceRadiusType>()

    override fun onSingleClick(v: View?) {
        when (v?.id) {
            R.id.tvToday -> {
                startDateType.value = StartDateType.TODAY
            }
            R.id.tvTomorrow -> {
                startDateType.value = StartDateType.TOMORROW
            }
            R.id.tvAfterTomorrow -> {
                startDateType.value = StartDateType.AFTER_TOMORROW
            }
            R.id.tvExclusive -> {
                orderType.value = OrderType.EXCLUSIVE
            }
            R.id.tvCarPooling -> {
                orderType.value = OrderType.CAR_POOLING
            }
            R.id.tvLessThanKm3 -> {
                distanceRadiusType.value = DistanceRadiusType.LESS_THAN_KM3
            }
            R.id.tvLessThanKm5 -> {
                distanceRadiusType.value = DistanceRadiusType.LESS_THAN_KM5

            }
            R.id.tvLessThanKm10 -> {
                distanceRadiusType.value = DistanceRadiusType.LESS_THAN_KM10
            }
            R.id.tvSure -> {
                // Local copies shadow the LiveData fields, so the checks below compare plain
                // values.
                val startDateType = startDateType.value
                val orderType = orderType.value
                val distanceRadius = distanceRadiusType.value

                // When all three values are null, null is posted instead of an empty filter. For
                // example, TODAY with no order type and no radius gives RecommendFilter(TODAY,
                // null, null).
                val recommendFilter = if (startDateType == null && orderType == null && distanceRadius == null) {
                    null
                } else {
                    RecommendFilter(startDateType, orderType, distanceRadius)
                }
                OrderEvent.postOrderFilterChangedEvent(recommendFilter)
                dismissFragment()
            }
            // Clearing neither posts nor dismisses. The cleared state takes effect only when
            // tvSure is pressed, which then posts null.
            R.id.tvClear -> {
                startDateType.value = null
                orderType.value = null
                distanceRadiusType.value = null
            }
            // Tapping the bottom space dismisses without posting, so any changes made in the
            // dialog are not sent.
            R.id.bottomSpace -> {
                dismissFragment()
            }
        }
    }
}
