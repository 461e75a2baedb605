package com.obnevio.general_framework.ui.activity

import android.os.Looper

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.ui.fragment.main.MainFragment

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home host: MainActivity opens with MainFragment as the root of its fragment stack. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun hostsMainFragmentOnce() {
        AppTestSupport.startBackend() // home's requests build the app's one HTTP client: it must point at the stand-in
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val fragments = controller.get().supportFragmentManager.fragments.filterIsInstance<MainFragment>()
        assertEquals(1, fragments.size)
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<MainFragment>().size)
    }
}
