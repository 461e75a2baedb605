package com.obnevio.general_framework.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.obnevio.driver.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.co.senab.photoview.PhotoView

/** the full-screen viewer opened with an "image_url" extra (as GreenCodeFragment does) shows it and closes on back. */
@RunWith(RobolectricTestRunner::class)
class ImageActivityTest {

    @Test
    fun showsTheImageAndClosesOnBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageActivity::class.java)
            .putExtra("image_url", "http://127.0.0.1:9/code.png")
        val activity = Robolectric.buildActivity(ImageActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<PhotoView>(R.id.photo_view).isShown)
        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
