package ai.datatower.analytics.core

import ai.datatower.ad.utils.UUIDUtils
import ai.datatower.analytics.data.DataStore
import ai.datatower.analytics.taskqueue.Bootstrapper
import ai.datatower.analytics.taskqueue.TaskQueue
import ai.datatower.analytics.utils.IdTracker
import ai.datatower.analytics.utils.LogUtils
import ai.datatower.analytics.utils.TimeSync
import android.os.SystemClock
import org.json.JSONObject

/**
 * Builds the events the SDK records and stores them for upload (TaskChecker). Each carries the ids
 * (#dt_id, #acid, #gaid, ...) and its time on the elapsed clock, which the upload turns into the
 * server's time (EventTimeCorrector). A track event's properties are the preset ones (app, device,
 * network, session), the caller's, the app's common ones (IdTracker.CommonProperties) and, when a
 * timer ran for its name, its #duration; a user event (#user_set, #user_add, ...) carries only the
 * caller's. Events are built and stored on the task queue, in the order they came.
 */
class EventTracker private constructor() {

    /** callback gets 0 once the event is stored, another code when it is not. */
    fun track(eventName: String?, time: Long, properties: JSONObject?, callback: ((Int, String) -> Unit)? = null) {
        record(eventName, TYPE_TRACK, time, properties, callback)
    }

    /** Events named by visual tracking are recorded like the app's own. */
    fun trackEvent(eventName: String?, time: Long, properties: JSONObject?) {
        track(eventName, time, properties)
    }

    fun trackUser(eventName: String, time: Long, properties: JSONObject?) {
        record(eventName, TYPE_USER, time, properties, null)
    }

    private fun record(eventName: String?, type: String, time: Long, properties: JSONObject?, callback: ((Int, String) -> Unit)?) {
        // The device's wall time of the event, read now, for events corrected in a later run.
        val deviceTime = System.currentTimeMillis() - (SystemClock.elapsedRealtime() - time)
        TaskQueue.getInstance().execute {
            val store = DataStore.getInstance()
            if (eventName.isNullOrEmpty() || store == null || !store.isEnabled) {
                callback?.invoke(CODE_NOT_RECORDED, "event not recorded: $eventName")
                return@execute
            }
            val body = JSONObject()
            body.put("#event_type", type)
            body.put("#event_name", eventName)
            body.put("#event_time", time)
            body.put("#event_syn", UUIDUtils.generateUUID())
            for ((key, value) in DataTowerManager.instance.idMap) body.put(key, value)
            val props = JSONObject()
            if (type == TYPE_TRACK) {
                for ((key, value) in DataTowerManager.instance.sdkProperties) props.put(key, value)
                EventTimerManager.getInstance().takeTimer(eventName)?.let { props.put("#duration", it.duration(time)) }
            }
            properties?.keys()?.forEach { props.put(it, properties.opt(it)) }
            body.put("properties", props)
            val info = JSONObject()
            info.put("time_calibrated", false)
            info.put("time_device", deviceTime)
            info.put("time_session_id", TimeSync.instance.sessionId)
            info.put("body", body)
            if (type == TYPE_TRACK) {
                // Until the SDK has started, the app's common properties are added at upload.
                if (Bootstrapper.instance.initialized) IdTracker.addCommonProperties(props)
                else info.put("temp_extra_delay_insert_common", true)
            }
            val stored = store.insertEvent(info.toString())
            LogUtils.d(TAG, "$eventName stored: $stored")
            if (stored) callback?.invoke(0, "") else callback?.invoke(CODE_NOT_STORED, "event not stored: $eventName")
        }
    }

    companion object {
        const val TAG = "DataTower"
        const val CODE_NOT_RECORDED = 1
        const val CODE_NOT_STORED = 2
        private const val TYPE_TRACK = "track"
        private const val TYPE_USER = "user"

        private val instance: Lazy<EventTracker> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EventTracker() }

        fun getInstance(): EventTracker {
            return instance.value
        }
    }
}
