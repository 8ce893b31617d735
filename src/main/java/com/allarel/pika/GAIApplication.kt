/*
 * Starts the app. attachBaseContext wraps the context for language switching, initializes the
 * channel and registers the unwrapped base with StartTaskManager. onCreate then configures
 * StartTaskManager with the deep-link handler, the launch screens to exclude, main init tasks and
 * a delayed first task, and finishes the chain with onCreate(this). React Native packages are
 * supplied as a block, not as a ready list.
 */
package com.allarel.pika

import android.app.Application
import android.content.Context
import android.os.StrictMode
import android.os.SystemClock
import android.util.Log
import com.facebook.react.PackageList
import com.allarel.dawn.aigc.base.channel.ChannelUtil
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.rn.ReactManager
import com.allarel.pika.start.StartTaskManager
import com.allarel.pika.start.StartupDelay
import com.allarel.pika.start.StartupKoin
import com.allarel.pika.start.StartupOther
import com.hjq.language.MultiLanguages

class GAIApplication : Application() {

    /**
     * Uptime in milliseconds taken at the start of onCreate; it stays 0 until then.
     */
    var startTime = 0L

    init {
        StartTaskManager.startLog("GAIApplication init", false)
    }

    /**
     * Violations are logged only. Main-thread network, disk and custom slow calls are caught,
     * along with leaked SQLite, closable and activity objects.
     */
    private fun enabledStrictMode() {
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder().detectNetwork().detectCustomSlowCalls()
                .detectDiskReads().detectDiskWrites().penaltyLog().build()
        )
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects().detectActivityLeaks().penaltyLog().build()
        )
    }

    override fun attachBaseContext(base: Context) {
        StartTaskManager.startLog("attachBaseContext", false)
        // The superclass gets the MultiLanguages-wrapped context, while cusBaseContent and
        // StartTaskManager get the unwrapped base.
        super.attachBaseContext(MultiLanguages.attach(base))
        StartTaskManager.startLog("MultiLanguages attach", false)
        // A channel init failure is only printed, so startup continues.
        try {
            ChannelUtil.init(101)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cusBaseContent = base
        Log.d(
            "AAAA",
            "IS_NEW_ARCHITECTURE_ENABLED=true,BuildConfig.IS_HERMES_ENABLED=true,"
        )
        StartTaskManager.attachBaseContext(base, this)
        StartTaskManager.startLog("attachBaseContext end", false)
    }

    override fun onCreate() {
        super.onCreate()
        startTime = SystemClock.uptimeMillis()
        // Every builder setting comes before the final onCreate(this). The excluded classes are
        // the guide, launch and deep-link screens.
        StartTaskManager
            .configDeepLinkHandler(DeepLinkHandler)
            .buildExcludeClass(
                mutableListOf(
                    GuideVideoActivity::class.java,
                    LaunchPageActivity::class.java,
                    DeepLinkHandlerActivity::class.java
                )
            )
            .externalInit { context ->
                StartupKoin().doTask()
                StartTaskManager.startLog("StartupKoin end")
                StartupOther().doTask()
                StartTaskManager.startLog("StartupOther end")
                if (cusBaseContent == null) {
                    StatisticsUtil.logEvent("attachBaseContext init error")
                }
            }
            .delayFirstInit {
                StartTaskManager.startLog("StartupDelay")
                StartupDelay().doTask()
            }
            .onCreate(this)
        // PackageList is built inside the lambda, so a new list is created each time the block is
        // invoked rather than during onCreate.
        ReactManager.setPackagesBlock {
            val packages = PackageList(this).packages
            packages
        }
    }

    /**
     * Its null initializer runs during construction, before attachBaseContext assigns the base
     * context.
     */
    var cusBaseContent: Context? = null
}
