package com.rendatra.kunpeng

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.rendatra.kunpeng.buz.login.LoginActivity
import com.rendatra.kunpeng.jobs.SeenOnScreen.visibleTexts
import com.rendatra.kunpeng.support.store.DiskConfigStorage
import com.rendatra.kunpeng.support.token.GlobalContextManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the replacement backend, then the app as Android does (KunpengApplication, then the
 * launcher activity) with no saved session; prints the first screen's texts and saves it to
 * target/launch.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLaunchTest {

    @Test
    fun launcherWithoutSessionShowsLogin() {
        println("BACKEND ${TestBackend.attach().url()}")
        // No saved session, as after a fresh install: drop one an earlier test in this JVM may have
        // left, then restore as the app's start does (the app's singletons outlive a test).
        DiskConfigStorage.shared.clearCache(arrayOf("global_context"))
        GlobalContextManager.getInstance().initialize()
        val app = RuntimeEnvironment.getApplication()
        // The launcher activity is taken from the manifest rather than named, so the test follows
        // whatever activity is declared.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        var next: Intent? = null
        // Wall-clock limit: the paused main looper is idled until the splash starts its next
        // activity, or until 10 seconds pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(splash).nextStartedActivity
        }
        // If the deadline passed, next is null and this assertion fails.
        assertEquals(LoginActivity::class.java.name, next?.component?.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        // Lets posted work such as layout run before the texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = login.window.decorView
        val texts = visibleTexts(root)
        println("FIRST SCREEN ${login.javaClass.simpleName}: $texts")
        // The message lists every text that was seen, so a failure shows what appeared instead.
        assertTrue(texts.toString(), texts.containsAll(listOf("手机号登录", "请输入手机号", "请输入密码", "登录")))

        // At least 1 × 1, because createBitmap rejects a zero width or height, which a root that
        // was never laid out would have.
        val shot = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        // Relative to the working directory; the target folder must already exist.
        File("target/launch.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREENSHOT target/launch.png ${root.width}x${root.height}")
    }

}
