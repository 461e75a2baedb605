package com.obnevio.general_framework.ui.activity

import android.Manifest
import android.view.View
import android.widget.TextView

import backend.Backend

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.ui.fragment.authentication.UploadOnlineVaccinationCertificateFragment
import com.obnevio.general_framework.ui.fragment.authentication.UploadPaperVaccinationCertificateFragment
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.driver.R

import java.net.HttpURLConnection
import java.net.URL

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * the vaccination proof, chosen in the user centre's dialog, as an online screenshot or a paper certificate;
 * once saved the user centre shows it in review and opens its own page again.
 */
@RunWith(RobolectricTestRunner::class)
class VaccinationTest {
    private val phone = "13900000058"

    @Before
    fun setUp() {
        AppTestSupport.signIn(phone)
        SpUtil.saveValue("driverId", Backend.driver(phone).id)
    }

    /** In the user centre, taps the vaccination row once the proof is known to be missing and chooses a way: the activity, the row and the upload page's view. */
    private fun openUpload(way: Int, page: Class<*>): Triple<UserActivity, TextView, View> {
        val activity = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val row = waitFor("the proof's state") { activity.findViewById<TextView>(R.id.tv_uf_vaccines)?.takeIf { it.text.toString() == "新冠疫苗接种\n尚未上传凭证" } }
        row.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(way).performClick()
        return Triple(activity, row, waitFor("the upload page") { activity.supportFragmentManager.fragments.firstOrNull { page.isInstance(it) }?.view })
    }

    /** Opens the way's upload page, uploads a picture and saves. */
    private fun upload(way: Int, page: Class<*>, photo: Int, submit: Int) {
        val (activity, row, view) = openUpload(way, page)
        waitFor("the empty proof") { view.findViewById<View>(submit).isEnabled.takeIf { !it } }
        view.findViewById<View>(photo).performClick()
        AppTestSupport.pickPhoto(activity, "proof.jpg")
        waitFor("the upload", 20_000) { view.findViewById<View>(submit).isEnabled.takeIf { it } }
        view.findViewById<View>(submit).performClick()
        AppTestSupport.toast("提交成功")
        waitFor("the page to close") { activity.supportFragmentManager.fragments.none { page.isInstance(it) && it.isAdded }.takeIf { it } }
        waitFor("the proof in review") { row.takeIf { it.text.toString() == "新冠疫苗接种\n凭证审核中…" } }
        Thread.sleep(1100) // the row takes one tap a second
        row.performClick()
        val again = waitFor("the proof's page") { activity.supportFragmentManager.fragments.firstOrNull { page.isInstance(it) && it.isResumed }?.view }
        waitFor("its state") { again.findViewById<TextView>(R.id.tv_common_title).text.toString().takeIf { it == "接种凭证审核中" } }
    }

    @Test
    fun onlineScreenshotIsSaved() = upload(R.id.tv_vd_online_screenshot, UploadOnlineVaccinationCertificateFragment::class.java, R.id.iv_uovcf_front, R.id.btn_uovcf_submit)

    @Test
    fun paperCertificateIsSaved() = upload(R.id.tv_vd_paper_voucher, UploadPaperVaccinationCertificateFragment::class.java, R.id.iv_upvcf_front, R.id.btn_upvcf_submit)

    /** The sub page picked before the front's upload ends: once saved, each page keeps its own picture. */
    @Test
    fun paperPagesPickedOneAfterTheOtherKeepTheirOwnPictures() {
        val (activity, row, view) = openUpload(R.id.tv_vd_paper_voucher, UploadPaperVaccinationCertificateFragment::class.java)
        view.findViewById<View>(R.id.iv_upvcf_front).performClick()
        AppTestSupport.pickPhoto(activity, "front.jpg")
        waitFor("the front's upload to start") { view.findViewById<TextView>(R.id.tv_upvcf_front_desc).text.toString().takeIf { it == "点击可重新拍摄上传" } }
        Thread.sleep(5) // the sub page's file is named by another millisecond
        view.findViewById<View>(R.id.iv_upvcf_subpage).performClick()
        AppTestSupport.pickPhoto(activity, "subpage.jpg")
        waitFor("the uploads", 20_000) { view.findViewById<View>(R.id.btn_upvcf_submit).isEnabled.takeIf { it } }
        AppTestSupport.settleAnswers() // the other upload too
        view.findViewById<View>(R.id.btn_upvcf_submit).performClick()
        AppTestSupport.toast("提交成功")
        waitFor("the proof in review") { row.takeIf { it.text.toString() == "新冠疫苗接种\n凭证审核中…" } }
        val saved = (URL(System.getProperty("backend.url") + "api/vaccination/getVaccinationProofInfo").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("token", SpUtil.getString("token", "")) }.inputStream.use { JSONObject(String(it.readBytes())).getJSONObject("data") }
        val pages = listOf(saved.optString("paperyVoucherOneUrl"), saved.optString("paperyVoucherTwoUrl"))
        assertEquals(listOf(true, true), pages.map { it.endsWith(".jpg") })
        assertNotEquals(pages[0], pages[1])
    }
}
