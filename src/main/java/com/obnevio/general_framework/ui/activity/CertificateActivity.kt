/*
 * Landing screen for a driver who has not yet passed real-name authentication. It greets the user
 * by the stored phone number, links to the user, message and authentication screens, and offers
 * logout. Logout goes through the view model, and its loginOutSuccess and loginOutError live data
 * decide the next step. The activity closes itself when an updateUserInfo event carrying "1"
 * arrives, when authentication returns RESULT_OK, after logout succeeds, or when logout fails with
 * code 110004.
 */
package com.obnevio.general_framework.ui.activity

import android.view.View
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quasavik.kplibrary.KPSDK
import com.obnevio.general_framework.ui.fragment.main.MainFragment
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.viewmodel.CertificateViewModel
import com.obnevio.lib_base.base.BaseActivity
import com.xzy.ui.xtoast.XToast
import com.galvolor.base.R
import java.util.concurrent.TimeUnit

class CertificateActivity : BaseActivity<CertificateViewModel, ViewDataBinding>() {
    /**
     * Request code that onActivityResult matches to recognise the result of AuthActivity.
     */
    private val REQUEST_CODE: Int = 10001
    override fun layoutId(): Int {
        return com.ydzx.driver.R.layout.fragment_de_real_name_authentication
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .barColor(R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        // Each click stream is throttled to one event per second, so a double tap opens one screen
        // or sends one logout request.
        findViewById<View>(com.obnevio.driver.R.id.tv_logout).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                logout()
            }

        findViewById<View>(com.obnevio.driver.R.id.rl_if_user).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                startActivity(
                    Intent(
                        this,
                        UserActivity::class.java
                    )
                )
            }

        findViewById<View>(com.obnevio.driver.R.id.frame_message).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                startActivity(
                    Intent(
                        this,
                        MessageActivity::class.java
                    )
                )
            }
        findViewById<TextView>(com.obnevio.driver.R.id.tv_drnaf_user_phone)?.text =
            "Hi  ${SpUtil.getString("driverPhone")}用户"

        findViewById<TextView>(com.obnevio.driver.R.id.tv_tv_drnaf_welcome)?.text =
            "欢迎来到${resources.getString(com.ydzx.driver.R.string.app_name)}"

        // The observer is bound to this activity's lifecycle. The logout path below posts "1" on
        // this same key, and that post also reaches this observer.
        LiveEventBus.get("updateUserInfo", String::class.java).observe(this,{
            if (it == "1"){
                finish()
            }
        })
    }

    override fun initData() {
        findViewById<View>(com.obnevio.driver.R.id.tv_drnaf_to_real_name_authentication).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                startActivityForResult(
                    Intent(
                        this,
                        AuthActivity::class.java
                    ),
                    REQUEST_CODE
                )

            }

        mViewModel.loginOutSuccess.safeObserve(this, {
            it?.let {
                it.let {
                    // Stored session values are cleared and the floating window is hidden before
                    // the event is posted and the login screen is opened.
                    SpUtil.remove("token")
                    SpUtil.remove("userName")
                    findFragment(MainFragment::class.java)?.getFloatWindow()?.hideFloatWindow()
                    LiveEventBus.get("updateUserInfo", String::class.java).post("1")
                    KPSDK.destroyKp()
                    findFragment(MainFragment::class.java)?.onDestroy()
                    startActivity(
                        Intent(
                            this,
                            LoginActivity::class.java
                        )
                    )
                    finish()
                }
            }
        })

        mViewModel.loginOutError.safeObserve(this, {
            it?.let {
                // Error 110004 sends the user to the login screen like a successful logout, but
                // without clearing stored values. Any other error only shows its message.
                if (it.errorCode == 110004) {
                    startActivity(
                        Intent(
                            this,
                            LoginActivity::class.java
                        )
                    )
                    finish()
                } else {
                    XToast.showCustomToast(
                        this,
                        it.errorMsg
                    )
                }
            }
        })
    }

    private fun logout() {
        // The outcome arrives through the two observers registered in initData. alipay_id is
        // emptied in the same call, whatever that outcome turns out to be.
        mViewModel.loginOut()
        SpUtil.saveValue("alipay_id", "")
    }

      override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK from the screen started with REQUEST_CODE closes this one as well. A
        // cancelled or any other result leaves it open.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            finish()
        }
    }
}
