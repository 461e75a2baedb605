/*
 * Hosts the splash screen: initData loads a new SplashFragment as the root into container_fl
 * unless one already exists in the fragment manager, as after recreation, and keeps whichever one
 * it has in mFragments.
 */
package com.obnevio.general_framework.ui.activity

import android.os.Bundle

import com.obnevio.general_framework.base.BaseActivity
import com.obnevio.general_framework.ui.fragment.login.SplashFragment
import com.ydzx.driver.R

import me.yokeyword.fragmentation.SupportFragment

class SplashActivity : BaseActivity() {

    private var mFragments: SupportFragment? = null

    override fun getLayoutResId(): Int = R.layout.activity_jumper

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        var jumperFragment = findFragment(SplashFragment::class.java)
        if (jumperFragment == null) {
            mFragments = SplashFragment.newInstance()
            loadRootFragment(R.id.container_fl, mFragments as SplashFragment)
        } else {
            mFragments = jumperFragment
        }
    }
}
