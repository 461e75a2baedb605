/*
 * Base for the selection dropdown dialogs. It fills the screen from the top without dimming. It
 * sizes a tap-to-close strip to end where the host's selection bar begins, and a touch strip to
 * cover that bar. The strip is split into thirds, so tapping another third closes this dialog and
 * reports that tab's index. The host passes the bar's screen Y and height as arguments and sets
 * onSelectionChangedListener before showing the dialog.
 */
package com.nordenex.hitchride.ui.hitchride

import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.nordenex.hitchride.R
import com.nordenex.hitchride.ui.hitchride.filter.OrderFilterDialogFragment
import com.nordenex.hitchride.ui.hitchride.sort.OrderSortDialogFragment
import com.nordenex.hitchride.ui.hitchride.startend.StartEndPointDialogFragment
import com.galvolor.base.fragment.BaseDialogFragment
import com.galvolor.base.listener.NoFastClickListener
import com.galvolor.base.util.DisplayUtil
import com.galvolor.base.vm.BaseViewModel

/**
 *
 *@description 筛选弹窗基类，点击顶部触摸区域可快捷切换筛选类型
 **/
abstract class BaseSelectionDialogFragment<T : ViewDataBinding, VM : BaseViewModel> :
    BaseDialogFragment<T, VM>() {

    companion object {
        /**
         * Argument key for the selection bar's top Y on screen.
         */
        const val EXTRA_OFF_Y = "EXTRA_OFF_Y"
        /**
         * Argument key for the selection bar's height, used as the touch strip height.
         */
        const val EXTRA_TOUCH_HEIGHT = "EXTRA_TOUCH_HEIGHT"
    }

    var onSelectionChangedListener: OnSelectionChangedListener? = null

    override fun setDialogStyle() {
        dialog?.run {
            rootView.findViewById<View>(R.id.topSpace)?.layoutParams?.let { params ->
                rootView.findViewById<View>(R.id.topSpace)?.setOnClickListener(object : NoFastClickListener() {
                    override fun onSimpleClick(v: View) {
                        getViewModel().dismissFragment()
                    }
                })
                // The strip spans from below the status bar down to the bar's top. For example, a
                // Y of 300 with a 60 status bar gives 240.
                params.height = (arguments?.getInt(EXTRA_OFF_Y) ?: 0) - DisplayUtil.getStatusHeight()
                rootView.findViewById<View>(R.id.topSpace).layoutParams = params
            }
            // Only ACTION_UP picks a tab. Returning true consumes every event, so touches on the
            // strip never reach the views underneath.
            rootView.findViewById<View>(R.id.touchSide)?.setOnTouchListener { v, event ->
                if(MotionEvent.ACTION_UP == event.action){
                    // For example, a width of 900 gives 300. Then x ≥ 600 picks filter (2), 300 to
                    // 599 picks start/end (1), and below 300 picks sort (0).
                    val oneThird = v.width / 3
                    if(event.x >= oneThird * 2){
                        checkChangSelection(OrderFilterDialogFragment::class.java, 2)
                    }else if(event.x >= oneThird){
                        checkChangSelection(StartEndPointDialogFragment::class.java, 1)
                    }else{
                        checkChangSelection(OrderSortDialogFragment::class.java, 0)
                    }
                }
                true
            }
            rootView.findViewById<View>(R.id.touchSide)?.layoutParams?.let { params ->
                params.height = arguments?.getInt(EXTRA_TOUCH_HEIGHT) ?: 0
                rootView.findViewById<View>(R.id.touchSide).layoutParams = params
            }
            window?.setGravity(Gravity.TOP)
            window?.setDimAmount(0f)
            // A value of -1 is MATCH_PARENT for both width and height.
            window?.setLayout(-1, -1)
        }
    }

    private fun checkChangSelection(selectedCls: Class<out Fragment>, selection: Int){
        // Tapping the third that belongs to the dialog already open only closes it.
        if(this@BaseSelectionDialogFragment::class.java != selectedCls){
            changSelection(selection)
        }else {
            getViewModel().dismissFragment()
        }
    }

    private fun changSelection(selection: Int) {
        // The dismiss listener is cleared first, so the host's onDismiss does not run for this
        // switch. In HitchRideFragment, onDismiss would reset the selection to -1.
        setOnDismissListener(null)
        getViewModel().dismissFragment()
        onSelectionChangedListener?.onSelectionChanged(selection)
    }

    interface OnSelectionChangedListener {
        fun onSelectionChanged(selection: Int)
    }
}
