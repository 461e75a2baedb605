package com.galvolor.base.fragment

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.galvolor.base.databinding.LayoutDialogCancelConfirmBinding
import com.galvolor.base.model.PermissionReq

/**
 * A headless fragment that asks for one PermissionReq: it shows the request's message in a
 * cancel/confirm dialog first (when there is one), asks the system, reports and removes itself.
 */
class PermissionFragment : Fragment() {
    companion object {
        private const val TAG = "galvolor_permission_fragment"
        private const val REQUEST_CODE = 0x5A1

        fun request(manager: FragmentManager, req: PermissionReq) {
            manager.beginTransaction().add(PermissionFragment().also { it.req = req }, TAG).commitNowAllowingStateLoss()
        }
    }

    private var req: PermissionReq? = null
    private var started = false
    private var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        retainInstance = true
    }

    override fun onStop() {
        dialog?.takeIf { it.isShowing }?.let { it.dismiss(); started = false }
        dialog = null
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        if (started) return
        started = true
        val req = req ?: return remove()
        if (req.msg.isNullOrEmpty()) return ask(req)
        val binding = LayoutDialogCancelConfirmBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            setCancelable(false)
        }.also { this.dialog = it }
        binding.tvTitle.text = req.msg
        binding.tvCancel.setOnClickListener { dialog.dismiss(); finish(false, false) }
        binding.tvConfirm.setOnClickListener { dialog.dismiss(); ask(req) }
        dialog.show()
    }

    @Suppress("DEPRECATION")
    private fun ask(req: PermissionReq) = requestPermissions(req.permissions, REQUEST_CODE)

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        @Suppress("DEPRECATION")
        finish(denied.isEmpty() && permissions.isNotEmpty(), denied.any { !shouldShowRequestPermissionRationale(it) })
    }

    private fun finish(granted: Boolean, prohibited: Boolean) {
        val req = req
        this.req = null
        remove()
        if (granted) req?.onPermissionGranted() else req?.onPermissionDenied(prohibited)
    }

    private fun remove() {
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
