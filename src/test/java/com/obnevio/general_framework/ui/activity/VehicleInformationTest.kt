package com.obnevio.general_framework.ui.activity

import android.Manifest
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView

import backend.Backend

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.ui.fragment.authentication.ChoseBrandDetailFragment
import com.obnevio.general_framework.ui.fragment.authentication.ChoseBrandFragment
import com.obnevio.general_framework.ui.fragment.authentication.NotCertifiedFragment
import com.obnevio.general_framework.ui.fragment.authentication.SelectCityFragment
import com.obnevio.general_framework.ui.fragment.authentication.SelectVehicleColorFragment
import com.obnevio.general_framework.ui.fragment.authentication.VehicleInformationFragment
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.driver.R

import java.net.HttpURLConnection
import java.net.URL

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * the vehicle page opened from the certification overview: travel licence photo read by OCR, the save, and the
 * brand and series, the colour and the city pickers it opens; the overview and, once reviewed, the user centre show the saved vehicle.
 */
@RunWith(RobolectricTestRunner::class)
class VehicleInformationTest {
    private val phone = "13900000038"
    private lateinit var token: String

    @Before
    fun setUp() {
        AppTestSupport.startBackend()
        Backend.addDriver(phone, "secret1", false)
        token = Backend.issueToken(phone)
        SpUtil.saveValue("token", token)
        SpUtil.saveValue("driverId", Backend.driver(phone).id)
    }

    private fun vehiclePage(): Pair<AuthActivity, View> {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val f = waitFor("the overview") { activity.supportFragmentManager.fragments.filterIsInstance<NotCertifiedFragment>().firstOrNull() }
        waitFor("the states") { f.view?.findViewById<TextView>(R.id.tv_ncf_id_card_information_status)?.text?.takeIf { it.isNotEmpty() } }
        f.requireView().findViewById<View>(R.id.cl_ncf_vehicle_information).performClick()
        return activity to waitFor("the vehicle page") { activity.supportFragmentManager.fragments.filterIsInstance<VehicleInformationFragment>().firstOrNull()?.view }
    }

    @Test
    fun travelLicencePhotoFillsTheForm() {
        val (activity, page) = vehiclePage()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        page.findViewById<View>(R.id.iv_vif_front).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dlitd_text6).performClick() // the example's confirm
        AppTestSupport.pickPhoto(activity, "travel.jpg")
        val plate = waitFor("the recognised plate", 20_000) { page.findViewById<EditText>(R.id.et_vif_plate_num).text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("京A" + String.format("%05d", Backend.driver(phone).id % 100000), plate)
        assertEquals("2020-05-01", page.findViewById<TextView>(R.id.tv_vif_date).text.toString())
    }

    @Test
    fun vehicleOnFileIsSavedAgain() {
        (URL(System.getProperty("backend.url") + "api/ocr/saveTravelLicense").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("token", token); setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"certificateUrl":"/t1.jpg","certificateBackUrl":"/t2.jpg","vehicleFaceUrl":"/v1.jpg","vehicleBackUrl":"/v2.jpg",
                "plateNum":"京A12345","owner":"张三","vehicleType":"小型轿车","vin":"LSVAM4187C2000001","engineNum":"E0001","registerDate":"2020-05-01",
                "vehicleBrandName":"大众","vehicleBrandId":1,"vehicleSeriesName":"朗逸","vehicleSeriesId":2,"vehicleColor":"白色","vehicleColorId":1,
                "vehcileCity":"北京市","cityId":"110100"}""".toByteArray()) }
            inputStream.use { it.readBytes() }
        }
        val (activity, page) = vehiclePage()
        waitFor("the vehicle on file") { page.findViewById<TextView>(R.id.tv_vif_city).text.toString().takeIf { it == "北京市" } }
        assertEquals("大众 朗逸", page.findViewById<TextView>(R.id.tv_vif_brand).text.toString())
        page.findViewById<EditText>(R.id.et_vif_plate_num).setText("沪B7G219")
        page.findViewById<View>(R.id.btn_vif_submit).performClick()
        AppTestSupport.toast("车辆信息提交成功")
        waitFor("the page to close") { activity.supportFragmentManager.fragments.none { it is VehicleInformationFragment && it.isAdded }.takeIf { it } }
        val overview = activity.supportFragmentManager.fragments.filterIsInstance<NotCertifiedFragment>().single().requireView()
        waitFor("the overview's vehicle line") { overview.findViewById<TextView>(R.id.tv_ncf_vehicle_information1).text.toString().takeIf { it == "沪B7G219 大众 朗逸 白色" } }
        // once the review passes, the user centre shows the vehicle as saved
        Backend.driver(phone).certified = true
        val centre = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        waitFor("the saved plate") { centre.findViewById<TextView>(R.id.tv_uf_car_license).text.toString().takeIf { it == "沪B7G219" } }
        assertEquals("大众 朗逸 | 白色", centre.findViewById<TextView>(R.id.tv_uf_car_type).text.toString())
    }

    /** The shown view of the page on top of the activity's stack that reads text, once its list has it (the first pinyin reading is slow). */
    private fun row(activity: AuthActivity, what: String, text: String): View = waitFor(what, 30_000) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        activity.supportFragmentManager.fragments.lastOrNull { it.isAdded && it.view != null }?.view?.let(::find)
    }

    private fun top(activity: AuthActivity) = activity.supportFragmentManager.fragments.last { it.isAdded }

    @Test
    fun pickedBrandAndSeriesAreWrittenBack() {
        val (activity, page) = vehiclePage()
        page.findViewById<View>(R.id.tv_vif_brand).performClick()
        waitFor("the brand list") { top(activity) as? ChoseBrandFragment }
        (row(activity, "the brand", "比亚迪").parent as View).performClick()
        waitFor("the series list") { top(activity) as? ChoseBrandDetailFragment }
        row(activity, "the series", "秦").performClick()
        waitFor("the vehicle page again") { page.findViewById<TextView>(R.id.tv_vif_brand).text.toString().takeIf { it == "比亚迪 秦" } }
        assertEquals(VehicleInformationFragment::class.java, top(activity).javaClass)
    }

    @Test
    fun pickedColourIsWrittenBack() {
        val (activity, page) = vehiclePage()
        page.findViewById<View>(R.id.tv_vif_color).performClick()
        waitFor("the colour list") { top(activity) as? SelectVehicleColorFragment }
        row(activity, "the colour", "黑色").performClick()
        waitFor("the vehicle page again") { page.findViewById<TextView>(R.id.tv_vif_color).text.toString().takeIf { it == "黑色" } }
    }

    @Test
    fun pickedCityIsWrittenBack() {
        val (activity, page) = vehiclePage()
        page.findViewById<View>(R.id.tv_vif_city).performClick()
        waitFor("the city list") { top(activity) as? SelectCityFragment }
        row(activity, "the city", "北京市").performClick()
        waitFor("the vehicle page again") { page.findViewById<TextView>(R.id.tv_vif_city).text.toString().takeIf { it == "北京市" } }
    }
}
