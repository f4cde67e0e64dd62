/*
 * Driving screens as a user does, for the jobs of start, log in, main screen and account screens.
 */
package com.rendatra.kunpeng.jobs.start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.rendatra.kunpeng.TestBackend
import org.robolectric.Shadows.shadowOf

/** The texts the user sees under [view] (a hint where a field is empty). */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString()).filter { it.isNotBlank() }
    else -> emptyList()
}

fun Activity.texts(): List<String> = visibleTexts(window.decorView)

/** The shown view under [root] whose text is exactly [text]. */
fun viewWithText(root: View, text: String): View = shownViews(root).first { it is TextView && it.text.toString() == text }

private fun shownViews(view: View): List<View> =
    if (!view.isShown) emptyList() else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shownViews(group.getChildAt(it)) } } ?: emptyList())

fun Activity.click(text: String) = viewWithText(window.decorView, text).performClick()

/** Waits until this activity has started another one and returns its intent. */
fun Activity.awaitStarted(seconds: Int = 10): Intent {
    var next: Intent? = null
    TestBackend.await(seconds) { shadowOf(this).nextStartedActivity?.also { next = it } != null }
    return next!!
}

/** The push stand-in's aliases for this device, comma separated. */
fun aliases(): String? {
    var aliases: String? = null
    PushServiceFactory.getCloudPushService().listAliases(object : CommonCallback {
        override fun onSuccess(response: String) { aliases = response }
        override fun onFailed(errorCode: String, errorMessage: String) {}
    })
    return aliases
}
