/*
 * Holds a UI helper that closes the soft keyboard for the window's focused view.
 */
package com.rendatra.kunpeng.support.tools

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object Utils {

    fun hideSoftKeyboard(activity: Activity) {
        // With no focused view there is nothing to hide.
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
