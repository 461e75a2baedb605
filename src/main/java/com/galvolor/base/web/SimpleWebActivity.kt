package com.galvolor.base.web

import android.annotation.SuppressLint
import android.content.Context
import com.galvolor.base.R
import com.galvolor.base.activity.BaseStatusActivity
import com.galvolor.base.databinding.ActivitySimpleWebBinding
import com.galvolor.base.extension.startSimpleActivity

/**
 * Shows a web page under a title bar: the given title, or the page's own when none was given.
 * Back goes back in the page's history first.
 */
class SimpleWebActivity : BaseStatusActivity<ActivitySimpleWebBinding, SimpleWebVM>() {
    companion object {
        const val EXTRA_URL = "EXTRA_URL"
        const val EXTRA_TITLE = "EXTRA_TITLE"

        @JvmStatic
        fun start(context: Context, url: String?, title: String? = null) {
            context.startSimpleActivity(SimpleWebActivity::class.java, hashMapOf(EXTRA_URL to url, EXTRA_TITLE to title))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_simple_web

    override fun createViewModel(): SimpleWebVM = SimpleWebVM(this)

    @SuppressLint("SetJavaScriptEnabled")
    override fun initListener() {
        super.initListener()
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        viewModel.url.observe(this) { if (!it.isNullOrEmpty()) binding.webView.loadUrl(it) }
        viewModel.pageTitle.observe(this) {
            if (intent.getStringExtra(EXTRA_TITLE).isNullOrEmpty() && !it.isNullOrEmpty()) showTitleBar(it)
        }
    }

    override fun initData() {
        super.initData()
        showTitleBar(intent.getStringExtra(EXTRA_TITLE) ?: "")
        viewModel.url.value = intent.getStringExtra(EXTRA_URL)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        @Suppress("DEPRECATION")
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }
}
