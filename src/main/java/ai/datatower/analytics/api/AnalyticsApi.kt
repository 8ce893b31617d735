package ai.datatower.analytics.api

import ai.datatower.analytics.OnDataTowerIdListener
import ai.datatower.analytics.config.SdkConfig2
import ai.datatower.analytics.core.DataTowerManager
import ai.datatower.analytics.core.SessionTracker
import ai.datatower.analytics.core.TaskChecker
import ai.datatower.analytics.taskqueue.Bootstrapper
import ai.datatower.analytics.taskqueue.TaskQueue
import android.app.Application
import android.content.Context
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/**
 * The SDK's analytics calls. Here each one does nothing, which is what a disabled SDK answers
 * (NoOpAnalyticsApi); AnalyticsApiImpl does the work. init, start and attachContext are the steps
 * of AnalyticsApiImpl.initSdk.
 */
abstract class AnalyticsApi {
    open val config: SdkConfig2?
        get() = SdkConfig2.instance

    open val acid: String?
        get() = null

    open fun setKochavaId(id: String?) {}
    open fun setAdjustId(id: String?) {}
    open fun setAppsflyerId(id: String?) {}
    open fun setTenjinId(id: String?) {}
    open fun setFirebaseId(id: String?) {}
    open fun setAcid(acid: String?) {}
    open fun addDtIdListener(onDataTowerIDListener: OnDataTowerIdListener) {}
    open fun flush() {}
    open fun flushSession() {}
    open fun track(eventName: String) {}
    open fun resumeTimer(eventName: String) {}
    open fun pauseTimer(eventName: String) {}
    open fun startTimer(eventName: String) {}
    open fun trackWithProperties(eventName: String, properties: JSONObject) {}
    open fun trackEvent(event: String?, isVisualization: Boolean, properties: JSONObject?) {}
    open fun trackWithMap(event: String?, isVisualization: Boolean, propertiesMap: Map<String?, Any?>?) {}
    open fun eventRecord(eventName: String, propertyJSON: JSONObject?) {}
    open fun userSet(properties: JSONObject?) {}
    open fun userSetOnce(properties: JSONObject?) {}
    open fun userAdd(properties: JSONObject?) {}
    open fun userAppend(properties: JSONObject?) {}
    open fun userUniqAppend(properties: JSONObject?) {}
    open fun userUnset(vararg properties: String) {}
    open fun userDelete() {}
    open fun clearUserProperties() {}
    open fun clearAllProperties() {}
    open fun setPropertiesGetter(propertiesGetter: () -> JSONObject) {}
    open fun setProperties(properties: JSONObject) {}
    open fun setEnabled(value: Boolean?) {}
    open fun awaitEnabled(): Boolean? = null

    /**
     * Brings in the context, then opens the store, fills the preset properties and reads the ids
     * on the task queue (DataTowerManager.initialize), ahead of anything queued after this call.
     */
    fun init(context: Context) {
        Bootstrapper.instance.init(context)
        TaskQueue.getInstance().execute {
            runBlocking { DataTowerManager.instance.initialize(context, config) }
        }
    }

    /** Readies the upload of the stored events. */
    fun start(context: Context) {
        TaskChecker.create()
    }

    /** Follows the app's activities, whose starts and stops open and close sessions. */
    fun attachContext(context: Context) {
        SessionTracker.attach(context.applicationContext as Application)
    }
}
