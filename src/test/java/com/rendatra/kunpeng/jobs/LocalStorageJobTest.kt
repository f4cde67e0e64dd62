/*
 * Runs under Robolectric against the test backend. It checks that KeyObjMapper writes an object as
 * one JSON row of the Room cache table and deletes that row on null. It also checks that a login
 * fills AppCache.userAccount and that the logout entry empties it.
 */
package com.rendatra.kunpeng.jobs

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.TestBackend
import com.rendatra.kunpeng.buz.MainActivity
import com.rendatra.kunpeng.jobs.SeenOnScreen.viewWithText
import com.rendatra.kunpeng.rpc.im.dto.UserAccount
import com.rendatra.kunpeng.rpc.train.dto.TrainCoursesVO
import com.rendatra.kunpeng.support.cache.AppCache
import com.rendatra.kunpeng.support.cache.KeyObjMapper
import com.rendatra.kunpeng.support.tools.db.DbHelper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J18: the Room-backed object cache, and the IM account AppCache keeps for a session. */
@RunWith(RobolectricTestRunner::class)
class LocalStorageJobTest {

    @Before
    fun attach() {
        TestBackend.attach()
    }

    @Test
    fun keyObjMapperStoresAnObjectInRoomAndNullRemovesIt() {
        // single() also fails unless exactly one row holds this key.
        KeyObjMapper["course"] = TrainCoursesVO().apply { id = "course-1"; name = "门店陈列" }
        val stored = Gson().fromJson(stored("course").single(), TrainCoursesVO::class.java)
        assertEquals(listOf("course-1", "门店陈列"), listOf(stored.id, stored.name))

        // Assigning null removes the row rather than keeping an empty value.
        KeyObjMapper["course"] = null
        assertEquals(emptyList<String>(), stored("course"))
    }

    @Test
    fun appCacheHoldsTheImAccountUntilLogout() {
        TestBackend.login()
        // The IM account is stored as JSON; kp10001 is the demo user's account id.
        assertEquals("kp10001", Gson().fromJson(AppCache.userAccount, UserAccount::class.java).accid)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab index 3 holds the logout entry; the await lets that entry appear before the click.
        main.requireViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        TestBackend.await { viewWithText(main.window.decorView, "退出登录") != null }
        viewWithText(main.window.decorView, "退出登录")!!.performClick()
        assertEquals("", AppCache.userAccount)
    }

    /**
     * Reads the table with raw SQL, not through KeyObjMapper, so the test sees what was written;
     * the cursor is read to its end and then closed.
     */
    private fun stored(key: String): List<String> =
        DbHelper.instance().openHelper.readableDatabase
            .query("select value from key_value_cache_table where `key` = ?", arrayOf(key)).use { rows ->
                generateSequence { if (rows.moveToNext()) rows.getString(0) else null }.toList()
            }
}
