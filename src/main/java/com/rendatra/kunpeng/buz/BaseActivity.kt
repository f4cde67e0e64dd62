package com.rendatra.kunpeng.buz

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of every screen: the toolbar's Up button goes back, as the back key does.
 */
open class BaseActivity : AppCompatActivity() {

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        // Returning true marks Up as handled, so no parent navigation follows.
        return true
    }
}
