package com.obnevio.general_framework.ui.activity

import android.os.Bundle

import com.obnevio.general_framework.base.BaseActivity
import com.obnevio.general_framework.ui.fragment.main.MainFragment
import com.ydzx.driver.R

import me.yokeyword.fragmentation.SupportFragment

/**
 * The home screen's host, which the start and login flows open once the driver may work.
 */
class MainActivity : BaseActivity() {

    private var mFragments: SupportFragment? = null

    override fun getLayoutResId(): Int = R.layout.activity_main

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        // After recreation the fragment stack is restored, so an existing MainFragment is reused
        // instead of loading a second root.
        val mainFragment = findFragment(MainFragment::class.java)
        if (mainFragment == null) {
            mFragments = MainFragment.newInstance()
            loadRootFragment(R.id.fl_ma_content, mFragments as MainFragment)
        } else {
            mFragments = mainFragment
        }
    }
}
