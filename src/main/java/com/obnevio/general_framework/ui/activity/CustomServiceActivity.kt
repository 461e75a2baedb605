/*
 * Opens the customer service chat by loading a CustomerService2Fragment into container_fl and
 * passing on the openType extra from the launching intent. An existing fragment found by
 * findFragment is reused instead, so recreation does not add a duplicate.
 */
package com.obnevio.general_framework.ui.activity

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.obnevio.general_framework.base.BaseActivity
import com.obnevio.general_framework.ui.fragment.user.CustomerService2Fragment
import com.galvolor.base.R
import me.yokeyword.fragmentation.SupportFragment

/**
 * 功能：新版客服聊天页面
 */
class CustomServiceActivity : BaseActivity() {
    private var fareId: Int = 0
    private var openType = ""
    private var mFragments: SupportFragment? = null

    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.activity_jumper
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarColor(com.ydzx.driver.R.color.bg_layout)
            .barColor(R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()

        var fragment: CustomerService2Fragment? = findFragment(CustomerService2Fragment::class.java)
        // getStringExtra yields null when the extra is absent, and that null is passed on to
        // newInstance. This local hides the openType field.
        val openType = intent.getStringExtra("openType")
        intent.getIntExtra("fareId",0)
        if (null == fragment){
            CustomerService2Fragment.newInstance(openType).apply {
                this@CustomServiceActivity.mFragments = this
            }
            // mFragments was assigned by apply just above, so the cast cannot fail here.
            loadRootFragment(com.ydzx.driver.R.id.container_fl, mFragments as CustomerService2Fragment)
        }else{
            mFragments = fragment
        }
    }
    override fun initData() {
    }
}
