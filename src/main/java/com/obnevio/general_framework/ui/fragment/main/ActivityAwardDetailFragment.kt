/*
 * Shows a fixed award detail screen with a header and no data of its own. After the base class
 * inflates the layout given by getLayoutResId, initView writes the title into the header view and
 * initData makes that same view close the screen on click. Both lookups use the fragment's view,
 * so they fail if it does not exist yet.
 */
package com.obnevio.general_framework.ui.fragment.main

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseFragment

import java.util.concurrent.TimeUnit

class ActivityAwardDetailFragment : BaseFragment() {
    /**
     * super runs first, so these bar settings are applied after any the base class makes;
     * fitsSystemWindows keeps content out from under the status bar.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
                .statusBarColor(com.ydzx.driver.R.color.bg_layout)
                .barColor(com.galvolor.base.R.color.white)
                .navigationBarDarkIcon(true, 0.2f)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init()
    }

    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.fragment_activity_award_detail
    }
    companion object {
        /**
         * Bundles an empty phone number and type 0; the award list opens this screen through the
         * plain constructor, so fragments started from there carry no arguments.
         */
        fun newInstance(): ActivityAwardDetailFragment {
            val args = Bundle()
            args.putString("phoneNumber", "")
            args.putInt("type", 0)
            val fragment = ActivityAwardDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The same header view carries both the title and the back click set up in initData.
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_new_back)!!.text = "活动奖励"
    }

    override fun initData() {
        view!!.findViewById<View>(com.obnevio.driver.R.id.tv_common_new_back).clicks()//缓存1s内不会执行响应方法
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    pop()
                }
    }
}
