package com.galvolor.base.web

import android.widget.TextView
import com.galvolor.base.GbTestSupport
import com.galvolor.base.R
import com.galvolor.base.widget.status.MultipleStatusView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** the simple web page opens the given URL under the given title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SimpleWebActivityTest {

    @Before
    fun setUp() = GbTestSupport.initLibrary()

    private fun open(url: String, title: String?): SimpleWebActivity {
        val app = RuntimeEnvironment.getApplication()
        SimpleWebActivity.start(app, url, title)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SimpleWebActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(SimpleWebActivity::class.java, intent).setup().get()
            .also { shadowOf(android.os.Looper.getMainLooper()).idle() }
    }

    private fun SimpleWebActivity.titleText() = findViewById<TextView>(R.id.tvTitleBarTitle).text.toString()

    @Test
    fun opensTheUrlUnderTheTitle() {
        val activity = open("https://h5.example/#/fare?orderId=42", "费用明细")
        assertEquals("费用明细", activity.titleText())
        assertEquals("https://h5.example/#/fare?orderId=42", shadowOf(activity.binding.webView).lastLoadedUrl)
        assertEquals(activity.viewModel.webViewClient.value, shadowOf(activity.binding.webView).webViewClient)
    }

    @Test
    fun withoutATitleThePageTitleIsShown() {
        val activity = open("https://h5.example/help", null)
        val webView = activity.binding.webView
        shadowOf(webView).webChromeClient!!.onReceivedTitle(webView, "帮助中心")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("帮助中心", activity.titleText())
    }

    @Test
    fun aFailedPageCanBeLoadedAgain() {
        val activity = open("https://h5.example/help", "帮助")
        val webView = activity.binding.webView
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(MultipleStatusView.STATUS_CONTENT, activity.statusBinding.root.viewStatus)

        activity.viewModel.showError("net::ERR_FAILED")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(MultipleStatusView.STATUS_ERROR, activity.statusBinding.root.viewStatus)
        webView.loadUrl("about:blank")
        activity.statusBinding.root.findViewById<android.view.View>(R.id.error_retry_view).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // the page is loaded again, and once it has loaded it is shown
        assertEquals("https://h5.example/help", shadowOf(webView).lastLoadedUrl)
        assertEquals(MultipleStatusView.STATUS_CONTENT, activity.statusBinding.root.viewStatus)
    }
}
