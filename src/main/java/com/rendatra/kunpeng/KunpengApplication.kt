/*
 * Sets up process-wide state at launch: it records the Application in Contexts, loads the config
 * from CONFIG_PATH and gives it a random UUID if it has none, adds a logger adapter and
 * initializes the GlobalContextManager singleton.
 */
package com.rendatra.kunpeng

import android.app.Application
import android.content.Context
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.rendatra.kunpeng.support.config.KunpengConfig
import com.rendatra.kunpeng.support.token.GlobalContextManager
import com.rendatra.kunpeng.support.tools.Contexts
import java.util.UUID

class KunpengApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, so that applicationContext() works from here on.
        Contexts.application = this
        val config = KunpengConfig.load(CONFIG_PATH)
        if (config.uniqueId == null) {
            config.uniqueId = UUID.randomUUID().toString()
        }
        Logger.addLogAdapter(AndroidLogAdapter())
        GlobalContextManager.getInstance().initialize()
    }

    companion object {
        const val CONFIG_PATH = "conf/app.json"

        /**
         * The !! throws if this is called before onCreate has set Contexts.application.
         */
        fun applicationContext(): Context = Contexts.application!!.applicationContext
    }
}
