/*
 * Robolectric tests of the GlobalContextManager singleton against TestBackend. They cover password
 * login, profile and organization loading, restoring a saved session through initialize, refresh
 * on 401, logout when the refresh fails, and password change. State is read from the manager's
 * subjects (auth status, token, context, organization, profile). Organization loading and disk
 * saves happen later, so those checks poll. No test clears the stored session, so each test logs
 * in first.
 */
package com.rendatra.kunpeng.support.token

import com.rendatra.kunpeng.TestBackend
import com.rendatra.kunpeng.rpc.auth.dto.ChangePasswordRequest
import com.rendatra.kunpeng.rpc.auth.dto.ChangePasswordResult
import com.rendatra.kunpeng.rpc.auth.dto.UserName
import com.rendatra.kunpeng.support.token.GlobalContextManager.AuthStatus
import com.rendatra.kunpeng.support.token.GlobalContextManager.Companion.AppToken
import com.rendatra.kunpeng.support.token.GlobalContextManager.Companion.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GlobalContextManagerTest {

    private val manager = GlobalContextManager.getInstance()

    @Before
    fun attach() {
        TestBackend.attach()
    }

    @Test
    fun rightPasswordLogsInAndLoadsProfileAndOrganizationWrongOneFails() {
        TestBackend.login()
        // These are checked without waiting, so they are expected to be set once TestBackend.login
        // returns. The organization is polled because it arrives later.
        assertEquals(AuthStatus.LOGIN, manager.authStatusSubject.value)
        assertEquals("张老师", manager.globalMyProfileSubject.value!!.name)
        TestBackend.await { manager.organizationContextSubject.value?.organizationId == 501L }

        var error: Throwable? = null
        // A wrong password must reach onError.
        manager.auth(UserName(UserName.LoginType.PHONE, TestBackend.PHONE), "wrong-password").subscribe({}, { error = it })
        TestBackend.await { error != null }
    }

    @Test
    fun savedTokenIsRestoredAndOn401Refreshed() {
        val first = TestBackend.login().globalTokenSubject.value!!
        TestBackend.await { TestBackend.savedAccessToken() == first.accessToken }
        // A second login replaces the saved token, so the restore below must use what is on disk
        // and not what is in memory.
        val second = TestBackend.login().globalTokenSubject.value!!.accessToken
        TestBackend.await { TestBackend.savedAccessToken() == second }

        restart(first.accessToken!!, first.refreshToken)
        // The first token must be both restored in memory and saved on disk again.
        TestBackend.await { manager.globalTokenSubject.value!!.accessToken == first.accessToken && TestBackend.savedAccessToken() == first.accessToken }
        assertEquals(AuthStatus.LOGIN, manager.authStatusSubject.value)

        restart("rejected-token", first.refreshToken)
        // A rejected token is followed by a refresh. The test waits until the token is neither the
        // old one nor the rejected one.
        TestBackend.await { manager.globalTokenSubject.value!!.accessToken !in listOf(first.accessToken, "rejected-token") }
        val refreshed = manager.globalTokenSubject.value!!.accessToken!!
        // The refreshed token also differs from the second login's token, so it is a new one.
        assertNotEquals(second, refreshed)
        assertEquals(200, manager.authService.checkToken(refreshed).blockingGet().code())
        assertEquals(AuthStatus.LOGIN, manager.authStatusSubject.value)
    }

    @Test
    fun aSavedTokenRejectedWithAFailedRefreshLogsOut() {
        val token = TestBackend.login().globalTokenSubject.value!!.accessToken
        TestBackend.await { TestBackend.savedAccessToken() == token }
        // The server rejects the unknown refresh token, so the session ends: status LOGOUT and no
        // saved token.
        restart("rejected-token", "unknown-refresh-token")
        TestBackend.await { manager.authStatusSubject.value == AuthStatus.LOGOUT && TestBackend.savedAccessToken() == null }
    }

    @Test
    fun aLoginAfterRequestsRejectedWith401StillLoadsProfileOrganizationAndImAccount() {
        TestBackend.login()
        // Records the organization object and the call counts, so the test can detect reloads.
        val organization = manager.organizationContextSubject.value
        val profileCalls = TestBackend.server.calls("GET /api/my/profile")
        val imCalls = TestBackend.server.calls("GET /api/im/my")
        manager.authStatusSubject.onNext(AuthStatus.LOGOUT)
        // A context with a rejected token makes the manager reload profile, organization and IM
        // account, and the server answers each with 401.
        manager.globalContextSubject.onNext(GlobalContext().apply { appToken = AppToken().apply { accessToken = "rejected-token" } })
        TestBackend.await {
            // `!==` compares identity, so a newly loaded organization counts even if its fields
            // are equal.
            manager.organizationContextSubject.value !== organization &&
                TestBackend.server.calls("GET /api/my/profile") > profileCalls && TestBackend.server.calls("GET /api/im/my") > imCalls
        }
        // Gives the rejected requests time to finish before the login.
        Thread.sleep(300)
        TestBackend.login()
        assertEquals(501L, manager.organizationContextSubject.value!!.organizationId)
    }

    @Test
    fun changePasswordChecksTheOldPassword() {
        // Uses a different account from the default, since this test changes its password.
        TestBackend.login("13800000003", "student123")
        // The wrong old password is refused with false. The right one succeeds, and the new
        // password then logs in.
        assertEquals(false to "原密码错误", changePassword("wrong-password", "new-password"))
        assertEquals(true to "修改密码成功", changePassword("student123", "new-password"))
        TestBackend.login("13800000003", "new-password")
    }

    private fun changePassword(old: String, new: String): Pair<Boolean, String?> {
        var result: ChangePasswordResult? = null
        manager.changePassword(ChangePasswordRequest().apply { oldPassword = old; newPassword = new })
            .take(1).subscribe { result = it }
        TestBackend.await { result != null }
        return result!!.result to result!!.message
    }

    /** Saves a session as the app leaves it on disk, then starts the app's restore. */
    private fun restart(accessToken: String, refreshToken: String?) {
        TestBackend.saveSession(accessToken, refreshToken)
        manager.initialize()
    }
}
