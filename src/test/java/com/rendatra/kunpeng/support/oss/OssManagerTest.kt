/*
 * Robolectric tests of OssManager against TestBackend's server. An upload stores a file under an
 * organization path. getPath signs a URL that downloads the same bytes. A token refresh from
 * StsTokenManager must not make an upload emit again.
 */
package com.rendatra.kunpeng.support.oss

import com.rendatra.kunpeng.TestBackend
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class OssManagerTest {

    @Before
    fun attach() {
        TestBackend.attach()
    }

    @Test
    fun aSignedUrlFetchesAnObjectThatAnUploadStored() {
        val manager = TestBackend.login()
        // The upload path contains the organization id, so the test waits for organization 501 to
        // load.
        TestBackend.await { manager.organizationContextSubject.value?.organizationId == 501L }
        // Known bytes (i wrapped to a byte for 0..299) that the download is compared against.
        val photo = ByteArray(300) { it.toByte() }
        val file = File.createTempFile("photo", ".png").apply { writeBytes(photo) }
        var stored: OssImageResult? = null
        OssManager.manager.uploadOrgImage("feedback", "falcon-content-video", file.path).take(1).subscribe { stored = it }
        TestBackend.await(20) { stored != null }
        assertTrue(stored!!.fullPath!!, stored!!.fullPath!!.startsWith("org/501/feedback/"))

        var url: String? = null
        OssManager.manager.getPath(stored!!.fullPath!!, stored!!.bucketName!!, "image/resize,w_100").take(1).subscribe { url = it }
        TestBackend.await { url != null }
        // The signed URL is the server URL, then the bucket, then the stored path, with the
        // x-oss-process parameter added.
        assertTrue(url!!, url!!.startsWith(TestBackend.server.url() + "/falcon-content-video/org/501/feedback/") && "x-oss-process" in url!!)
        assertArrayEquals(photo, URL(url).readBytes())
    }

    @Test
    fun aTokenRefreshDuringAnUploadDoesNotUploadAgain() {
        TestBackend.login()
        val file = File.createTempFile("photo", ".png").apply { writeBytes(ByteArray(100)) }
        val results = mutableListOf<OssImageResult>()
        // No take(1) here, so a repeated emission would be counted.
        OssManager.manager.uploadOrgImage("feedback", "falcon-content-video", file.path).subscribe { results.add(it) }
        TestBackend.await(20) { results.size == 1 }
        val tokens = mutableListOf<StsToken>()
        // The subscriber gets the current token and then the one requestLoadToken loads, which
        // makes 2.
        StsTokenManager.manager.stsToken().subscribe { tokens.add(it) }
        StsTokenManager.manager.requestLoadToken()
        TestBackend.await { tokens.size == 2 }
        val until = System.currentTimeMillis() + 1000
        // Waits 1 s for any second upload result.
        TestBackend.await { results.size > 1 || System.currentTimeMillis() > until }
        assertEquals(1, results.size)
    }
}
