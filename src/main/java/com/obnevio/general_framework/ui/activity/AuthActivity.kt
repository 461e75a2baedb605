/*
 * Hosts the real-name authentication flow by placing a NotCertifiedFragment as the root of the
 * fl_ma_content container after styling the system bars. The fragment is looked up before one is
 * created, so a recreated activity reuses the fragment the Fragmentation library restored instead
 * of stacking a second copy.
 */
package com.obnevio.general_framework.ui.activity

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.obnevio.general_framework.base.BaseActivity
import com.obnevio.general_framework.ui.fragment.authentication.NotCertifiedFragment
import com.galvolor.base.R
import me.yokeyword.fragmentation.SupportFragment

/**
 * 功能：实名认证页面
 */
class AuthActivity : BaseActivity() {
    /**
     * Holds the root fragment and is set in both branches of initData.
     */
    var mFragments: SupportFragment? = null

    override fun getLayoutResId(): Int {
        return com.ydzx.driver.R.layout.activity_auth
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .barColor(R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun initData() {
        var fragment: NotCertifiedFragment? = findFragment(NotCertifiedFragment::class.java)
        if (null == fragment) {
            NotCertifiedFragment.newInstance(true).apply {
                this@AuthActivity.mFragments = this
            }
            loadRootFragment(com.ydzx.driver.R.id.fl_ma_content, mFragments as NotCertifiedFragment)
        } else {
            mFragments = fragment
        }
    }
}
