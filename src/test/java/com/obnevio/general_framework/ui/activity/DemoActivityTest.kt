package com.obnevio.general_framework.ui.activity

import android.content.ContentUris
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View

import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.widget.SignatureView
import com.ydzx.driver.R

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import java.io.ByteArrayOutputStream

/** a signature drawn on the demo pad is saved to the album as a PNG. */
@RunWith(RobolectricTestRunner::class)
class DemoActivityTest {
    @Test
    fun savesTheSignatureToTheAlbum() {
        val screen = Robolectric.buildActivity(DemoActivity::class.java).setup().get()
        val album = ByteArrayOutputStream() // the album's new picture, as the media store would take it
        shadowOf(screen.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), album) // the store's first row
        val pad = screen.findViewById<SignatureView>(com.obnevio.driver.R.id.surface_view)
        val t = SystemClock.uptimeMillis()
        pad.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        pad.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80f, 40f, 0))
        screen.findViewById<View>(com.obnevio.driver.R.id.tv_save).performClick()
        val result = waitFor("the result") { ShadowToast.getTextOfLatestToast() }
        val saved = shadowOf(screen.contentResolver).insertStatements.single() // the copy from the pad reached the album
        assertEquals(screen.getString(R.string.save_success), result)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("image/png", saved.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertEquals("PNG", String(album.toByteArray(), 1, 3))
    }
}
