package ai.datatower.analytics.taskqueue

import ai.datatower.analytics.config.SdkConfig2
import ai.datatower.analytics.core.TaskChecker
import android.content.Context

/**
 * The SDK's start-up state. init brings in the application context; onInitialized marks the end
 * of AnalyticsApiImpl.initSdk's queued start: events recorded after it get the app's common
 * properties at once (earlier ones when they are uploaded), and the first upload runs.
 */
class Bootstrapper private constructor() {
    @Volatile
    var initialized = false
        private set

    fun init(context: Context) {
        SdkConfig2.instance.mContext = context.applicationContext
    }

    fun onInitialized() {
        initialized = true
        TaskChecker.instance?.start()
    }

    companion object {
        val instance: Bootstrapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Bootstrapper() }
    }
}
