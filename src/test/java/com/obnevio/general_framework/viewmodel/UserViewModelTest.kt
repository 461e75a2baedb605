package com.obnevio.general_framework.viewmodel

import backend.Backend
import backend.UserArea

import com.obnevio.general_framework.AppTestSupport
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.obnevio.general_framework.util.SpUtil

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The user centre's requests as UserFragment and SettingFragment make them through UserViewModel:
 * the screens themselves still wait for other areas' classes.
 */
@RunWith(RobolectricTestRunner::class)
class UserViewModelTest {
    private val captain = "13700000001"
    private val member = "13700000002"

    @Before
    fun setUp() {
        AppTestSupport.startBackend()
        Backend.addDriver(captain, "pw", true)
        Backend.addDriver(member, "pw", false)
        UserArea.addFleet("星光", captain, "王经理", "13600001111", member)
    }

    @Test
    fun userInfoCarriesTheFleetRoleAndLogoutEndsTheSession() {
        SpUtil.saveValue("token", Backend.issueToken(member))
        val vm = UserViewModel()
        vm.getUserInfo()
        val info = waitFor("the user info") { vm.mDriverUserInfoSuccess.value }
        assertEquals(2, info.newFleetRole)
        assertEquals(-1, info.reviewStatus)
        vm.loginOut()
        waitFor("the logout") { vm.loginOutSuccess.value }
        vm.getUserInfo()
        assertEquals(110004, waitFor("the refusal") { vm.mDriverUserInfoError.value }.errorCode)
    }
}
