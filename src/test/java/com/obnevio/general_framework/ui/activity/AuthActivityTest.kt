package com.obnevio.general_framework.ui.activity

import android.Manifest
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView

import backend.Backend

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.ui.fragment.authentication.FaceRecognitionFragment
import com.obnevio.general_framework.ui.fragment.authentication.IdCardInformationFragment
import com.obnevio.general_framework.ui.fragment.authentication.activity.FaceLivenessExpActivity
import com.obnevio.general_framework.ui.fragment.authentication.NotCertifiedFragment
import com.obnevio.general_framework.ui.fragment.authentication.WaitingForOnlineReviewFragment
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.driver.R

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * the certification overview that AuthActivity opens, its submit, the ID card page (photo, upload, OCR)
 * and the face page. Waits here (move it to src/test/java/.../ui/activity) until LoginFragment and CustomerServiceFragment build.
 */
@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {
    private val phone = "13900000008"
    private lateinit var token: String

    @Before
    fun setUp() {
        AppTestSupport.startBackend()
        Backend.addDriver(phone, "secret1", false)
        token = Backend.issueToken(phone)
        SpUtil.saveValue("token", token)
        SpUtil.saveValue("driverId", Backend.driver(phone).id)
    }

    /** A call made the way another device of the driver would, to arrange what is already saved. */
    private fun post(path: String, json: String, method: String = "POST") = (URL(System.getProperty("backend.url") + path).openConnection() as HttpURLConnection).run {
        requestMethod = method; doOutput = true
        setRequestProperty("token", token); setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(json.toByteArray()) }
        inputStream.use { it.readBytes() }
    }

    private fun overview(): NotCertifiedFragment {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val f = waitFor("the overview") { activity.supportFragmentManager.fragments.filterIsInstance<NotCertifiedFragment>().firstOrNull() }
        waitFor("the states") { f.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)?.text?.takeIf { it.isNotEmpty() } }
        return f
    }

    @Test
    fun submitIsRefusedUntilEveryItemIsSaved() {
        val f = overview()
        assertEquals("去上传", f.requireView().findViewById<TextView>(R.id.tv_ncf_id_card_information_status).text.toString())
        f.requireView().findViewById<View>(R.id.btn_ncf_submit).performClick()
        AppTestSupport.toast("请先完善身份证信息")
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theOverviewFillsAPhoneScreen() {
        val f = overview()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame to lay it out
        assertTrue(f.requireView().findViewById<View>(R.id.cl_ncf_id_card_information).height > 0)
    }

    @Test
    fun submitSendsSavedItemsToReview() {
        post("api/ocr/saveDriverIdcardInfo", """{"certificateFaceUrl":"/a.jpg","certificateBackUrl":"/b.jpg","idCardName":"张三","idCardNum":"110101199001010011"}""")
        post("credentials/driver/f.jpg", "jpeg", "PUT")
        post("api/ocr/saveFaceVerify", """{"faceUrl":"/f.jpg"}""")
        for (p in listOf("saveDrivingLicence", "saveTravelLicense", "saveDriverNetCarLicense", "saveVehicleTransCertificate")) post("api/ocr/$p", "{}")
        val f = overview()
        f.requireView().findViewById<View>(R.id.btn_ncf_submit).performClick()
        assertEquals(AuthSubmitSuccessActivity::class.java.name, AppTestSupport.nextStarted(f.requireActivity()).component?.className)
        waitFor("the waiting page") { f.requireActivity().supportFragmentManager.fragments.filterIsInstance<WaitingForOnlineReviewFragment>().firstOrNull() }
        // the user centre tells that the certificates are in review
        val centre = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        waitFor("the review state") { centre.findViewById<TextView>(R.id.tv_uf_car_license).text.toString().takeIf { it == "证件审核中..." } }
    }

    @Test
    fun capturedFaceIsUploadedAndSaved() {
        post("api/ocr/saveDriverIdcardInfo", """{"certificateFaceUrl":"/a.jpg","certificateBackUrl":"/b.jpg","idCardName":"张三","idCardNum":"110101199001010011"}""")
        val f = overview()
        val activity = f.requireActivity()
        assertEquals("去人脸识别", f.requireView().findViewById<TextView>(R.id.tv_ncf_id_card_information_status).text.toString())
        f.requireView().findViewById<View>(R.id.cl_ncf_id_card_information).performClick()
        val page = waitFor("the face page") { activity.supportFragmentManager.fragments.filterIsInstance<FaceRecognitionFragment>().firstOrNull()?.view }
        page.findViewById<View>(R.id.btn_frf_submit).performClick()
        val capture = AppTestSupport.nextStarted(activity)
        // the face the camera captures
        AppTestSupport.writeJpeg(File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "liveness.jpg").outputStream())
        val face = shadowOf(Robolectric.buildActivity(FaceLivenessExpActivity::class.java, capture).setup().get())
        shadowOf(activity).receiveResult(capture, face.resultCode, face.resultIntent)
        AppTestSupport.toast("身份信息补全成功", 20_000) // the uploaded face saved
        waitFor("the overview without the face step") { f.requireView().findViewById<TextView>(R.id.tv_ncf_id_card_information_status).text.toString().takeIf { it == "已上传" } }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun pickedIdCardPhotoIsUploadedAndRead() {
        val f = overview()
        val activity = f.requireActivity()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        f.requireView().findViewById<View>(R.id.cl_ncf_id_card_information).performClick()
        val page = waitFor("the ID card page") { activity.supportFragmentManager.fragments.filterIsInstance<IdCardInformationFragment>().firstOrNull()?.view }
        AppTestSupport.tap(page.findViewById(R.id.iv_icif_front)) // a finger on the front photo's slot at a phone's size
        AppTestSupport.pickPhoto(activity, "id.jpg") // the system picker's answer
        assertEquals("司机0008", waitFor("the recognised name", 20_000) { page.findViewById<EditText>(R.id.et_icif_name).text.toString().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun idCardWithoutPhotosIsRefused() {
        val f = overview()
        f.requireView().findViewById<View>(R.id.cl_ncf_id_card_information).performClick()
        val page = waitFor("the ID card page") { f.requireActivity().supportFragmentManager.fragments.filterIsInstance<IdCardInformationFragment>().firstOrNull()?.view }
        page.findViewById<View>(R.id.btn_icif_submit).performClick()
        AppTestSupport.toast("请上传身份证人像面照片")
    }
}
