package ai.datatower.analytics.core

import ai.datatower.analytics.taskqueue.TaskQueue
import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Follows the app's activities: the first one started opens a session
 * (DataTowerManager.onForegroundChanged(true, ...)), the last one stopped closes it and sends what
 * was recorded. Callbacks come on the main thread.
 */
class SessionTracker private constructor() : Application.ActivityLifecycleCallbacks {
    private var startedActivities = 0
    private var hadSession = false

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0) DataTowerManager.instance.onForegroundChanged(true, hadSession)
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            hadSession = true
            DataTowerManager.instance.onForegroundChanged(false, false)
            flush()
        }
    }

    /** Sends the stored events now, after the tasks already queued (the session's end among them). */
    fun flush() {
        TaskQueue.getInstance().execute { TaskChecker.instance?.start() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @Volatile
        private var instance: SessionTracker? = null

        fun get(): SessionTracker? = instance

        /** Registers once per process. */
        @Synchronized
        fun attach(app: Application) {
            if (instance != null) return
            instance = SessionTracker().also { app.registerActivityLifecycleCallbacks(it) }
        }
    }
}
