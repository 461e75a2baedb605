/*
 * Handles the contact dialog's clicks. The call row opens the dialer with phone filled in and then
 * closes the dialog, and cancel just closes it. The fragment sets phone before any click can
 * arrive.
 */
package com.nordenex.hitchride.ui.hitchride.order.detail.contact

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.nordenex.hitchride.BR
import com.nordenex.hitchride.R
import com.galvolor.base.vm.BaseViewModel

class ContactPassengerVM(lifecycle: LifecycleOwner?) : BaseViewModel(lifecycle) {
    private val viewModelId: Int = BR.viewModel

    var phone: String = ""

    override fun getViewModelId(): Int = viewModelId

    override fun onSingleClick(v: View?) {
        when (v?.id) {
            R.id.rlCallPhone -> callPhone()
            R.id.tvCancel -> dismissFragment()
        }
    }

    private fun callPhone() {
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            // An empty phone still produces a "tel:" address, which opens the dialer with no
            // number.
            intent.data = Uri.parse("tel:$phone")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If starting the dialer throws, the error is printed and the dialog is still
            // dismissed.
            context.startActivity(intent)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        dismissFragment()
    }
}
