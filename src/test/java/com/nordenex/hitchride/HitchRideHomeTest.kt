package com.nordenex.hitchride

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import com.nordenex.hitchride.HitchTestSupport.app
import com.nordenex.hitchride.HitchTestSupport.openStarted
import com.nordenex.hitchride.HitchTestSupport.waitFor
import com.nordenex.hitchride.config.MMKVConfig
import com.nordenex.hitchride.model.LocationPoint
import com.nordenex.hitchride.ui.hitchride.HitchRideFragment
import com.nordenex.hitchride.ui.hitchride.order.detail.OrderDetailActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** the hitch-ride home lists the stand-in's recommended journeys, each with its start's distance from the driver, and opens one. */
@RunWith(RobolectricTestRunner::class)
class HitchRideHomeTest {

    @Before
    fun setUp() = HitchTestSupport.signIn()

    @After
    fun noPosition() { MMKVConfig.currLocation = LocationPoint("0", "0") }

    @Test
    fun listsRecommendedJourneysAndOpensOne() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        MMKVConfig.currLocation = LocationPoint("39.9087", "116.3975") // the driver's last fix, as the location service keeps it
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HitchRideFragment.getInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val vm = fragment.viewModel
        val journeys = waitFor("the journeys") { vm.adapter.data.takeIf { it.size == 3 } }
        assertEquals(listOf("12.1km", "5.4km", "10.8km"), journeys.map { it.item.distanceFormat })
        assertEquals(false, waitFor("the auto-rule state") { vm.isOpenAutoRule.value })
        vm.onItemClick(journeys[1], fragment.requireView(), 1)
        val detail = openStarted(OrderDetailActivity::class.java)
        assertEquals("HR1002", waitFor("the journey's detail") { detail.viewModel.orderDetail.value }.orderId)
    }
}
