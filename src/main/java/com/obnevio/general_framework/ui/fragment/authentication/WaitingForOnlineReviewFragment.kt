package com.obnevio.general_framework.ui.fragment.authentication

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.obnevio.lib_base.base.BaseFragment
import com.obnevio.lib_base.base.BaseViewModel

/**
 * Posted on EventBus by NotCertifiedFragment when it opens WaitingForOnlineReviewFragment: the
 * certificates passed the first-level review.
 */
const val EVENT_ONE_LEVEL_CERTIFIED = "EVENT_ONE_LEVEL_CERTIFIED"

/**
 * Status screen NotCertifiedFragment opens when every certificate is submitted and waits for the
 * online review.
 */
class WaitingForOnlineReviewFragment : BaseFragment<BaseViewModel, ViewDataBinding>() {
    override fun getLayoutResId(): Int = com.ydzx.driver.R.layout.fragment_waiting_for_online_review

    override fun initView(savedInstanceState: Bundle?) {
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title)?.text = "认证信息"
    }

    override fun initData() = wireLeaveCertificationStatus(com.obnevio.driver.R.id.tv_wforf_confirm)

    override fun onBackPressedSupport(): Boolean {
        leaveCertificationStatus()
        return true
    }
}
