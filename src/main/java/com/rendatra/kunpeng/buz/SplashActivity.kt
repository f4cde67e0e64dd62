/*
 * Inflates the splash layout, then waits for the first value of GlobalContextManager's
 * validated-token stream on the main thread. LOGIN opens MainActivity, any other status opens
 * LoginActivity, and then the splash finishes. The subscription is tied to ON_DESTROY, so it is
 * disposed of with the activity.
 */
package com.rendatra.kunpeng.buz

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.orhanobut.logger.Logger
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.login.LoginActivity
import com.rendatra.kunpeng.databinding.ActivitySplashBinding
import com.rendatra.kunpeng.support.token.GlobalContextManager
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Launcher: waits until the saved session is settled, then opens the main screen when logged in
 * or the login screen when not.
 */
class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivitySplashBinding>(this, R.layout.activity_splash)
        // take(1) ends the stream after the first status, so a later change never opens a second
        // screen.
        GlobalContextManager.getInstance().validatedToken()
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe({
                val target = if (it == GlobalContextManager.AuthStatus.LOGIN) MainActivity::class.java else LoginActivity::class.java
                startActivity(Intent(this, target))
                // Finishing removes the splash from the back stack, so Back does not return to it.
                finish()
            }, {
                // On error the splash only logs a warning and stays on screen; it opens no other
                // screen.
                Logger.w("SplashActivity [validatedToken] error: ${it.message}")
            })
    }
}
