/*
 * Shows a two-button dialog with a title, a message and cancel and confirm texts. getInstance
 * packs the options into the arguments. setDialogStyle sizes and places the window from the stored
 * margin and gravity. initData copies the texts into TitleMessageFunctionVM and turns the message
 * into a SpannableString that may carry a clickable keyword. A click on either button calls the
 * matching method of onConfirmCancelListener, then dismisses through the view model.
 */
package com.nordenex.hitchride.ui.pub

import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.nordenex.hitchride.R
import com.nordenex.hitchride.databinding.DialogFragmentTitleMessageFunctionBinding
import com.galvolor.base.extension.keywordClickable
import com.galvolor.base.fragment.BaseDialogFragment
import com.galvolor.base.listener.NoFastClickListener
import com.galvolor.base.util.DisplayUtil

class TitleMessageFunctionDialogFragment :
    BaseDialogFragment<DialogFragmentTitleMessageFunctionBinding, TitleMessageFunctionVM>() {
    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
        private const val EXTRA_MESSAGE_HIGH_LIGHT = "EXTRA_MESSAGE_HIGH_LIGHT"
        private const val EXTRA_CANCEL_TEXT = "EXTRA_CANCEL_TEXT"
        private const val EXTRA_CONFIRM_TEXT = "EXTRA_CONFIRM_TEXT"
        private const val EXTRA_HORIZONTAL_MARGIN = "EXTRA_HORIZONTAL_MARGIN"
        private const val EXTRA_GRAVITY = "EXTRA_GRAVITY"

        /**
         * [gravity] {@link Gravity#BOTTOM},{@link Gravity#LEFT},{@link Gravity#CENTER},{@link Gravity#RIGHT},{@link Gravity#TOP}
         */
        fun getInstance(
            title: String,
            message: String,
            messageHighLight: String? = null,
            cancelText: String = "取消",
            confirmText: String = "好的",
            horizontalMargin: Int = DisplayUtil.dp2px(16f),
            gravity: Int = Gravity.BOTTOM,
        ): TitleMessageFunctionDialogFragment {
            // The default margin of 16dp applies to each side, not in total.
            val fragment = TitleMessageFunctionDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(EXTRA_TITLE, title)
                putString(EXTRA_MESSAGE, message)
                putString(EXTRA_MESSAGE_HIGH_LIGHT, messageHighLight)
                putString(EXTRA_CANCEL_TEXT, cancelText)
                putString(EXTRA_CONFIRM_TEXT, confirmText)
                putInt(EXTRA_HORIZONTAL_MARGIN, horizontalMargin)
                putInt(EXTRA_GRAVITY, gravity)
            }
            return fragment
        }
    }

    /**
     * Both callbacks default to no-ops, so callers override only the one they need.
     */
    open class OnConfirmCancelListener {
        open fun onConfirm() {}
        open fun onCancel() {}
    }

    override fun getLayoutId(): Int = R.layout.dialog_fragment_title_message_function

    override fun createViewModel(): TitleMessageFunctionVM = TitleMessageFunctionVM(this)

    override fun setDialogStyle() {
        // getInstance always writes both keys; the fallbacks apply only when arguments are null.
        val horizontalMargin = arguments?.getInt(EXTRA_HORIZONTAL_MARGIN) ?: DisplayUtil.dp2px(16f)
        val gravity = arguments?.getInt(EXTRA_GRAVITY) ?: Gravity.BOTTOM
        dialog?.let {
            it.window?.setGravity(gravity)
            // The margin is taken from both sides, so a 16dp margin makes the dialog 32dp narrower
            // than the screen.
            it.window?.setLayout(DisplayUtil.getScreenWidth() - horizontalMargin * 2, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // 设置显示的宽度和其他属性
    }

    /**
     * Set by the caller after getInstance and held only in this field, not in the arguments. While
     * it is null, either button just dismisses.
     */
    var onConfirmCancelListener: OnConfirmCancelListener? = null

    override fun initListener() {
        super.initListener()
        val onClickListener = object : NoFastClickListener() {
            override fun onSimpleClick(v: View?) {
                when(v?.id) {
                    // The callback runs before dismissFragment is asked to close the dialog.
                    R.id.tvCancel -> {
                        onConfirmCancelListener?.onCancel()
                        viewModel.dismissFragment()
                    }
                    R.id.tvSure -> {
                        onConfirmCancelListener?.onConfirm()
                        viewModel.dismissFragment()
                    }
                }
            }
        }
        binding.tvCancel.setOnClickListener(onClickListener)
        binding.tvSure.setOnClickListener(onClickListener)
    }

    override fun initData() {
        super.initData()
        viewModel.title.value = arguments?.getString(EXTRA_TITLE)
        viewModel.confirmText.value = arguments?.getString(EXTRA_CONFIRM_TEXT)
        viewModel.cancelText.value = arguments?.getString(EXTRA_CANCEL_TEXT)

        val message = arguments?.getString(EXTRA_MESSAGE)
        val messageHighLight = arguments?.getString(EXTRA_MESSAGE_HIGH_LIGHT)
        // A null or blank message means viewModel.message is never assigned.
        message?.takeIf { !it.isBlank() }?.let { msg ->
            val messageText = SpannableString(msg)
            // A null or blank keyword leaves the message without a clickable part.
            messageHighLight?.takeIf { !it.isNullOrBlank() }?.let {
                messageText.keywordClickable(it)
            }
            viewModel.message.value = messageText
        }

    }
}
