/*
 * First step of account deletion: it checks whether the driver still has a running order and lets
 * them go on only when there is none. initView requests the running order, and the observer in
 * initData shows either the allowed layout or the blocked layout. Tapping the close button posts a
 * work-status update with the current location and opens CloseGetCodeFragment at once.
 */
package com.obnevio.general_framework.ui.fragment.user

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.quasavik.kplibrary.KPSDK
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.net.info.DriverWorkDto
import com.obnevio.general_framework.net.info.PointInfo
import com.obnevio.general_framework.viewmodel.MainViewModel
import com.galvolor.base.R

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_closeuser.*

class ColseUserFragment : BaseImgFragment<MainViewModel, ViewDataBinding>() {

    override fun getLayoutResId(): Int = com.ydzx.driver.R.layout.fragment_closeuser

    override fun uploadOssResult(
        callback: Int,
        msg: String,
        path: MutableList<String>?
    ) {
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(com.ydzx.driver.R.color.bg_layout) //状态栏颜色，不写默认透明色
            .barColor(R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true) //该项默认为false，这个是设置白底黑字（该项不设置true的话，可以将状态栏字体设置为白色）
            .fitsSystemWindows(true).init() //不要漏掉
    }

    override fun initView(savedInstanceState: Bundle?) {
        tv_common_title.text = "注销账号"
        // The request starts when the view is created; its result arrives through
        // mRunningOrderSuccess, which initData observes.
        mViewModel!!.getRunningOrder()
    }

    override fun initData() {

        ll_common_back.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            pop()
        }
        //注销账户
        btn_close_user_btn.clicks().subscribe {
            // The status 0 and the point with type 1 are sent before the code screen opens; when
            // no location is available, 0.0 is sent for both coordinates.
            mViewModel!!.postDriverGoToWork(
                DriverWorkDto(
                    0,
                    PointInfo(
                        1,
                        KPSDK.getMapLocation()?.lat ?: 0.0,
                        KPSDK.getMapLocation()?.lng ?: 0.0
                    )
                )
            )
            // The next screen opens right away and does not wait for the postDriverGoToWork
            // response.
            start(CloseGetCodeFragment())
        }
        (mViewModel as MainViewModel).mRunningOrderSuccess.observe(this, Observer {
            if (it != null) {
                if (it.info != null) {
                    // Elvis binds tighter than ==, so this reads (orderId ?: "") == "": a null or
                    // empty orderId allows deletion, while a value such as "123" shows the blocked
                    // layout.
                    if (it.info?.orderId ?: "" == "" || it.info?.orderId == null) {
                        //无进行中的订单  允许注销账户
                        y_close_zh_ly.visibility = View.VISIBLE
                        no_close_zh_ly.visibility = View.GONE
                    } else {
                        //有进行中的订单  不允许注销账户
                        y_close_zh_ly.visibility = View.GONE
                        no_close_zh_ly.visibility = View.VISIBLE
                    }
                } else {
                    // A result with no info counts as having no running order, so deletion is
                    // allowed.
                    y_close_zh_ly.visibility = View.VISIBLE
                    no_close_zh_ly.visibility = View.GONE
                }
            } else {
                // A null result is treated the same way and shows the allowed layout.
                y_close_zh_ly.visibility = View.VISIBLE
                no_close_zh_ly.visibility = View.GONE
            }

        })
    }

}
