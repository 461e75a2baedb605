package com.galvolor.base.web

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvolor.base.vm.BaseStatusViewModel
import com.galvolor.base.widget.status.MultipleStatusView

/**
 * The web page: [url] loads in the page's WebView with the clients below, which keep the page
 * state (loading, shown, failed: retry loads again) and [pageTitle], the title the page gives.
 */
class SimpleWebVM(lifecycle: LifecycleOwner) : BaseStatusViewModel(lifecycle) {

    val url = MutableLiveData<String>()
    val pageTitle = MutableLiveData<String>()

    val webViewClient = MutableLiveData<WebViewClient>(object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            if (viewStatus.value != MultipleStatusView.STATUS_ERROR) showLoadingStatus()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            if (viewStatus.value == MultipleStatusView.STATUS_LOADING) showContentStatus()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            if (request?.isForMainFrame == true) showError(error?.description?.toString())
        }
    })

    val webChromeClient = MutableLiveData<WebChromeClient>(object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            pageTitle.value = title
        }
    })

    /** loads the page again after an error */
    override fun reloadData() {
        showLoadingStatus()
        url.value = url.value
    }
}
