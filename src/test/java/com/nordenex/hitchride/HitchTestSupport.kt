package com.nordenex.hitchride

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.galvolor.base.http.manager.HttpManager
import com.nordenex.hitchride.api.OrderApi
import com.nordenex.hitchride.model.LocationPoint
import com.nordenex.hitchride.model.req.TakeOrderReq
import com.obnevio.general_framework.AppTestSupport
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The hitch-ride tests' setup: the backend stand-in with a signed-in driver (the module is set up
 * by the app's own preInit once the stand-in's address is known).
 */
object HitchTestSupport {
    val app get() = RuntimeEnvironment.getApplication()

    fun signIn() {
        AppTestSupport.signIn("13800009999")
    }

    /** runs one OrderApi call off the main thread, as a test's arrangement */
    fun <T> orderApi(call: suspend OrderApi.() -> T): T =
        runBlocking { withContext(Dispatchers.IO) { HttpManager.get().createApi(OrderApi::class.java).call() } }

    fun take(orderId: String) = check(orderApi { takeOrder(TakeOrderReq("2030-01-01 08:00", LocationPoint("0", "0"), orderId)) }.isSuccess())

    fun <T : Any> waitFor(what: String, probe: () -> T?): T = AppTestSupport.waitFor(what, probe = probe)

    /** the activity the app started next, brought up */
    fun <T : Activity> openStarted(cls: Class<T>): T {
        val intent: Intent = waitFor("${cls.simpleName} to be started") { shadowOf(app).nextStartedActivity }
        check(intent.component?.className == cls.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** a tap, after the fast-click guard's interval */
    fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    inline fun <reified D : DialogFragment> dialog(activity: FragmentActivity): D =
        waitFor("${D::class.java.simpleName}") { activity.supportFragmentManager.fragments.filterIsInstance<D>().firstOrNull { it.isAdded && it.view != null } }
}
