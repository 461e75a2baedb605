package com.obnevio.general_framework.ui.fragment.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView

import com.google.zxing.activity.CaptureActivity
import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.fragment.main.MainFragment
import com.ydzx.driver.R

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** the register page opens the QR scanner and shows the code it read. */
@RunWith(RobolectricTestRunner::class)
class RegisterFragmentTest {

    @Test
    fun scanFillsTheRegistrationCode() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(Looper.getMainLooper()).idle()
        main.findFragment(MainFragment::class.java)!!.start(RegisterFragment.newInstance())
        val page = AppTestSupport.waitFor("the register page") { main.findFragment(RegisterFragment::class.java)?.view }
        page.findViewById<TextView>(R.id.tv_rf_scan).performClick()
        val scan = AppTestSupport.nextStarted(main)
        assertEquals(CaptureActivity::class.java.name, scan.component?.className)
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("qr_scan_result", "REG-0042"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("REG-0042", page.findViewById<TextView>(R.id.tv_rf_scan_text).text.toString())
    }
}
