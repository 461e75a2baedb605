/*
 * Centered confirmation dialog for adding or deleting a rule. getInstance stores the mode in the
 * arguments, initData copies it into AutoRuleTipVM, and a true value on onConfirmClick calls
 * onConfirmListener. The caller must set onConfirmListener before the user confirms, or the
 * confirm has no effect.
 */
package com.nordenex.hitchride.ui.hitchride.order.auto

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.nordenex.hitchride.R
import com.nordenex.hitchride.databinding.DialogFragmentAutoRuleTipBinding
import com.galvolor.base.fragment.BaseDialogFragment
import com.galvolor.base.util.DisplayUtil

/**
 * 新增或删除规则
 */
class AutoRuleTipDialogFragment : BaseDialogFragment<DialogFragmentAutoRuleTipBinding, AutoRuleTipVM>() {

    override fun getLayoutId() = R.layout.dialog_fragment_auto_rule_tip

    override fun createViewModel() = AutoRuleTipVM(this)

    override fun setDialogStyle() {
        dialog?.run {
            window?.setGravity(Gravity.CENTER)
            // Width is the screen width minus 64dp as converted by DisplayUtil, and the height
            // wraps the content.
            window?.setLayout(DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(64f), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    var onConfirmListener: onConfirmListener? = null

    companion object {
        fun getInstance(isDelete: Boolean): AutoRuleTipDialogFragment {
            return AutoRuleTipDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_IS_DELETE, isDelete)
                }
            }
        }

        private const val EXTRA_IS_DELETE = "EXTRA_IS_DELETE"
    }

    override fun initListener() {
        super.initListener()

        viewModel.onConfirmClick.observe(this) {
            if (it == true) {
                onConfirmListener?.onConfirm()
            }
        }
    }

    override fun initData() {
        // Missing arguments read as false, which selects the add mode.
        viewModel.isDelete.value = arguments?.getBoolean(EXTRA_IS_DELETE) == true
    }
}
