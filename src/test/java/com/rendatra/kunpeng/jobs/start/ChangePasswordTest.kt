/*
 * Walks the change-password screen through its states as a logged-in clerk. The button stays grey
 * until all three fields are filled, and a mismatched repeat is reported without a request. It
 * then checks a server-rejected old password, a network failure made by pointing the host at a
 * closed port, and finally success. Counting POST calls on the test server shows which clicks
 * reached the backend, and a login with the new password confirms the change.
 */
package com.rendatra.kunpeng.jobs.start

import android.widget.EditText
import android.widget.TextView
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.TestBackend
import com.rendatra.kunpeng.buz.user.ChangePasswordActivity
import com.rendatra.kunpeng.support.config.KunpengConfig
import com.rengwuxian.materialedittext.MaterialEditText
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

/**
 * J14 change password, as the seed's clerk 13800000004, whom no other test uses.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    /**
     * This account's password is changed to clerk456 below, so any later login must use the new
     * one.
     */
    private val phone = "13800000004"

    @Before
    fun loggedIn() {
        TestBackend.attach()
        TestBackend.login(phone, "clerk123")
    }

    @Test
    fun buttonWaitsForAllFieldsThenMismatchServerAnswersAndNetworkFailureShow() {
        val controller = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup()
        val screen = controller.get()
        val button = screen.requireViewById<TextView>(R.id.tv_change_pwd)
        val repeatError = { screen.requireViewById<MaterialEditText>(R.id.met_repeat_password).error?.toString() }
        // Baseline taken before any click, since the server's call count is shared with earlier
        // logins and tests.
        val changeCalls = TestBackend.server.calls("POST /api/my/changePassword")
        val grey = screen.getColor(R.color.color_delete_font)

        // With empty fields the button is grey; the clicks here and with an empty repeat field
        // must send nothing, which the count check below confirms.
        TestBackend.await { button.currentTextColor == grey }
        button.performClick()
        screen.fill("clerk123", "clerk456", "")
        TestBackend.await { button.currentTextColor == grey }
        button.performClick()

        screen.fill("clerk123", "clerk456", "clerk789")
        TestBackend.await { button.currentTextColor == screen.getColor(R.color.black) }
        button.performClick()
        // The mismatch is caught on the screen itself: the count check after the next submission
        // shows only one request so far.
        assertEquals("新老密码不一致", repeatError())

        screen.fill("wrong-password", "clerk456", "clerk456")
        button.performClick()
        // A wrong old password is rejected by the server, whose answer lands on the repeat field
        // while a failure message is shown.
        TestBackend.await { repeatError() == "原密码错误" && "修改密码失败" in screen.texts() }
        assertEquals(changeCalls + 1, TestBackend.server.calls("POST /api/my/changePassword"))

        // Port 0 binds a free port that use closes again before the click, so the request to that
        // host fails to connect.
        ServerSocket(0).use { KunpengConfig.latest.set("host", "http://localhost:${it.localPort}", false) }
        button.performClick()
        TestBackend.await { repeatError() == "网络异常" }
        // Points the host back at the test server so the final submission reaches it.
        KunpengConfig.latest.set("host", TestBackend.server.url(), false)

        screen.fill("clerk123", "clerk456", "clerk456")
        button.performClick()
        // On success the repeat field's error is replaced by the server's empty answer.
        TestBackend.await { repeatError() == "" } // the server's answer
        TestBackend.await { "修改密码成功" in screen.texts() } // its message, after the failures' ones
        TestBackend.login(phone, "clerk456")
        // A later login sends none of the screen's requests again.
        assertEquals(changeCalls + 2, TestBackend.server.calls("POST /api/my/changePassword"))
        // Tears the screen down through its lifecycle so it does not linger into later tests.
        controller.pause().stop().destroy()
    }

    private fun ChangePasswordActivity.fill(old: String, new: String, repeat: String) {
        requireViewById<EditText>(R.id.met_account).setText(old)
        requireViewById<EditText>(R.id.met_password).setText(new)
        requireViewById<EditText>(R.id.met_repeat_password).setText(repeat)
    }
}
