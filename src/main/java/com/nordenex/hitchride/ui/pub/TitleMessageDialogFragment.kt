/*
 * Shows a dialog with a title, a message and one confirm button, placed at the bottom unless told
 * otherwise. getInstance stores every option in the fragment arguments. setDialogStyle reads the
 * gravity to place the window and align the message, and initData copies the rest into
 * TitleMessageVM's LiveData and recolours the views. The confirm colour is optional and is applied
 * only when it was stored.
 */
package com.nordenex.hitchride.ui.pub

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.nordenex.hitchride.R
import com.nordenex.hitchride.databinding.DialogFragmentTitleMessageBinding
import com.galvolor.base.fragment.BaseDialogFragment
import com.galvolor.base.util.DisplayUtil

class TitleMessageDialogFragment :
    BaseDialogFragment<DialogFragmentTitleMessageBinding, TitleMessageVM>() {
    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
        private const val EXTRA_BTN_TEXT = "EXTRA_BTN_TEXT"
        private const val EXTRA_GRAVITY = "EXTRA_GRAVITY"
        private const val EXTRA_MESSAGE_COLOR = "EXTRA_MESSAGE_COLOR"
        private const val EXTRA_CONFIRM_COLOR = "EXTRA_CONFIRM_COLOR"

        /**
         * [gravity] {@link Gravity#BOTTOM},{@link Gravity#LEFT},{@link Gravity#CENTER},{@link Gravity#RIGHT},{@link Gravity#TOP}
         */
        fun getInstance(
            title: String?,
            message: String,
            btnText: String = "好的",
            gravity: Int = Gravity.BOTTOM,
            messageColor: Int = 0xFF333333.toInt(),
            confirmColor: Int? = null
        ): TitleMessageDialogFragment {
            val fragment = TitleMessageDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(EXTRA_TITLE, title)
                putString(EXTRA_MESSAGE, message)
                putString(EXTRA_BTN_TEXT, btnText)
                putInt(EXTRA_GRAVITY, gravity)
                putInt(EXTRA_MESSAGE_COLOR, messageColor)
                // Stored only when given, so the key's presence marks that a colour was chosen.
                confirmColor?.let { putInt(EXTRA_CONFIRM_COLOR, it) }
            }
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_fragment_title_message

    override fun createViewModel(): TitleMessageVM = TitleMessageVM(this)

    override fun setDialogStyle() {
        dialog?.let {
            // One gravity both positions the window and aligns the message text, so Gravity.CENTER
            // centres both.
            val gravity = arguments?.getInt(EXTRA_GRAVITY, Gravity.BOTTOM) ?: Gravity.BOTTOM
            binding.tvMessage.gravity = gravity
            it.window?.setGravity(gravity)
            // The width is the screen width less 32dp, which leaves 16dp on each side; the height
            // wraps the content.
            it.window?.setLayout(DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(32f), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // 设置显示的宽度和其他属性
    }

    override fun initData() {
        super.initData()
        // getInstance always stores this key, so the fallback applies only when arguments are
        // null.
        binding.tvMessage.setTextColor(arguments?.getInt(EXTRA_MESSAGE_COLOR) ?: 0xFF333333.toInt())
        // Without the key, tvSure keeps the colour set in its layout.
        arguments?.takeIf { it.containsKey(EXTRA_CONFIRM_COLOR) }?.let { binding.tvSure.setTextColor(it.getInt(EXTRA_CONFIRM_COLOR)) }
        viewModel.title.value = arguments?.getString(EXTRA_TITLE)
        viewModel.message.value = arguments?.getString(EXTRA_MESSAGE)
        viewModel.btnText.value = arguments?.getString(EXTRA_BTN_TEXT)
    }
}
