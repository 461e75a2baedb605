/*
 * Holds the start and end points edited in the dialog and reports them when the user confirms.
 * Tapping tvStart or tvEnd opens the location search screen with a flag for the side being picked.
 * The result comes back through the start-or-end location event observed in onCreate and is
 * written into startPoint or endPoint. tvSure posts the pair and dismisses the dialog. tvClear
 * empties both points without closing it.
 */
package com.nordenex.hitchride.ui.hitchride.startend

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.nordenex.hitchride.event.OrderEvent
import com.nordenex.hitchride.model.LocationPoint
import com.nordenex.hitchride.model.StartEndPoint
import com.nordenex.hitchride.ui.hitchride.search.LocationPoiSearchActivity
import com.galvolor.base.vm.BaseViewModel

class StartEndPointVM(lifecycle: LifecycleOwner) : BaseViewModel(lifecycle) {

    override fun getViewModelId() = BR.viewModel
    val startPoint = MutableLiveData<LocationPoint?>()
    val endPoint = MutableLiveData<LocationPoint?>()
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The observer is tied to the owner's lifecycle. An event with a null location is ignored
        // and leaves both points unchanged.
        OrderEvent.getStartOrEndLocationChangedEvent().observe(owner, {
            it?.locationPoint?.let { poi ->
                if (it.isStart) {
                    startPoint.value = poi
                } else {
                    endPoint.value = poi
                }
            }
        })
    }

    override fun onSingleClick(v: View?) {
        when (v?.id) {
            R.id.tvStart -> {
                jumpLocationSearchActivity(true)
            }
            R.id.tvEnd -> {
                jumpLocationSearchActivity(false)
            }
            R.id.tvSure -> {
                val start = startPoint.value
                val end = endPoint.value
                // For example, clearing and then confirming posts null instead of a StartEndPoint
                // holding two nulls. With only a start set, the posted pair carries a null end.
                if (start == null && end == null) {
                    OrderEvent.postStartEndChangedEvent(null)
                } else {
                    OrderEvent.postStartEndChangedEvent(StartEndPoint(start, end))
                }
                dismissFragment()
            }
            R.id.tvClear -> {
                // This only changes the local values; nothing is posted until tvSure is tapped.
                startPoint.value = null
                endPoint.value = null
            }
            // This closes the dialog without posting, so edits that were not confirmed are
            // dropped.
            R.id.bottomSpace -> {
                dismissFragment()
            }
        }
    }

    private fun jumpLocationSearchActivity(isStart: Boolean) {
        LocationPoiSearchActivity.start(context, isStart)
    }
}
