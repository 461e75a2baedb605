package com.obnevio.general_framework.ui.activity

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView

import backend.Backend

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.ui.fragment.authentication.NotCertifiedFragment
import com.obnevio.general_framework.ui.fragment.authentication.OnlinecCarHailingLicenseFragment
import com.obnevio.general_framework.ui.fragment.authentication.TransportCertificateFragment
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.driver.R

import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** the ride-hailing driver licence and the transport certificate, opened from the certification overview. */
@RunWith(RobolectricTestRunner::class)
class OperatingLicencesTest {
    private val phone = "13900000048"

    @Before
    fun setUp() {
        AppTestSupport.signIn(phone, certified = false)
        SpUtil.saveValue("driverId", Backend.driver(phone).id)
    }

    /**
     * Opens the overview's row, types the number, picks today as the end date and a photo; once the upload is done
     * the submit button turns clickable and its tap saves the page.
     */
    private fun fillAndSave(row: Int, page: Class<*>, number: Int, until: Int, photo: Int, submit: Int) {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val overview = waitFor("the overview") { activity.supportFragmentManager.fragments.filterIsInstance<NotCertifiedFragment>().firstOrNull() }
        waitFor("the states") { overview.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)?.text?.takeIf { it.isNotEmpty() } }
        overview.requireView().findViewById<View>(row).performClick()
        val view = waitFor("the page") { activity.supportFragmentManager.fragments.firstOrNull { page.isInstance(it) }?.view }
        view.findViewById<EditText>(number).setText("网约12345678")
        view.findViewById<View>(until).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_finish).performClick()
        assertFalse(view.findViewById<View>(submit).isClickable) // no photo yet
        view.findViewById<View>(photo).performClick()
        AppTestSupport.pickPhoto(activity, "licence.jpg")
        waitFor("the upload", 20_000) { view.findViewById<View>(submit).isClickable.takeIf { it } }
        view.findViewById<View>(submit).performClick()
        AppTestSupport.toast("提交成功")
        waitFor("the page to close") { activity.supportFragmentManager.fragments.none { page.isInstance(it) && it.isAdded }.takeIf { it } }
    }

    @Test
    fun rideHailingLicenceIsSaved() = fillAndSave(R.id.cl_ncf_online_car_hailing_license, OnlinecCarHailingLicenseFragment::class.java,
        R.id.et_ochlff_license_plate_number, R.id.tv_ochlff_until, R.id.iv_ochlff_front, R.id.btn_ochlff_submit)

    @Test
    fun transportCertificateIsSaved() = fillAndSave(R.id.cl_ncf_transport_certificate, TransportCertificateFragment::class.java,
        R.id.et_tcf_certificate_number, R.id.tv_tcf_valid_until, R.id.iv_tcf_front, R.id.btn_tcf_submit)
}
