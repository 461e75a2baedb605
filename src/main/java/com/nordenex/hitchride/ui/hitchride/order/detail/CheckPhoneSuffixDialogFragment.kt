/*
 * Shows a full-width dialog pinned to the bottom of the screen that takes a phone suffix and
 * passes it to a listener supplied by the caller. The listener is carried in the fragment
 * arguments as a Serializable and read back in initData. The input callback on gslPhoneCode then
 * calls it, and after that the dialog dismisses itself.
 */
package com.nordenex.hitchride.ui.hitchride.order.detail

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.nordenex.hitchride.R
import com.nordenex.hitchride.callback.PhoneSuffixListener
import com.nordenex.hitchride.databinding.FragmentDialogCheckPhoneSuffixBinding
import com.galvolor.base.fragment.BaseDialogFragment
import java.io.Serializable

class CheckPhoneSuffixDialogFragment : BaseDialogFragment<FragmentDialogCheckPhoneSuffixBinding, CheckPhoneSuffixVM>() {

    companion object {
        private const val LISTENER_KEY = "listener_key"
        /**
         * The cast throws if the listener does not implement Serializable, so callers must pass a
         * serializable implementation.
         */
        fun getInstance(listener: PhoneSuffixListener): CheckPhoneSuffixDialogFragment = CheckPhoneSuffixDialogFragment().apply {
            arguments = Bundle().apply { putSerializable(LISTENER_KEY, listener as Serializable) }
        }
    }

    private var listener: PhoneSuffixListener? = null

    override fun getLayoutId(): Int = R.layout.fragment_dialog_check_phone_suffix
    override fun createViewModel(): CheckPhoneSuffixVM = CheckPhoneSuffixVM(this)
    override fun setDialogStyle() {
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun initData() {
        super.initData()
        // Because the cast is to a non-null type, missing arguments or a missing key throw here
        // rather than leaving listener null.
        listener = arguments?.getSerializable(LISTENER_KEY) as PhoneSuffixListener
    }

    override fun initListener() {
        super.initListener()
        binding.gslPhoneCode.setOnInputListener {
            // The safe call skips the callback when listener is null, but the dialog is dismissed
            // in either case.
            listener?.suffixInput(it)
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

}
