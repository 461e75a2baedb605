/*
 * A screen with no behavior of its own: it inflates its layout and styles the status and
 * navigation bars the same way as the daily list. initView and initData are empty, so anything it
 * shows comes from the layout alone.
 */
package com.obnevio.general_framework.ui.fragment.flowingwater

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.obnevio.general_framework.base.BaseFragment

class MonthlyWaterFlowFragment : BaseFragment() {

    override fun initImmersionBar() {
        super.initImmersionBar()
        // fitsSystemWindows(true) pads the content so it is not drawn under the status bar.
        ImmersionBar.with(this)
            .statusBarColor(com.ydzx.driver.R.color.bg_layout)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun getLayoutResId() = com.ydzx.driver.R.layout.fragment_monthly_water_flow

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }
}
