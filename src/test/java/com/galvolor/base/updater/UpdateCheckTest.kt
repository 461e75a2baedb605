package com.galvolor.base.updater

import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.Backend
import com.galvolor.base.GbTestSupport
import com.galvolor.base.R
import com.galvolor.base.http.model.IResponse
import com.galvolor.base.updater.listener.OnUpdateCheckListener
import com.galvolor.base.updater.manager.UpdateCheckCallback
import com.galvolor.base.updater.ui.SimpleUpdaterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/** an update check answered by the backend stand-in, through UpdateCheckCallback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateCheckTest {

    /** the backend's version reply, read as the base library's envelope */
    class VersionReply(val errorCode: Int, val errorMsg: String?, private val data: VersionData?) : IResponse<VersionData> {
        override fun isSuccess() = errorCode == 0
        override fun code() = errorCode
        override fun error() = errorMsg
        override fun getData() = data
    }

    class AppVersion(val title: String?, val versionName: String?, val updateContent: String?, val isForceUpgrade: Int, val appFilename: String?) :
        java.io.Serializable

    class VersionData(val appVersionInfo: AppVersion?) : UpdateChecker {
        override fun isForceUpdate() = appVersionInfo?.isForceUpgrade == 1
        override fun title() = appVersionInfo?.title
        override fun version() = appVersionInfo?.versionName
        override fun message() = appVersionInfo?.updateContent
        override fun image(): String? = null
        override fun downloadUrl() = appVersionInfo?.appFilename
    }

    interface VersionApi {
        @POST("api/driverInfo/appVersionInfo")
        fun check(@Body body: Map<String, String>): Call<VersionReply>

        @POST("api/driverInfo/noSuchVersionCheck")
        fun brokenCheck(@Body body: Map<String, String>): Call<VersionReply>
    }

    private class Listener(val handle: Boolean) : OnUpdateCheckListener {
        var found: UpdateChecker? = null
        var failed: String? = null
        var failedCalled = false
        override fun onSuccess(checker: UpdateChecker): Boolean {
            found = checker
            return handle
        }

        override fun onFailed(msg: String?) {
            failed = msg
            failedCalled = true
        }
    }

    private lateinit var api: VersionApi

    @Before
    fun setUp() {
        GbTestSupport.initLibrary()
        api = Retrofit.Builder().baseUrl(GbTestSupport.backendUrl()).addConverterFactory(GsonConverterFactory.create())
            .build().create(VersionApi::class.java)
    }

    @Suppress("UNCHECKED_CAST")
    private fun Call<VersionReply>.check(listener: Listener) = enqueue(UpdateCheckCallback(listener) as Callback<VersionReply>)

    private fun startedUpdater(): Intent = GbTestSupport.waitFor("the updater screen") {
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun anUpdateShowsTheUpdaterScreen() {
        Backend.setAppVersion("2.0.0", "https://example.com/driver-2.0.0.apk", 1, 0)
        val listener = Listener(handle = false)
        api.check(mapOf("version" to "1.0.0")).check(listener)

        val intent = startedUpdater()
        assertEquals(SimpleUpdaterActivity::class.java.name, intent.component?.className)
        assertEquals("2.0.0", listener.found?.version())

        val activity = Robolectric.buildActivity(SimpleUpdaterActivity::class.java, intent).setup().get()
        GbTestSupport.waitFor("the texts bound") { activity.findViewById<TextView>(R.id.tvTitle).text.takeIf { it.isNotEmpty() } }
        assertEquals("司机端升级", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("版本 2.0.0", activity.findViewById<TextView>(R.id.tvMessage).text.toString())
        assertEquals("2.0.0", activity.findViewById<TextView>(R.id.tvVersion).text.toString())
        val notNow = activity.findViewById<TextView>(R.id.tvNotNow)
        assertEquals(View.VISIBLE, notNow.visibility)
        assertEquals(activity.getString(R.string.base_update_not_now), notNow.text.toString())
        assertEquals(activity.getString(R.string.base_update_now), activity.findViewById<TextView>(R.id.tvUpdate).text.toString())

        // "update" opens the download and closes the screen
        activity.findViewById<View>(R.id.tvUpdate).performClick()
        assertEquals("https://example.com/driver-2.0.0.apk", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aForcedUpdateCannotBeSkipped() {
        Backend.setAppVersion("3.0.0", "https://example.com/driver-3.0.0.apk", 1, 1)
        api.check(mapOf("version" to "1.0.0")).check(Listener(handle = false))

        val activity = Robolectric.buildActivity(SimpleUpdaterActivity::class.java, startedUpdater()).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvNotNow).visibility)
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aListenerCanHandleTheUpdateItself() {
        Backend.setAppVersion("2.0.0", "driver.apk", 1, 0)
        val listener = Listener(handle = true)
        api.check(mapOf("version" to "1.0.0")).check(listener)
        assertNotNull(GbTestSupport.waitFor("the listener") { listener.found })
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aFailedCheckReachesOnFailed() {
        val listener = Listener(handle = false)
        api.brokenCheck(mapOf("version" to "1.0.0")).check(listener)
        GbTestSupport.waitFor("onFailed") { listener.failedCalled.takeIf { it } }
        assertEquals(null, listener.found)

        // a server that cannot be reached fails the same way
        val unreachable = Retrofit.Builder().baseUrl("http://127.0.0.1:1/").addConverterFactory(GsonConverterFactory.create())
            .build().create(VersionApi::class.java)
        val offline = Listener(handle = false)
        unreachable.check(mapOf("version" to "1.0.0")).check(offline)
        GbTestSupport.waitFor("onFailed offline") { offline.failedCalled.takeIf { it } }
        assertNotNull(offline.failed)
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
