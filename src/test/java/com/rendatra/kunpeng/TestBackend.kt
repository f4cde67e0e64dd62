package com.rendatra.kunpeng

import android.os.Looper
import com.google.gson.Gson
import com.rendatra.kunpeng.backend.KunpengBackend
import com.rendatra.kunpeng.rpc.auth.dto.UserName
import com.rendatra.kunpeng.support.cache.AppCache
import com.rendatra.kunpeng.support.config.KunpengConfig
import com.rendatra.kunpeng.support.store.DiskConfigStorage
import com.rendatra.kunpeng.support.token.GlobalContextManager
import com.rendatra.kunpeng.support.token.GlobalContextManager.AuthStatus
import com.rendatra.kunpeng.support.token.GlobalContextManager.Companion.AppToken
import com.rendatra.kunpeng.support.token.GlobalContextManager.Companion.GlobalContext
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Joins tests to the replacement backend in stubs/ (KunpengBackend): starts it once per test JVM,
 * reseeds it and points the app at it through its settings ("host", "ossEndpoint"). Call [attach]
 * in @Before (KunpengApplication.onCreate has loaded the config by then); [await] idles the paused
 * main looper until a condition holds; [login] logs in as the app does.
 */
object TestBackend {
    /** The demo user 张老师 (id 10001), also the teacher of the seeded class courses. */
    const val PHONE = "13800000001"
    const val PASSWORD = "kunpeng123"

    /**
     * Started on first use and kept for the whole test JVM; reset reseeds it for each test.
     */
    val server: KunpengBackend by lazy { KunpengBackend.start(0) }

    fun attach(): KunpengBackend {
        server.reset()
        // Material's SnackbarManager outlives a test, and the timeout that would end a message an
        // earlier test showed died with that test's looper: start each test with no message on.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        // Set on every attach, since the config outlives a test; HttpClient reads "host" on every
        // request.
        KunpengConfig.latest.set("host", server.url(), false)
        KunpengConfig.latest.set("ossEndpoint", server.url(), false)
        // The app's start (KunpengApplication.onCreate) may be restoring a session an earlier test
        // left on disk; that ends in one emission of the restored context: let it land first.
        val manager = GlobalContextManager.getInstance()
        // Taken before waiting: the restored context is a new object, so an identity check shows
        // it has landed.
        val started = manager.globalContextSubject.value
        // Waits only when a session is saved. With none, no emission comes, and waiting would fail
        // after 30 seconds.
        if (!(savedAccessToken() as? String).isNullOrEmpty()) await(30) { manager.globalContextSubject.value !== started }
        return server
    }

    fun await(seconds: Int = 10, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            // fail throws, which ends the loop.
            if (System.currentTimeMillis() > deadline) fail("not reached within $seconds s")
            // The looper's clock moves on with the wait, so animations and timeouts run as on a device.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // A real sleep as well, so work on other threads, such as network replies, can arrive.
            Thread.sleep(10)
        }
    }

    /** How many observers [subject] has now (its own count, which it keeps private). */
    fun subscribers(subject: BehaviorSubject<*>): Int =
        BehaviorSubject::class.java.getDeclaredMethod("subscriberCount").apply { isAccessible = true }.invoke(subject) as Int

    /**
     * Logs in through GlobalContextManager.auth as LoginViewModel does (after a logout if a session
     * is on, so the profile, organization and IM account are fetched again) and waits for them.
     */
    fun login(phone: String = PHONE, password: String = PASSWORD): GlobalContextManager {
        val manager = GlobalContextManager.getInstance()
        // The logout is pushed straight into the status subject so the per-session fetches run
        // again on login.
        if (manager.authStatusSubject.value == AuthStatus.LOGIN) manager.authStatusSubject.onNext(AuthStatus.LOGOUT)
        // Taken before auth, so the check compares against the values held before this login.
        val settled = loginSettled()
        var token: GlobalContextManager.Companion.AppToken? = null
        var error: Throwable? = null
        // Results are only recorded here; await below checks them on the test thread.
        manager.auth(UserName(UserName.LoginType.PHONE, phone), password).subscribe({ token = it }, { error = it })
        await {
            // A login error fails at once rather than waiting for the timeout.
            error?.let { throw AssertionError("login failed", it) }
            token != null && settled()
        }
        return manager
    }

    /**
     * Taken before a login: the returned check holds once the login's profile, organization and
     * IM account requests have all answered, so none is still in flight when the test ends (their
     * pipelines live as long as the test JVM).
     */
    fun loginSettled(): () -> Boolean {
        val manager = GlobalContextManager.getInstance()
        val profile = manager.globalMyProfileSubject.value
        val organization = manager.organizationContextSubject.value
        // Cleared, so a non-empty account shows that this login's IM fetch answered.
        AppCache.userAccount = ""
        return {
            // Identity checks: each answered fetch puts in a new object.
            manager.globalMyProfileSubject.value !== profile && manager.organizationContextSubject.value !== organization &&
                AppCache.userAccount.isNotEmpty()
        }
    }

    /** The access token of the session saved on disk, as the app's start restores it. */
    fun savedAccessToken(): Any? =
        (DiskConfigStorage.shared.syncGet("global_context")?.get("appToken") as? Map<*, *>)?.get("access_token")

    /** Saves a session on disk as the app leaves it, for the app's restore to find. */
    fun saveSession(accessToken: String, refreshToken: String?) {
        // Only the token pair is set; every other field keeps its default.
        val saved = GlobalContext().apply { appToken = AppToken().also { it.accessToken = accessToken; it.refreshToken = refreshToken } }
        DiskConfigStorage.shared.write(Gson().toJson(saved), DiskConfigStorage.shared.keyOf("global_context"))
    }
}
