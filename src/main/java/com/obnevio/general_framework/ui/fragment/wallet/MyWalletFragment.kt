package com.obnevio.general_framework.ui.fragment.wallet

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.bean.Bill
import com.obnevio.general_framework.ui.fragment.flowingwater.adapter.RunningWaterDetailAdapter
import com.obnevio.general_framework.ui.fragment.login.LoginFragment
import com.obnevio.general_framework.util.Tools
import com.obnevio.general_framework.util.setLogin
import com.obnevio.general_framework.viewmodel.UserViewModel
import com.obnevio.lib_base.network.ResponseThrowable
import com.xzy.ui.xtoast.XToast
import com.ydzx.driver.R
import kotlinx.android.synthetic.main.fragment_my_wallet.*
import java.util.concurrent.TimeUnit

/**
 *description: 我的钱包：可提现余额、冻结金额与收支明细（分页），从这里去提现
 */
class MyWalletFragment : BaseImgFragment<UserViewModel, ViewDataBinding>() {
    private var availableBalance = 0
    private val bills = mutableListOf<Bill>()
    private lateinit var billAdapter: RunningWaterDetailAdapter

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(R.color.bg_layout)
            .barColor(com.galvolor.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun getLayoutResId() = R.layout.fragment_my_wallet

    override fun initView(savedInstanceState: Bundle?) {
        tv_common_title.text = "我的钱包"
        billAdapter = RunningWaterDetailAdapter(_mActivity)
        rv_mwf_bills.layoutManager = LinearLayoutManager(_mActivity)
        rv_mwf_bills.adapter = billAdapter
    }

    override fun initData() {
        ll_common_back.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { pop() }
        tv_mwf_withdrawal.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            start(CashWithdrawalFragment.newInstance(availableBalance))
        }
        // 下一页：pageNo 在上一页到达后已加一
        tv_mwf_more.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { mViewModel.queryWalletDetailInfo(null, null, null) }
    }

    /** Shown first and again on return from the withdrawal: the balance and the bills from page 1. */
    override fun onSupportVisible() {
        super.onSupportVisible()
        mViewModel.getBalance()
        bills.clear()
        mViewModel.pageNo = 1
        mViewModel.queryWalletDetailInfo(null, null, null)
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.mBalanceSuccess.observe(this) {
            if (it != null) {
                // 金额以分为单位
                availableBalance = it.availableBalance
                tv_mwf_balance.text = Tools.getDecimalF(it.availableBalance / 100f, "0.00")
                tv_mwf_frozen.text = "冻结金额" + Tools.getDecimalF(it.frozenBalance / 100f, "0.00") + "元"
            }
        }
        mViewModel.mWalletDetailInfoVoSuccess.observe(this) {
            if (it != null) {
                it.forEach { day -> bills.addAll(day.billList) }
                billAdapter.bills = bills.toList()
                mViewModel.pageNo++
                // 不满一页说明没有更多了
                tv_mwf_more.visibility = if (it.sumOf { day -> day.billList.size } < 10) View.GONE else View.VISIBLE
            }
        }
        mViewModel.mBalanceError.observe(this) { if (it != null) showError(it) }
        mViewModel.mWalletDetailInfoVoError.observe(this) { if (it != null) showError(it) }
    }

    // 110004：登录失效，去登录（已有登录页时不再打开）
    private fun showError(error: ResponseThrowable) {
        if (error.errorCode == 110004) {
            if (findFragment(LoginFragment::class.java) == null) setLogin(error.errorMsg, _mActivity, this)
        } else {
            XToast.showCustomToast(_mActivity, error.errorMsg)
        }
    }

    override fun uploadOssSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssRecoderSuccess(callback: Int, msg: String, path: String) {
    }

    override fun uploadOssResult(callback: Int, msg: String, path: MutableList<String>?) {
    }
}
