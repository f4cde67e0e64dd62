/*
 * Driving screens as a user does, for the jobs of start, log in, main screen and account screens.
 */
package com.rendatra.kunpeng.jobs.start

import android.app.Activity
import android.content.Intent
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.rendatra.kunpeng.TestBackend
import com.rendatra.kunpeng.jobs.SeenOnScreen.viewWithText
import com.rendatra.kunpeng.jobs.SeenOnScreen.visibleTexts
import org.robolectric.Shadows.shadowOf

fun Activity.texts(): List<String> = visibleTexts(window.decorView)

/**
 * The !! fails the test when no view shows the text.
 */
fun Activity.click(text: String) = viewWithText(window.decorView, text)!!.performClick()

/** Waits until this activity has started another one and returns its intent. */
fun Activity.awaitStarted(seconds: Int = 10): Intent {
    var next: Intent? = null
    // Robolectric's nextStartedActivity removes the intent from its queue, so it is kept the first
    // time it is seen.
    TestBackend.await(seconds) { shadowOf(this).nextStartedActivity?.also { next = it } != null }
    return next!!
}

/** The push stand-in's aliases for this device, comma separated. */
fun aliases(): String? {
    var aliases: String? = null
    // Aliases is set only if the callback runs before listAliases returns; otherwise this gives
    // null.
    PushServiceFactory.getCloudPushService().listAliases(object : CommonCallback {
        override fun onSuccess(response: String) { aliases = response }
        override fun onFailed(errorCode: String, errorMessage: String) {}
    })
    return aliases
}
