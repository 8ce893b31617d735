/*
 * Implements the public analytics API as a lazily created singleton that hands calls to
 * DataTowerManager, EventTracker, EventTimerManager, IdTracker and DataStore. Most overrides first
 * return when config reports disabled, while the property, acid, session and enable switches skip
 * that check. Timer and timed-track calls read SystemClock.elapsedRealtime on the caller's thread
 * and queue the work on TaskQueue, so the recorded time is the moment of the call and not the
 * moment the queue runs it. User-property calls and trackEvent run at once on the calling thread.
 * initSdk must run before the instance can init, start and get its context.
 */
package ai.datatower.analytics.api

import ai.datatower.analytics.OnDataTowerIdListener
import ai.datatower.analytics.config.SdkConfig2
import ai.datatower.analytics.core.DataTowerManager
import ai.datatower.analytics.core.EventTimer
import ai.datatower.analytics.core.EventTimerManager
import ai.datatower.analytics.core.EventTracker
import ai.datatower.analytics.core.SessionTracker
import ai.datatower.analytics.data.DataStore
import ai.datatower.analytics.taskqueue.Bootstrapper
import ai.datatower.analytics.taskqueue.TaskLauncher
import ai.datatower.analytics.taskqueue.TaskQueue
import ai.datatower.analytics.utils.IdTracker
import ai.datatower.analytics.utils.LogUtils
import ai.datatower.analytics.utils.StartupHelper
import ai.datatower.quality.ErrorReporter
import ai.datatower.quality.PerfLogger
import ai.datatower.quality.QualityAction
import android.content.Context
import android.os.SystemClock
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject

class AnalyticsApiImpl : AnalyticsApi () {
    @Throws(JSONException::class)
    override fun setKochavaId(id: String?) {
        if (config?.disabled == true) {
            return
        }
        DataTowerManager.instance.setKochavaId(id)
    }

    @Throws(JSONException::class)
    override fun setAdjustId(id: String?) {
        if (config?.disabled == true) {
            return
        }
        DataTowerManager.instance.setAdjustId(id)
    }

    override val acid: String?
        get() = DataTowerManager.instance.acid

    /**
     * Queues a companion task that clears every stored timer through EventTimerManager.
     */
    override fun flush() {
        if (config?.disabled == true) {
            return
        }
        TaskQueue.getInstance().execute { flushEvents() }
    }

    /**
     * Queues a companion task that removes the timer for this name once StartupHelper accepts it.
     */
    override fun track(eventName: String) {
        if (config?.disabled == true) {
            return
        }
        TaskQueue.getInstance().execute { trackEvent(eventName) }
    }

    @Throws(JSONException::class)
    override fun setAppsflyerId(id: String?) {
        if (config?.disabled == true) {
            return
        }
        DataTowerManager.instance.setAppsflyerId(id)
    }

    @Throws(JSONException::class)
    override fun setTenjinId(id: String?) {
        if (config?.disabled == true) {
            return
        }
        DataTowerManager.instance.setTenjinId(id)
    }

    /**
     * The time is read here, before queueing, so a task that runs late still resumes the timer at
     * the moment of this call.
     */
    override fun resumeTimer(eventName: String) {
        if (config?.disabled == true) {
            return
        }
        val elapsedRealtime = SystemClock.elapsedRealtime()
        TaskQueue.getInstance().execute { resumeTimerAt(eventName, elapsedRealtime) }
    }

    override fun setFirebaseId(id: String?) {
        if (config?.disabled == true) {
            return
        }
        DataTowerManager.instance.setFirebaseId(id)
    }

    override fun addDtIdListener(onDataTowerIDListener: OnDataTowerIdListener) {
        if (config?.disabled == true) {
            return
        }
        DataTowerManager.instance.addDtIdListener(onDataTowerIDListener)
    }

    /**
     * Has no disabled check, and a null acid is stored as an empty string.
     */
    override fun setAcid(acid: String?) {
        DataTowerManager.instance.setEventAcid(acid ?: "")
    }

    override fun userSet(properties: JSONObject?) {
        if (config?.disabled == true) {
            return
        }
        eventRecord("#user_set", properties)
    }

    /**
     * Serves as the shared sink for every user-property operation below, each of which passes its
     * own reserved event name; it stamps the event with elapsedRealtime at the call.
     */
    override fun eventRecord(eventName: String, propertyJSON: JSONObject?) {
        if (config?.disabled == true) {
            return
        }
        EventTracker.getInstance().trackUser(
            eventName,
            SystemClock.elapsedRealtime(),
            propertyJSON
        )
    }

