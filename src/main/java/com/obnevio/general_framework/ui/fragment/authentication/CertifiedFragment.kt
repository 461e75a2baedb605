package com.obnevio.general_framework.ui.fragment.authentication

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.lib_base.base.BaseFragment
import com.obnevio.lib_base.base.BaseViewModel
import me.yokeyword.fragmentation.SupportFragment
import java.util.concurrent.TimeUnit

/**
 * Status screen NotCertifiedFragment opens when every certificate has been approved.
 */
class CertifiedFragment : BaseFragment<BaseViewModel, ViewDataBinding>() {
    override fun getLayoutResId(): Int = com.ydzx.driver.R.layout.fragment_certified

    override fun initView(savedInstanceState: Bundle?) {
        view?.findViewById<TextView>(com.obnevio.driver.R.id.tv_common_title)?.text = "认证信息"
    }

    override fun initData() = wireLeaveCertificationStatus(com.obnevio.driver.R.id.tv_cf_confirm)

    override fun onBackPressedSupport(): Boolean {
        leaveCertificationStatus()
        return true
    }
}

/** Back and the confirm button of a certification status screen both leave it. */
internal fun SupportFragment.wireLeaveCertificationStatus(confirmId: Int) {
    view?.findViewById<LinearLayout>(com.obnevio.driver.R.id.ll_common_back)?.clicks()
        ?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe { leaveCertificationStatus() }
    view?.findViewById<TextView>(confirmId)?.clicks()
        ?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe { leaveCertificationStatus() }
}

/**
 * Leaves a status screen together with the NotCertifiedFragment below it, which would fetch the
 * status again on showing and open this screen again. When that one is the activity's root
 * (AuthActivity), the activity closes.
 */
internal fun SupportFragment.leaveCertificationStatus() {
    val stack = parentFragmentManager.fragments.filterIsInstance<SupportFragment>()
    val below = stack.getOrNull(stack.indexOf(this) - 1)
    if (below == null || below === stack.first()) _mActivity.finish() else popTo(below.javaClass, true)
}
