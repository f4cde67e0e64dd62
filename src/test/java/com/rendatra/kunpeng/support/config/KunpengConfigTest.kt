package com.rendatra.kunpeng.support.config

import com.rendatra.kunpeng.KunpengApplication
import com.rendatra.kunpeng.support.store.DiskConfigStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KunpengConfigTest {

    @Test
    fun localOverrideIsAppliedOverTheBundledConfigOnTheNextLoad() {
        val first = KunpengConfig.latest
        assertEquals("kunpeng-android", first.appKey.clientId)
        assertNotNull("the app sets a uniqueId at start", first.uniqueId)

        first.set("host", "http://127.0.0.1:1")
        val deadline = System.currentTimeMillis() + 5000
        while (DiskConfigStorage().syncGet("app.json")?.get("host") == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }

        val second = KunpengConfig.load(KunpengApplication.CONFIG_PATH)
        assertEquals("http://127.0.0.1:1", second["host"])
        assertEquals(first.uniqueId, second.uniqueId)
        assertEquals("kunpeng-oss-app", second.oss!!["appId"])
    }
}