    override fun userUniqAppend(properties: JSONObject?) {
        if (config?.disabled == true) {
            return
        }
        eventRecord("#user_uniq_append", properties)
    }

    override fun pauseTimer(eventName: String) {
        if (config?.disabled == true) {
            return
        }
        val elapsedRealtime = SystemClock.elapsedRealtime()
        TaskQueue.getInstance().execute { pauseTimerAt(eventName, elapsedRealtime) }
    }

    override fun userDelete() {
        if (config?.disabled == true) {
            return
        }
        // The delete operation sends an empty JSON object instead of null.
        eventRecord("#user_delete", JSONObject())
    }

    /**
     * Flushes only when SessionTracker.get returns an instance; otherwise does nothing.
     */
    override fun flushSession() {
        SessionTracker.get()?.flush()
    }

    override fun trackWithMap(event: String?, isVisualization: Boolean, propertiesMap: Map<String?, Any?>?) {
        if (config?.disabled == true) {
            return
        }
        // A null map becomes an empty JSONObject; any failure while converting or tracking is
        // reported with code 2001 and the stack trace, and the event is dropped.
        try {
            trackEvent(
                event, isVisualization, JSONObject(
                    propertiesMap?.toMutableMap() ?: mutableMapOf<String?, Any?>()
                )
            )
        } catch (e: Exception) {
            ErrorReporter.getInstance().report(2001, "event name: ${event}, properties map to json error" + e.stackTraceToString())
        }
    }

    /**
     * clear and reset are separate IdTracker operations, and neither call is gated by the disabled
     * flag.
     */
    override fun clearUserProperties() {
        IdTracker.CommonProperties.clear()
    }

    override fun userAdd(properties: JSONObject?) {
        if (config?.disabled == true) {
            return
        }
        eventRecord("#user_add", properties)
    }

    override fun userAppend(properties: JSONObject?) {
        if (config?.disabled == true) {
            return
        }
        eventRecord("#user_append", properties)
    }

    override fun clearAllProperties() {
        IdTracker.CommonProperties.reset()
    }

    override fun trackEvent(
        event: String?,
        isVisualization: Boolean,
        properties: JSONObject?
    ) {
        if (config?.disabled == true) {
            return
        }
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Visualization events go to EventTracker.trackEvent, all others to EventTracker.track,
        // both with the same call-time timestamp.
        if (isVisualization) {
            EventTracker.getInstance().trackEvent(event, elapsedRealtime, properties)
        } else {
            EventTracker.getInstance().track(event, elapsedRealtime, properties)
        }
    }

    override fun trackWithProperties(eventName: String, properties: JSONObject) {
        if (config?.disabled == true) {
            return
        }
        // Captured before queueing so that the companion task can end the event's timer at call
        // time and measure the duration up to this call.
        val currentTime = SystemClock.elapsedRealtime()
        TaskQueue.getInstance().execute {
            trackEventWithProperties(
                eventName, currentTime, this, properties
            )
        }
    }

    override fun startTimer(eventName: String) {
        if (config?.disabled == true) {
            return
        }
        val elapsedRealtime = SystemClock.elapsedRealtime()
        TaskQueue.getInstance().execute { startTimerAt(eventName, elapsedRealtime) }
    }

    override fun userSetOnce(properties: JSONObject?) {
        if (config?.disabled == true) {
            return
        }
        eventRecord("#user_set_once", properties)
    }

