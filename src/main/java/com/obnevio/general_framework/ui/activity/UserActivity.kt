/*
 * Hosts the user screen by placing a UserFragment, created with the "certificate" argument, in
 * fl_ma_content. initView styles the status and navigation bars first. It then either loads a new
 * root fragment or keeps the one the fragment manager already holds, and in both cases mFragments
 * points at the fragment shown.
 */
package com.obnevio.general_framework.ui.activity

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.obnevio.general_framework.base.BaseActivity
import com.obnevio.general_framework.ui.fragment.user.UserFragment
import com.ydzx.driver.R
import me.yokeyword.fragmentation.SupportFragment

class UserActivity : BaseActivity() {
    var mFragments: SupportFragment? = null
    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {

        ImmersionBar.with(this)
            .statusBarColor(R.color.bg_layout)
            .barColor(R.color.color_95A5B2)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        // Looking for an existing UserFragment means a restored activity keeps its fragment
        // instead of stacking a second root on top.
        val baseFragment = findFragment(UserFragment::class.java)
        if (baseFragment == null) {
            mFragments = UserFragment.newInstance("certificate")
            loadRootFragment(R.id.fl_ma_content, mFragments as UserFragment)
        } else {
            mFragments =
                baseFragment
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_main
    }
}
