/*
 * Base fragment that inflates the subclass layout and calls initView then initData once the view
 * exists. It uses a horizontal animation for transitions, can register with the default EventBus,
 * and reapplies ImmersionBar each time it becomes visible. A fragment marked as main asks for a
 * second back press within two seconds before it finishes the host activity.
 */
package com.obnevio.general_framework.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gyf.immersionbar.ImmersionBar
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R
import me.yokeyword.fragmentation.SupportFragment
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment : SupportFragment() {

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }


    abstract fun getLayoutResId(): Int
    open fun isImmersionBarEnabled() = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subclass setup runs before super.onViewCreated, so it happens ahead of anything the base
        // class does there.
        initView(savedInstanceState)
        initData()
        super.onViewCreated(view, savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()


    override fun onAttach(context: Context) {
        // Registration here pairs with unregistration in onDestroy, so userEventBus must return
        // the same value at both points.
        if (userEventBus()) EventBus.getDefault().register(this)
        super.onAttach(context)
    }

    open fun userEventBus(): Boolean {
        return false
    }


    override fun onDestroy() {
        if (userEventBus()) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Time of the last unconfirmed back press; it stays zero until the first one.
     */
    private var TOUCH_TIME: Long = 0
    private val WAIT_TIME: Long = 2000

    open fun isMainFragment(): Boolean = false

    override fun onBackPressedSupport(): Boolean {
        if (isMainFragment()) {
            // Example: a press at 10000 ms stores TOUCH_TIME and shows the toast, a press at 11500
            // ms (1500 < 2000) finishes the activity, and a press at 12500 ms instead restarts the
            // wait.
            if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
                _mActivity.finish()
            } else {
                TOUCH_TIME = System.currentTimeMillis()
                XToast.showCustomToast(_mActivity, resources.getString(R.string.exit_again))
            }
            // Returning true consumes the back press, so the default fragment pop never runs for a
            // main fragment.
            return true
        }
        return super.onBackPressedSupport()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // This runs on every visibility change, so the bar setup is reapplied when returning from
        // other fragments.
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        }

    }

    open fun initImmersionBar() {
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .init()

    }

}
