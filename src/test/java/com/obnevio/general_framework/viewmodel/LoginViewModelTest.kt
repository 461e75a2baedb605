package com.obnevio.general_framework.viewmodel

import backend.Backend

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.util.SpUtil

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start's requests as the start screen makes them through LoginViewModel: the version check,
 * the token check, then the certification check that picks the home or the certification screen.
 */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    @Before
    fun setUp() = AppTestSupport.startBackend()

    @Test
    fun startChecksVersionTokenAndCertification() {
        val vm = LoginViewModel()
        vm.getAppVersion()
        val version = AppTestSupport.waitFor("the version check") { vm.appVersionSuccess.value }
        assertTrue(version.appVersionInfo.appFilename.isEmpty())

        vm.checkToken()
        assertEquals(110004, AppTestSupport.waitFor("the token refusal") { vm.checkTokenError.value }.errorCode)

        for (certified in listOf(false, true)) {
            val phone = if (certified) "13800000001" else "13800000002"
            Backend.addDriver(phone, "secret1", certified)
            SpUtil.saveValue("token", Backend.issueToken(phone))
            vm.checkTokenSuccess.value = null
            vm.checkToken()
            assertEquals(phone, AppTestSupport.waitFor("the driver") { vm.checkTokenSuccess.value }.driverPhone)
            vm.mHomeCertificateSuccess.value = null
            vm.getHomeCertificate()
            assertEquals(certified, AppTestSupport.waitFor("the certification") { vm.mHomeCertificateSuccess.value })
        }
    }

    @Test
    fun smsLoginRefusesAWrongCodeAndIssuesATokenForTheRightOne() {
        val vm = LoginViewModel()
        vm.getSMSVerifyCode("13800000003", 1)
        AppTestSupport.waitFor("the code to be sent") { vm.smSSuccess.value }
        val code = Backend.lastCode("13800000003")
        vm.login("13800000003", code.dropLast(1) + (code.last() - '0' + 1) % 10, "device")
        assertTrue(AppTestSupport.waitFor("the refusal") { vm.mLoginErrMsg.value }.errorMsg.isNotEmpty())
        vm.login("13800000003", code, "device")
        assertTrue(AppTestSupport.waitFor("the login") { vm.mLoginUser.value }.token.isNotEmpty())
    }
}
