/*
 * Shows the passenger's phone number in a bottom-anchored dialog whose view model handles the call
 * and cancel taps. getInstance stores the number in the arguments bundle, and initData reads it
 * back into the view model. The fragment therefore has to be built through getInstance for the
 * number to reach the view model.
 */
package com.nordenex.hitchride.ui.hitchride.order.detail.contact

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.nordenex.hitchride.R
import com.nordenex.hitchride.databinding.DialogFragmentContactPassengerBinding
import com.galvolor.base.fragment.BaseDialogFragment
import com.galvolor.base.util.DisplayUtil

class ContactPassengerDialogFragment : BaseDialogFragment<DialogFragmentContactPassengerBinding, ContactPassengerVM>() {

    private val layoutId = R.layout.dialog_fragment_contact_passenger

    companion object {
        private const val EXTRA_PHONE = "EXTRA_PHONE"

        /**
         * Creates the dialog with the phone number packed into its arguments, so the number is
         * kept if the system recreates the fragment.
         */
        fun getInstance(phone: String): ContactPassengerDialogFragment {
            val dialog = ContactPassengerDialogFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_PHONE, phone)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getLayoutId(): Int = layoutId

    override fun createViewModel(): ContactPassengerVM = ContactPassengerVM(this)

    override fun initData() {
        super.initData()
        // A missing argument leaves phone as an empty string rather than null.
        viewModel.phone = arguments?.getString(EXTRA_PHONE) ?: ""
    }

    override fun setDialogStyle() {
        dialog?.let {
            it.window?.setGravity(Gravity.BOTTOM)
            // The window is 32dp narrower than the screen and only as tall as its content.
            it.window?.setLayout(DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(32f), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
