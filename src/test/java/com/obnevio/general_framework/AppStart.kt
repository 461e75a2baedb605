package com.obnevio.general_framework

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start: launches the manifest's launcher activity as the app would start, reports each screen
 * it reaches (activity, fragments, dialog, visible texts), taps the view named by -Dstart.tap
 * (default: the consent dialog's "know") and follows the activities the app opens.
 * Not a test (the name is outside Surefire's test patterns): run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        if (System.getProperty("backend.url").isNullOrEmpty()) AppTestSupport.startBackend() else AppTestSupport.bindMqttService()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className
        val cls = try {
            @Suppress("UNCHECKED_CAST")
            Class.forName(launcher) as Class<Activity>
        } catch (e: ClassNotFoundException) {
            println("== the launcher $launcher is not built yet (see tools/left-out.txt)")
            return
        }
        var activity: Activity = Robolectric.buildActivity(cls).setup().get()
        val tap = System.getProperty("start.tap", "tv_mcd_know")
        var tapped = false
        repeat(5) {
            settle()
            report(activity)
            if (!tapped) {
                tapped = true
                val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                val id = activity.resources.getIdentifier(tap, "id", activity.packageName)
                val view = dialog?.findViewById<View>(id) ?: activity.findViewById(id)
                if (view != null) {
                    println("== tap $tap")
                    view.performClick()
                    settle()
                    report(activity)
                }
            }
            val next: Intent = shadowOf(activity).nextStartedActivity ?: return
            println("== the app opens ${next.component?.className}")
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(cls, next).setup().get()
        }
    }

    private fun settle() {
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun report(activity: Activity) {
        println("== screen: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        if (activity is FragmentActivity) {
            val fragments = activity.supportFragmentManager.fragments.map {
                it.javaClass.simpleName + if (it.isHidden) " (hidden)" else ""
            }
            println("   fragments: $fragments")
        }
        println("   texts: ${texts(activity.window.decorView)}")
        val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        if (dialog != null) println("   dialog ${dialog.javaClass.simpleName}: ${texts(dialog.window!!.decorView)}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
