package com.obnevio.general_framework.ui.activity

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import backend.Backend

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.ui.fragment.authentication.DriverLicenseInformationFragment
import com.obnevio.general_framework.ui.fragment.authentication.NotCertifiedFragment
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.driver.R

import java.time.Duration

import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** the driving licence page opened from the certification overview: both pages read by OCR and saved, and its checks. */
@RunWith(RobolectricTestRunner::class)
class DriverLicenceTest {
    private val phone = "13900000028"

    @Before
    fun setUp() {
        AppTestSupport.signIn(phone, certified = false)
        SpUtil.saveValue("driverId", Backend.driver(phone).id)
    }

    private fun licencePage(): Pair<AuthActivity, View> {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val f = waitFor("the overview") { activity.supportFragmentManager.fragments.filterIsInstance<NotCertifiedFragment>().firstOrNull() }
        waitFor("the states") { f.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)?.text?.takeIf { it.isNotEmpty() } }
        f.requireView().findViewById<View>(R.id.cl_ncf_driver_license_information).performClick()
        return activity to waitFor("the licence page") { activity.supportFragmentManager.fragments.filterIsInstance<DriverLicenseInformationFragment>().firstOrNull()?.view }
    }

    @Test
    fun licenceWithoutFileNumberIsRefused() {
        val (_, page) = licencePage()
        mapOf(R.id.tv_dlif_name to "张三", R.id.tv_dlif_driving_type to "C1", R.id.tv_dlif_driver_license_number to "110101199001010011",
            R.id.tv_dlif_issue_date to "2015-3-5", R.id.tv_dlif_valid_until to "2031-3-5")
            .forEach { (id, text) -> page.findViewById<TextView>(id).text = text }
        page.findViewById<View>(R.id.btn_dlif_submit).performClick()
        AppTestSupport.toast("档案编号不能为空")
    }

    /** Taps a page's photo, confirms the example dialog and picks a picture from the system picker. */
    private fun pick(activity: AuthActivity, page: View, image: Int) {
        page.findViewById<View>(image).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dlitd_text6).performClick()
        AppTestSupport.pickPhoto(activity, "$image.jpg")
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun readLicenceIsSaved() {
        val (activity, page) = licencePage()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        pick(activity, page, R.id.iv_dlif_front)
        waitFor("the main page read", 20_000) { page.findViewById<TextView>(R.id.tv_dlif_valid_until).text.toString().takeIf { it == "2031-03-05" } }
        pick(activity, page, R.id.iv_dlif_subpage)
        waitFor("the sub page read", 20_000) { page.findViewById<TextView>(R.id.tv_file_number).text.toString().takeIf { it.isNotEmpty() } }
        // with both photos shown at a phone's size, the rows below them keep their room
        for (photo in listOf(R.id.iv_dlif_front, R.id.iv_dlif_subpage)) waitFor("the photo shown") { page.findViewById<ImageView>(photo).drawable?.takeIf { it.intrinsicWidth > 100 } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame to lay them out
        assertTrue(page.findViewById<View>(R.id.tv_dlif_issue_date).height > 0 && page.findViewById<View>(R.id.ll_common_back).height > 0)
        page.findViewById<View>(R.id.btn_dlif_submit).performClick()
        AppTestSupport.toast("身份信息提交成功")
        waitFor("the page to close") { activity.supportFragmentManager.fragments.none { it is DriverLicenseInformationFragment && it.isAdded }.takeIf { it } }
    }
}
