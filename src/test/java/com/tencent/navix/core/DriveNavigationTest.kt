package com.tencent.navix.core

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.tencent.navix.api.NavigatorConfig
import com.tencent.navix.api.NavigatorZygote
import com.tencent.navix.api.model.NavDriveDataInfo
import com.tencent.navix.api.model.NavDriveRoute
import com.tencent.navix.api.model.NavRouteReqParam
import com.tencent.navix.api.model.NavSearchPoint
import com.tencent.navix.api.navigator.NavigatorDrive
import com.tencent.navix.api.observer.NavigatorDriveObserver
import com.tencent.navix.api.plan.DriveRoutePlanRequestCallback
import com.tencent.navix.api.plan.RoutePlanRequester
import com.tencent.navix.core.common.jce.navcore.JCDestinationRerouteParam
import com.tencent.navix.core.common.jce.navcore.JCSearchPreferenceRerouteParam
import com.tencent.navix.core.common.jce.navcore.JCWaypointRerouteParam
import com.tencent.navix.core.jni.NavigatorJNI
import com.tencent.navix.core.reroute.DestinationRerouteReqParam
import com.tencent.navix.core.reroute.SearchPreferenceReqParam
import com.tencent.navix.core.reroute.WaypointRerouteReqParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** Jobs O1 (a drive session) and O4 (rerouting requests), on the engine stand-in. */
@RunWith(RobolectricTestRunner::class)
class DriveNavigationTest {
    private lateinit var drive: NavigatorDrive

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        NavigatorZygote.with(app).init(NavigatorConfig.builder().setUserAgreedPrivacy(true).build())
        NavigatorZygote.with(app).start()
        drive = NavigatorZygote.with(app).navigator(NavigatorDrive::class.java)
        // the navigator and its engine live for the whole process: end a session an earlier test's screen left running
        drive.stopNavigation()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun plan(): NavDriveRoute {
        var route: NavDriveRoute? = null
        drive.searchRoute(RoutePlanRequester.newBuilder(NavRouteReqParam.TravelMode.TravelModeDriving)
            .start(NavSearchPoint(39.9000, 116.4000)).end(NavSearchPoint(39.9100, 116.4100)).build(),
            DriveRoutePlanRequestCallback { plan, e -> route = plan?.routes?.firstOrNull() ?: throw AssertionError("$e") })
        return waitFor("the route plan") { route }
    }

    @Test
    fun plannedRouteIsDrivenWithProgressReported() {
        val route = plan()
        assertTrue(route.distance in 1000..3000)
        val updates = CopyOnWriteArrayList<NavDriveDataInfo>()
        val observer = object : NavigatorDriveObserver {
            override fun onNavDataInfoUpdate(info: NavDriveDataInfo) { updates.add(info) }
        }
        drive.registerObserver(observer)
        drive.simulator().setEnable(true)
        drive.startNavigation(route.routeId)
        // the simulated car moves once a second: advance the main looper's clock
        waitFor("progress along the route") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); updates.takeIf { it.size >= 3 } }
        assertTrue(drive.isNavigating)
        assertTrue(updates.last().passedDistance > updates.first().passedDistance)
        drive.stopNavigation()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(drive.isNavigating)
        drive.unregisterObserver(observer)
        drive.simulator().setEnable(false)
    }

    @Test
    fun eachRerouteRequestReachesTheEngineWithItsParameters() {
        val jni = NavigatorJNI.instance()
        val dest = DestinationRerouteReqParam.DestinationBuilder().dest(NavSearchPoint(39.92, 116.42)).build()
        drive.reroute(dest)
        assertSame(dest, jni.lastReroute)
        assertEquals(39.92, (jni.lastReroute.data as JCDestinationRerouteParam).dest_.theSuper.latLng_.lat_, 1e-9)

        val via = WaypointRerouteReqParam.WaypointBuilder().waypoint(listOf(NavSearchPoint(39.905, 116.405))).build()
        drive.reroute(via)
        assertEquals(1, (jni.lastReroute.data as JCWaypointRerouteParam).waypoints_.size)

        drive.reroute(SearchPreferenceReqParam.SearchPreferenceBuilder().avoidToll(true).build())
        assertEquals(1, (jni.lastReroute.data as JCSearchPreferenceRerouteParam).no_toll_)

        // a destination request without a destination is refused before the engine
        drive.reroute(DestinationRerouteReqParam.DestinationBuilder().build())
        assertTrue(jni.lastReroute.data is JCSearchPreferenceRerouteParam)
    }
}
