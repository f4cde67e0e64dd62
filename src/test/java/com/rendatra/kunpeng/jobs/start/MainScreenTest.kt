/*
 * Checks the main screen as the logged-in teacher, with each test starting from a fresh login and
 * a newly built MainActivity. The first test visits every tab and expects exactly one visible
 * fragment per tab, kept under the tag "tab" plus its index, then opens the scanner. The second
 * rebuilds the personal page's view twice and expects the profile subject's subscriber count not
 * to grow. The third checks the personal page's texts and links, then logs out and expects the
 * stored context and aliases to be cleared and the splash screen to route to login.
 */
package com.rendatra.kunpeng.jobs.start

import com.google.android.material.tabs.TabLayout
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.TestBackend
import com.rendatra.kunpeng.buz.MainActivity
import com.rendatra.kunpeng.buz.PrivatePolicyActivity
import com.rendatra.kunpeng.buz.SplashActivity
import com.rendatra.kunpeng.buz.login.LoginActivity
import com.rendatra.kunpeng.buz.message.MessageFragment
import com.rendatra.kunpeng.buz.personal.PersonalFragment
import com.rendatra.kunpeng.buz.scancode.ScannerActivity
import com.rendatra.kunpeng.buz.schedule.ScheduleListFragment
import com.rendatra.kunpeng.buz.train.TrainPlanFragment
import com.rendatra.kunpeng.buz.user.ChangePasswordActivity
import com.rendatra.kunpeng.support.store.DiskConfigStorage
import com.rendatra.kunpeng.support.token.GlobalContextManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J3 main screen, J15 messages tab, J13 personal page, as the logged-in teacher. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private lateinit var main: MainActivity

    @Before
    fun loggedIn() {
        TestBackend.attach()
        TestBackend.login()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun eachTabShowsItsPageMessagesIncludedAndScanOpensTheScanner() {
        val tabs = main.requireViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("日程", "培训", "消息", "我的"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pages = listOf(ScheduleListFragment::class.java, TrainPlanFragment::class.java, MessageFragment::class.java, PersonalFragment::class.java)
        // Visiting 1, 2, 3 and then 0 creates every tab's fragment once and ends back on the first
        // tab.
        for (position in listOf(1, 2, 3, 0)) {
            tabs.getTabAt(position)!!.view.performClick()
            // Exactly one fragment may be visible, and it must be the page class for the clicked
            // position.
            TestBackend.await { main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass } == listOf(pages[position]) }
            assertTrue(main.supportFragmentManager.findFragmentByTag("tab$position")!!.requireView().isShown)
        }
        // All four tab fragments are kept after being shown, none added twice.
        assertEquals(4, main.supportFragmentManager.fragments.size)

        main.click("扫一扫")
        assertEquals(ScannerActivity::class.java.name, main.awaitStarted().component!!.className)
    }

    @Test
    fun thePersonalViewMadeAgainKeepsOneProfileSubscription() {
        main.requireViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.view.performClick()
        TestBackend.await { main.texts().contains("张老师") }
        val profile = GlobalContextManager.getInstance().globalMyProfileSubject
        val listening = { TestBackend.subscribers(profile) }
        // Baseline taken once the personal view exists and shows the profile name.
        val before = listening()
        val page = main.supportFragmentManager.findFragmentByTag("tab3")!!
        // The fragment kept and its view made again twice, as on return from the back stack.
        repeat(2) {
            // commitNow applies each step at once: detach destroys the fragment's view and attach
            // builds a new one.
            main.supportFragmentManager.beginTransaction().detach(page).commitNow()
            main.supportFragmentManager.beginTransaction().attach(page).commitNow()
        }
        TestBackend.await { main.texts().contains("张老师") }
        // An equal count means each rebuilt view does not keep a subscription from the previous
        // view alongside its own.
        assertEquals(before, listening())
    }

    @Test
    fun personalPageShowsUserAndVersionOpensItsScreensAndLogsOut() {
        main.requireViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.view.performClick()
        TestBackend.await { main.texts().containsAll(listOf("张老师", "V1.0.10")) }

        main.click("修改密码")
        assertEquals(ChangePasswordActivity::class.java.name, main.awaitStarted().component!!.className)
        main.click("隐私政策")
        val policy = Robolectric.buildActivity(PrivatePolicyActivity::class.java, main.awaitStarted()).setup().get()
        assertTrue(policy.texts().containsAll(listOf("隐私政策", policy.getString(R.string.app_private_policy_content))))

        val token = GlobalContextManager.getInstance().globalTokenSubject.value!!.accessToken
        // Waits until the persisted global context holds the same access token as memory under
        // appToken.
        TestBackend.await { (DiskConfigStorage.shared.syncGet("global_context")?.get("appToken") as? Map<*, *>)?.get("access_token") == token }
        assertEquals("10001", aliases())
        main.click("退出登录")
        // Logout clears the stored context at once, so no wait is needed here.
        assertNull(DiskConfigStorage.shared.syncGet("global_context"))
        assertEquals("", aliases())
        assertTrue(main.isFinishing)
        // The splash screen is built from the intent logout started, and with no stored context it
        // goes on to login.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, main.awaitStarted()).setup().get()
        assertEquals(LoginActivity::class.java.name, splash.awaitStarted().component!!.className)
    }
}
