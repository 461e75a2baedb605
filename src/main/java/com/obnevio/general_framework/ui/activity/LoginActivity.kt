/*
 * Hosts the login screen by putting a LoginFragment into container_fl as the root fragment. A
 * fragment that is already attached is reused, so no second copy is loaded.
 */
package com.obnevio.general_framework.ui.activity

import android.os.Bundle

import com.obnevio.general_framework.base.BaseActivity
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.ydzx.driver.R

import me.yokeyword.fragmentation.SupportFragment

class LoginActivity : BaseActivity() {

    private lateinit var mFragments: SupportFragment

    override fun getLayoutResId(): Int {
        return R.layout.activity_jumper
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        // When the activity is recreated, the existing LoginFragment can already be attached.
        // Loading another root fragment would stack a duplicate.
        val fragment = findFragment(LoginFragment::class.java)
        if (fragment == null) {
            mFragments = LoginFragment.newInstance(true)
            loadRootFragment(R.id.container_fl, mFragments)
        }else{
            mFragments = fragment
        }
    }
}