    override fun userUnset(vararg properties: String) {
        if (config?.disabled == true) {
            return
        }
        // Each key is stored with a placeholder value of 0, so only the names matter and a
        // repeated name collapses into one entry.
        val props: JSONObject =
            JSONObject()
        for (k in properties) {
            try {
                props.put(k, 0)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // With no names passed, no event is sent.
        if (props.length() > 0) {
            eventRecord("#user_unset", props)
        }
    }

    /**
     * Blocks the calling thread until DataStore's deferred result completes; returns null when
     * DataStore or its pending result is absent.
     */
    @Throws(InterruptedException::class)
    override fun awaitEnabled(): Boolean? = runBlocking {
        DataStore.getInstance()?.asyncResult()?.deferred?.await()
    }

    /**
     * A null value is ignored; otherwise the flag is written both to DataStore and to
     * config.debugEnabled.
     */
    override fun setEnabled(value: Boolean?) {
        if(value != null) {
            DataStore.getInstance()?.setEnabled(value)
            config?.debugEnabled = value
        }
    }

    /**
     * Installs a callback in IdTracker.CommonProperties, as opposed to setProperties, which stores
     * a fixed object.
     */
    override fun setPropertiesGetter(propertiesGetter: () -> JSONObject) {
        IdTracker.CommonProperties.getter = propertiesGetter
    }

    override fun setProperties(properties: JSONObject) {
        IdTracker.CommonProperties.properties = properties
    }

    companion object {
        /**
         * Each helper below runs on the TaskQueue and catches every exception and logs it, so a
         * failing event never reaches the queue's worker. The timer helpers act only when
         * StartupHelper.checkEvent accepts the name.
         */
        @JvmStatic
        fun trackEvent(eventName: String) {
            try {
                if (StartupHelper.checkEvent(eventName)) {
                    EventTimerManager.getInstance().removeTimer(eventName)
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        fun flushEvents() {
            try {
                EventTimerManager.getInstance().clearTimers()
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        fun startTimerAt(
            eventName: String,
            currentTime: Long
        ) {
            try {
                if (StartupHelper.checkEvent(eventName)) {
                    EventTimerManager.getInstance().startTimer(eventName, EventTimer(currentTime))
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        /**
         * Passing false as the last argument to updateTimerState resumes the timer; pauseTimerAt
         * passes true.
         */
        fun resumeTimerAt(eventName: String, timestamp: Long) {
            try {
                if (StartupHelper.checkEvent(eventName)) {
                    EventTimerManager.getInstance().updateTimerState(eventName, timestamp, false)
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        fun pauseTimerAt(eventName: String, timestamp: Long) {
            try {
                if (StartupHelper.checkEvent(eventName)) {
                    EventTimerManager.getInstance().updateTimerState(eventName, timestamp, true)
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        /**
         * Ends the timer at the captured timestamp before tracking, so the event is sent as
         * non-visualization after its duration has been closed. A rejected name neither ends the
         * timer nor sends the event.
         */
        fun trackEventWithProperties(
            eventName: String,
            timestamp: Long,
            api: AnalyticsApiImpl,
            properties: JSONObject
        ) {
            try {
                if (StartupHelper.checkEvent(eventName)) {
                    EventTimerManager.getInstance().endTimer(eventName, timestamp)
                    api.trackEvent(eventName, false, properties)
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        /**
         * While SdkConfig2 is disabled, each call returns a fresh NoOpAnalyticsApi and never
         * creates the singleton; otherwise double-checked locking on the companion creates at most
         * one instance.
         */
        fun getApi(): AnalyticsApi {
            if (SdkConfig2.instance.disabled) {
                return NoOpAnalyticsApi()
            }
            instance ?: synchronized(this) {
                instance ?: AnalyticsApiImpl().also { instance = it }
            }
            return instance!!
        }

        /**
         * Does nothing when no instance exists yet.
         */
        private fun setContext(context: Context) {
            instance?.attachContext(context)
        }

        /**
         * Throws IllegalStateException when either argument is null, before any perf action is
         * recorded.
         */
        fun initSdk(context: Context?, configOptions: SdkConfig2?) {
            if (context == null || configOptions == null) {
                throw IllegalStateException("Context and configOptions can not be null")
            }
            PerfLogger.instance.recordAction(QualityAction.SDKINITBEGIN, System.currentTimeMillis())
            // Recorded before creation so the queued task below can tell whether this call made
            // the instance.
            val isNewInstance = instance == null
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = AnalyticsApiImpl()
                    }
                }
            }
            // init runs at once on the calling thread, while start, the bootstrap callback and the
            // end perf mark run later, in that order, on the TaskQueue.
            instance?.init(context)
            TaskLauncher.launch(TaskQueue.getInstance()) {
                instance?.start(context)
                Bootstrapper.instance?.onInitialized()
                PerfLogger.instance.recordAction(QualityAction.SDKINITEND, System.currentTimeMillis())
                // Attach the context only when this call created the instance
                if (isNewInstance) {
                    setContext(context)
                }
            }
        }

        /**
         * Volatile so that the unlocked null checks in getApi and initSdk see an instance
         * published by another thread.
         */
        @Volatile
        private var instance: AnalyticsApiImpl? = null
    }
}
