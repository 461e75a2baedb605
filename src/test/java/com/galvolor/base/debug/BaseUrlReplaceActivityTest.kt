package com.galvolor.base.debug

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.galvolor.base.GbTestSupport
import com.galvolor.base.R
import com.galvolor.base.util.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** the base-URL page lists the addresses, and a chosen one is stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseUrlReplaceActivityTest {
    private val urls = arrayListOf("https://api.example/", "http://10.0.0.2:8080/")

    @Before
    fun setUp() {
        GbTestSupport.initLibrary()
        MMKVUtil.remove(BaseUrlReplaceActivity.KEY_BASE_URL)
        MMKVUtil.remove("base_url_replace_history")
    }

    private fun open(): BaseUrlReplaceActivity {
        val app = RuntimeEnvironment.getApplication()
        BaseUrlReplaceActivity.start(app, urls)
        return Robolectric.buildActivity(BaseUrlReplaceActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun BaseUrlReplaceActivity.list(id: Int) = findViewById<RecyclerView>(id).also {
        it.measure(0, 0)
        it.layout(0, 0, 1080, 1920)
    }

    @Test
    fun listsTheAddressesAndStoresTheChosenOne() {
        val activity = open()
        val list = activity.list(R.id.recyclerView)
        assertEquals(2, list.adapter?.itemCount)
        assertEquals(0, activity.list(R.id.rvHistory).adapter?.itemCount)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("http://10.0.0.2:8080/", activity.findViewById<EditText>(R.id.etBaseUrl).text.toString())

        activity.findViewById<View>(R.id.btnSave).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tvConfirm).performClick()

        assertEquals("http://10.0.0.2:8080/", BaseUrlReplaceActivity.getBaseUrl("https://api.example/"))
        assertEquals(listOf("http://10.0.0.2:8080/"), BaseUrlReplaceActivity.getHistory())
        assertTrue(activity.isFinishing)

        // the next visit shows it as the current choice and in the history
        val again = open()
        assertEquals("http://10.0.0.2:8080/", again.findViewById<EditText>(R.id.etBaseUrl).text.toString())
        assertEquals(1, again.list(R.id.rvHistory).adapter?.itemCount)
    }

    @Test
    fun cancellingOrAnInvalidAddressStoresNothing() {
        val activity = open()
        activity.findViewById<EditText>(R.id.etBaseUrl).setText("not a url")
        activity.findViewById<View>(R.id.btnSave).performClick()
        assertEquals(activity.getString(R.string.base_url_invalid), ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(R.id.etBaseUrl).setText("https://other.example/")
        activity.findViewById<View>(R.id.btnSave).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCancel).performClick()
        assertNull(MMKVUtil.getString(BaseUrlReplaceActivity.KEY_BASE_URL))
        assertFalse(activity.isFinishing)
    }
}
