/*
 * Robolectric tests of KunpengConfig. latest is the config loaded at app start. Setting a key or
 * field on it writes an override to app.json in DiskConfigStorage in the background. load(path)
 * then applies that override over the bundled config. The tests poll the disk every 20 ms, for up
 * to 5 s, until the write shows up.
 */
package com.rendatra.kunpeng.support.config

import com.rendatra.kunpeng.KunpengApplication
import com.rendatra.kunpeng.support.store.DiskConfigStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class KunpengConfigTest {

    @Test
    fun localOverrideIsAppliedOverTheBundledConfigOnTheNextLoad() {
        val first = KunpengConfig.latest
        assertEquals("kunpeng-android", first.appKey.clientId)
        assertNotNull("the app sets a uniqueId at start", first.uniqueId)

        // Any host string works here, since the test only checks that the value survives a reload.
        first.set("host", "http://127.0.0.1:1")
        val deadline = System.currentTimeMillis() + 5000
        while (DiskConfigStorage().syncGet("app.json")?.get("host") == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }

        val second = KunpengConfig.load(KunpengApplication.CONFIG_PATH)
        assertEquals("http://127.0.0.1:1", second["host"])
        // Values that are not overridden, such as the bundled oss appId, still come through, and
        // so does the uniqueId set at start.
        assertEquals(first.uniqueId, second.uniqueId)
        assertEquals("kunpeng-oss-app", second.oss!!["appId"])
    }

    @Test
    fun aRemovedOverrideStaysRemovedOnTheNextLoad() {
        val first = KunpengConfig.latest
        assertNotNull(first.uniqueId)
        // Setting the field to null removes the key from the override.
        first.uniqueId = null
        val deadline = System.currentTimeMillis() + 5000
        // `!= false` keeps waiting while the file is still missing (null) or still holds the key.
        while (DiskConfigStorage().syncGet("app.json")?.containsKey("uniqueId") != false && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertNull(KunpengConfig.load(KunpengApplication.CONFIG_PATH).uniqueId)
    }

    @Test
    fun aMissingConfigAssetGivesAnEmptyConfig() {
        // A missing asset does not throw. It gives defaults: no host, and development off.
        val config = KunpengConfig.loadFromBundle("conf/missing.json")
        assertNull(config.host)
        assertFalse(config.development)
    }

    @Test
    fun aStoredConfigThatIsNotAMapReadsAsNothing() {
        // A stored JSON array is not a map, so get completes with no value and no error.
        DiskConfigStorage.shared.write("[1, 2]", "broken.json")
        val read = DiskConfigStorage.shared.get("broken.json").test().awaitDone(5, TimeUnit.SECONDS)
        read.assertNoErrors().assertNoValues()
        assertTrue(read.isTerminated)
    }
}
