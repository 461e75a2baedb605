package com.obnevio.general_framework.ui.activity

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obnevio.general_framework.AppTestSupport
import com.tencent.navix.api.NavigatorConfig
import com.tencent.navix.api.NavigatorZygote
import com.tencent.navix.api.navigator.NavigatorDrive
import com.tencent.tencentmap.mapsdk.maps.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** the heat map's "guide" plans a route to the tapped point and TencentNaviActivity navigates it until "exit". */
@RunWith(RobolectricTestRunner::class)
class TencentNaviActivityTest {

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun guidesToTheTappedPointUntilExit() {
        AppTestSupport.signIn("13800000032", password = "secret32")
        val app = RuntimeEnvironment.getApplication()
        NavigatorZygote.with(app).init(NavigatorConfig.builder().setUserAgreedPrivacy(true).build())
        val drive = NavigatorZygote.with(app).navigator(NavigatorDrive::class.java)
        drive.stopNavigation() // no session left from an earlier screen
        val heat = Robolectric.buildActivity(HeatMapActivity::class.java).setup().get()
        AppTestSupport.waitFor("the heat overlay") { heat.mMap?.overlays?.takeIf { it.isNotEmpty() } }
        val map = heat.findViewById<MapView>(com.obnevio.driver.R.id.mapView)
        val t = SystemClock.uptimeMillis()
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100f, 100f, 0))
        val target = heat.clickLatLng!!
        heat.findViewById<View>(com.obnevio.driver.R.id.tv_guide).performClick()
        val intent = AppTestSupport.nextStarted(heat)
        assertEquals(TencentNaviActivity::class.java.name, intent.component!!.className)

        val navi = Robolectric.buildActivity(TencentNaviActivity::class.java, intent).setup().get()
        val root = navi.window.decorView
        AppTestSupport.waitFor("the remaining distance") { texts(root).firstOrNull { it.startsWith("剩余") } }
        assertTrue(drive.isNavigating)
        assertEquals(target.latitude, drive.navRouteDataInfo.mainRoute.endPoint.latitude, 1e-6)

        AppTestSupport.waitFor("the exit") { findText(root, "退出") }.performClick()
        AppTestSupport.waitFor("the screen closed") { navi.isFinishing.takeIf { it } }
        assertFalse(drive.isNavigating)
    }

    private fun findText(v: View, text: String): View? =
        if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else v.takeIf { (it as? TextView)?.text?.toString() == text }
}
