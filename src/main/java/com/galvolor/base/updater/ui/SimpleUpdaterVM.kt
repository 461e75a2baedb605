package com.galvolor.base.updater.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvolor.base.R
import com.galvolor.base.updater.UpdateChecker
import com.galvolor.base.vm.BaseViewModel

/**
 * The updater screen: the update found and the texts of its two buttons. "Not now" closes it;
 * "update" opens the download (or the app's store page) and closes it unless the update is forced.
 */
class SimpleUpdaterVM(lifecycle: LifecycleOwner) : BaseViewModel(lifecycle) {

    val updateChecker = MutableLiveData<UpdateChecker>()
    val notNowBtnText = MutableLiveData(getString(R.string.base_update_not_now))
    val updateBtnText = MutableLiveData(getString(R.string.base_update_now))

    override fun onSingleClick(v: View?) {
        when (v?.id) {
            R.id.tvNotNow -> finish()
            R.id.tvUpdate -> {
                val url = updateChecker.value?.downloadUrl()
                val uri = if (url.isNullOrBlank()) Uri.parse("market://details?id=${context.packageName}") else Uri.parse(url)
                runCatching { getActivity()?.startActivity(Intent(Intent.ACTION_VIEW, uri)) }
                    .onFailure { showToast(R.string.base_update_no_app) }
                if (updateChecker.value?.isForceUpdate() != true) finish()
            }
        }
    }
}
