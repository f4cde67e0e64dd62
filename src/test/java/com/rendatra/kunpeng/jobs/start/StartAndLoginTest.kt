/*
 * Robolectric tests that drive the start, login and store-selection screens against TestBackend,
 * and check which activity each screen starts next and what the server and SDK singletons
 * recorded. The shared GlobalContextManager keeps auth state between tests, so setup empties the
 * stored global context and reinitializes the manager before each test. launchWithSaved puts a
 * session on disk, restores it and opens the splash through the launcher intent, then returns the
 * class name of the activity the splash starts. Login, token refresh and saving to disk all finish
 * asynchronously, so checks poll with TestBackend.await.
 */
package com.rendatra.kunpeng.jobs.start

import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.sdk.android.man.MANServiceProvider
import com.netease.nim.uikit.api.NimUIKit
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.TestBackend
import com.rendatra.kunpeng.buz.MainActivity
import com.rendatra.kunpeng.buz.SplashActivity
import com.rendatra.kunpeng.buz.login.LoginActivity
import com.rendatra.kunpeng.buz.login.SelectStoreActivity
import com.rendatra.kunpeng.jobs.SeenOnScreen.visibleTexts
import com.rendatra.kunpeng.support.store.DiskConfigStorage
import com.rendatra.kunpeng.support.token.GlobalContextManager
import com.rendatra.kunpeng.support.token.GlobalContextManager.AuthStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J1 start with a saved session, J2 log in, J16 select store. */
@RunWith(RobolectricTestRunner::class)
class StartAndLoginTest {

    /**
     * A process-wide instance that every test shares, which is why each test begins by resetting
     * it.
     */
    private val manager = GlobalContextManager.getInstance()

    /** Starts logged out, as after a fresh install (an earlier test may have left a session). */
    @Before
    fun loggedOut() {
        // The order matters: attach the backend, drop the saved "global_context", then initialize.
        // If the entry were not cleared, initialize would restore the session an earlier test left
        // behind.
        TestBackend.attach()
        DiskConfigStorage.shared.clearCache(arrayOf("global_context"))
        manager.initialize()
    }

    @Test
    fun launcherOpensMainWithSavedSessionRefreshesExpiredTokenElseLogin() {
        // Waits until the token is on disk, so the launch below restores this session.
        val token = TestBackend.login().globalTokenSubject.value!!
        TestBackend.await { TestBackend.savedAccessToken() == token.accessToken }
        assertEquals(MainActivity::class.java.name, launchWithSaved(token.accessToken!!, token.refreshToken, loggingIn = true))

        // The server rejects the saved token (401): the refresh token gets a new one.
        assertEquals(MainActivity::class.java.name, launchWithSaved("expired-token", token.refreshToken, loggingIn = true))
        // A refreshed token ends up both in the manager and on disk. Waiting for the two to match
        // makes sure the refresh has finished before the token is read.
        TestBackend.await { TestBackend.savedAccessToken() == manager.globalTokenSubject.value!!.accessToken }
        val refreshed = TestBackend.savedAccessToken() as String
        assertNotEquals("expired-token", refreshed)
        // Checking the refreshed token against the server, and getting 200, shows the new token is
        // valid there and is not only stored locally.
        assertEquals(200, manager.authService.checkToken(refreshed).blockingGet().code())

        // Without a refresh token the rejected session cannot recover, so the launch goes to
        // login. No login settles in that case, so loggingIn is false, and the saved token is then
        // cleared.
        assertEquals(LoginActivity::class.java.name, launchWithSaved("expired-token", null, loggingIn = false))
        TestBackend.await { TestBackend.savedAccessToken() == null }
    }

    @Test
    fun phoneAndRightPasswordOpenMainAndSignInToImPushAndAnalytics() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // loginSettled is called before the click, so the check it returns applies to the login
        // that follows.
        val settled = TestBackend.loginSettled()
        login.logIn("13800000002", "student123")
        assertEquals(MainActivity::class.java.name, login.awaitStarted().component!!.className)
        // The test waits for two things: the backend's settled check and the expected text shown
        // on the login screen.
        TestBackend.await { settled() && "登录成功" in login.texts() }
        assertTrue(login.isFinishing)
        // The IM account, push alias and analytics id all come from the same user id, 10002.
        assertEquals("kp10002", NimUIKit.getAccount())
        assertEquals("10002", aliases())
        val analytics = MANServiceProvider.getService().getMANAnalytics()
        assertEquals("李小明" to "10002", analytics.userNick to analytics.userId)
    }

    @Test
    fun wrongPasswordStaysEmptyOrShortAccountSendsNothing() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Records the current number of token requests, so the test can later count only the
        // requests made here.
        val tokenCalls = TestBackend.server.calls("POST /oauth/token")
        // Empty fields, then a 10-digit account that is one digit short of the 11-digit phone. A
        // null logining shows the view model never began a login for either.
        login.logIn("", "")
        login.logIn("1380000000", TestBackend.PASSWORD)
        assertNull(login.mLoginVM.logining.value)

        login.logIn(TestBackend.PHONE, "wrong-password")
        TestBackend.await { "用户名或者密码错误" in login.texts() }
        // Exactly one more token request is expected, from the wrong password. The two earlier
        // attempts sent none.
        assertEquals(tokenCalls + 1, TestBackend.server.calls("POST /oauth/token"))
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(login.isFinishing)
    }

    @Test
    fun selectStoreListsThreeStoresAndReturnsTheTappedOne() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val select = Robolectric.buildActivity(SelectStoreActivity::class.java, SelectStoreActivity.newIntent(login)).setup().get()
        // Runs the work queued on the main thread, such as filling the list, before the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = select.requireViewById<RecyclerView>(R.id.rcv_store_list)
        assertEquals(listOf("上海环球中心店", "北京国贸店", "深圳世界之窗店"), visibleTexts(list))
        // Position 1 is the second store, so the result must name that store.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(select.isFinishing)
        assertEquals(SelectStoreActivity.SELECT_STORE_RESULT_CODE, shadowOf(select).resultCode)
        assertEquals("北京国贸店", shadowOf(select).resultIntent.getStringExtra("storeName"))
    }

    /** Types into the two fields (bound to loginVM.username/password) and presses the login button. */
    private fun LoginActivity.logIn(account: String, password: String) {
        // Setting the text of these fields changes the bound view-model values. The click then
        // finds the button by its visible label.
        requireViewById<EditText>(R.id.met_account).setText(account)
        requireViewById<EditText>(R.id.met_password).setText(password)
        click("登录")
    }

    /** Leaves a saved session as the app does, then starts the app afresh: restore, then the launcher. */
    private fun launchWithSaved(accessToken: String, refreshToken: String?, loggingIn: Boolean): String {
        TestBackend.saveSession(accessToken, refreshToken)
        // Sets the status back to LOADING, so the status the splash sees comes from this restore
        // and not from the previous launch in the same test.
        manager.authStatusSubject.onNext(AuthStatus.LOADING)
        val settled = TestBackend.loginSettled()
        manager.initialize()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val next = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get().awaitStarted()
        // Waits for the login to settle only when a login is expected. Otherwise the check would
        // never become true.
        if (loggingIn) TestBackend.await { settled() }
        return next.component!!.className
    }
}
