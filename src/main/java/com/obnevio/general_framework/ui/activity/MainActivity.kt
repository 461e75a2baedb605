package com.obnevio.general_framework.ui.activity

import android.os.Bundle

import com.obnevio.general_framework.base.BaseActivity
import com.ydzx.driver.R

/**
 * The home screen's host, which the start and login flows open once the driver may work.
 */
class MainActivity : BaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_main

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }
}
