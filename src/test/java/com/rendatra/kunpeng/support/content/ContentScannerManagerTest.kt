/*
 * Robolectric test of ContentScannerManager.scan. After login, a scanned code resolves to a list
 * of content ids through TestBackend, and an unknown code gives an empty list rather than an
 * error.
 */
package com.rendatra.kunpeng.support.content

import com.rendatra.kunpeng.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentScannerManagerTest {

    @Before
    fun attach() {
        TestBackend.attach()
    }

    @Test
    fun aKnownCodeFindsItsContentsAnUnknownOneNone() {
        TestBackend.login()
        assertEquals(listOf(2001L), scan("6901000000011"))
        assertEquals(listOf(2006L, 2010L), scan("6901000000028"))
        assertEquals(emptyList<Long>(), scan("0000000000000"))
    }

    private fun scan(code: String): List<Long?> {
        var found: List<Long?>? = null
        // take(1) keeps only the first emission, so the helper returns one result.
        ContentScannerManager.instance.scan(code).take(1).subscribe { contents -> found = contents.map { it.id } }
        TestBackend.await { found != null }
        return found!!
    }
}
