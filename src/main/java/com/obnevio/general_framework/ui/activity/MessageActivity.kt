/*
 * Hosts a MessageFragment as the root fragment in fl_ma_content, reusing one that is already
 * attached after recreation. The screen also closes itself when an "updateUserInfo" event carrying
 * "1" is posted on LiveEventBus.
 */
package com.obnevio.general_framework.ui.activity

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obnevio.general_framework.base.BaseActivity
import com.obnevio.general_framework.ui.fragment.message.MessageFragment
import com.ydzx.driver.R

import me.yokeyword.fragmentation.SupportFragment

class MessageActivity : BaseActivity() {

    lateinit var mFragments: SupportFragment
    override fun getLayoutResId(): Int {
        return R.layout.activity_main
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarColor(R.color.bg_layout)
            .barColor(R.color.color_95A5B2)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        // After recreation the fragment can already be attached, and loading a new root would add
        // a duplicate.
        val fragment = findFragment(MessageFragment::class.java)
        if (fragment == null) {
            mFragments = MessageFragment.newInstance("certificate")
            loadRootFragment(R.id.fl_ma_content,mFragments)
        }else{
            mFragments = fragment
        }

        // Only the value "1" finishes the screen; any other string is ignored. The observer is
        // tied to this activity's lifecycle.
        LiveEventBus.get("updateUserInfo", String::class.java).observe(this, {
            if ("1" == it) {
                finish()
            }
        })
    }

    override fun initData() {

    }
}
