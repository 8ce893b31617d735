/*
 * Rewrites a JSON array of stored events before upload. Each event may get pending common
 * properties and a #dt_id from DataTowerManager, and its #event_time is moved from the
 * elapsed-realtime clock to server time. correctEventInfos runs each event through
 * handleTempDelay, attachDtId and correctEventTime, and drops the event when a step returns null.
 * Conversion reads the shared TimeSync serverTime/elapsedTime pair, so events are dropped while
 * either is zero. The callback receives the corrected array as a string, or an empty string for
 * empty or malformed input.
 */
package ai.datatower.analytics.core

import ai.datatower.analytics.utils.IdTracker
import ai.datatower.analytics.utils.TimeSync
import android.os.SystemClock
import kotlin.math.abs
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class EventTimeCorrector private constructor() {
    /**
     * Used when the event carries time_device and time_session_id: events from the current
     * TimeSync session map straight to server time, and events from other sessions are first
     * checked against the device clock.
     */
    private fun calibrateEventTime(eventInfo: JSONObject): JSONObject? {
        val timeDevice = eventInfo.optLong("time_device", 0)
        val timeSessionId = eventInfo.optString("time_session_id")
        if (timeDevice == 0L || timeSessionId.isNullOrEmpty()) return null
        val dataBody = eventInfo.optJSONObject("body") ?: return null
        val eventTime = dataBody.optLong("#event_time", 0)
        // Already-calibrated events keep their #event_time, which becomes 0 if it was missing.
        if (eventInfo.optBoolean("time_calibrated")) {
            dataBody.put("#event_time", eventTime)
            return dataBody
        }
        val ts = TimeSync.instance
        val serverTime = ts.serverTime
        val elapsedTime = ts.elapsedTime
        // The elapsed-clock gap between the sync point and the event; negative if the event came
        // after the sync.
        val timeDiff = elapsedTime - eventTime
        if (serverTime == 0L || elapsedTime == 0L)
            return null
        if (timeSessionId == ts.sessionId) {
            // Example: serverTime 1,000,000, elapsedTime 400, eventTime 300 gives 999,900, i.e.
            // 100 ms before the sync.
            val diffTime = serverTime - elapsedTime + eventTime
            dataBody.put("#event_time", diffTime)
            return dataBody
        }
        // Event from another session: its elapsed time is only usable when it agrees with the device clock
        val localSinceBoot = ts.deviceTime - timeDevice
        if (ts.isCalibrated) {
            // Both gaps must share a sign and differ by under five minutes: timeDiff 60,000 with
            // localSinceBoot 90,000 passes (gap 30,000), while 60,000 with -10,000 fails.
            if (timeDiff * localSinceBoot > 0 && abs(timeDiff - localSinceBoot) < ALLOWED_DEVIATION) {
                val diffTime = eventTime - elapsedTime + serverTime
                dataBody.put("#event_time", diffTime)
                return dataBody
            }
            // When TimeSync is calibrated but the clocks disagree, the raw device time is used
            // without marking it untrusted.
            dataBody.put("#event_time", timeDevice)
            return dataBody
        } else if (timeDiff * localSinceBoot > 0 && abs(timeDiff - localSinceBoot) < ALLOWED_DEVIATION) {
            val diffTime = eventTime - elapsedTime + serverTime
            dataBody.put("#event_time", diffTime)
            return dataBody
        } else {
            // Only this uncalibrated, disagreeing path flags time_trusted false, and only if a
            // properties object exists.
            val propObj = dataBody.optJSONObject("properties")
            propObj?.put("time_trusted", false)
            dataBody.put("#event_time", timeDevice)
            return dataBody
        }
    }

    private fun calibrateWithElapsed(eventInfo: JSONObject): JSONObject? {
        val dataBody = eventInfo.optJSONObject("body") ?: return null
        // Defaults to the current elapsed time, so a body without #event_time is stamped as now.
        val eventTime = dataBody.optLong("#event_time", SystemClock.elapsedRealtime())
        if (eventInfo.optBoolean("time_calibrated")) {
            dataBody.put("#event_time", eventTime)
            return dataBody
        }
        val ts = TimeSync.instance
        val serverTime = ts.serverTime
        val elapsedTime = ts.elapsedTime
        if (serverTime == 0L || elapsedTime == 0L) return null
        val diffTime = serverTime - elapsedTime + eventTime
        dataBody.put("#event_time", diffTime)
        return dataBody
    }

    /**
     * Returns null, dropping the event, while DataTowerManager has no dtId. Otherwise it fills
     * #dt_id only when absent, on the body for wrapped events or on the event itself otherwise,
     * and returns the outer event.
     */
    private fun attachDtId(eventInfo: JSONObject): JSONObject? {
        try {
            val dtId = DataTowerManager.instance.dtId
            if (dtId.isEmpty()) return null
            val dataObj =
                if (isCalibratable(eventInfo)) {
                    eventInfo.optJSONObject("body")
                } else {
                    eventInfo
                }
            if (dataObj != null) {
                val originId = dataObj.optString("#dt_id")
                if (originId.isEmpty()) {
                    dataObj.put("#dt_id", dtId)
                }
                return eventInfo
            }
        } catch (_: JSONException) {
        }
        return null
    }

    private fun correctEventTime(eventInfo: JSONObject): JSONObject? {
        return try {
            // hasFullTimeInfo implies isCalibratable, so it must be tested first; events without
            // time_calibrated pass through whole and unchanged.
            if (hasFullTimeInfo(eventInfo)) {
                calibrateEventTime(eventInfo)
            } else if (isCalibratable(eventInfo)) {
                calibrateWithElapsed(eventInfo)
            } else {
                eventInfo
            }
        } catch (_: JSONException) {
            null
        }
    }

    private fun isCalibratable(eventInfo: JSONObject): Boolean {
        return eventInfo.has("time_calibrated") && eventInfo.has("body")
    }

    private fun hasFullTimeInfo(eventInfo: JSONObject): Boolean {
        return eventInfo.has("time_calibrated") && eventInfo.has("body") && eventInfo.has("time_device")
                && eventInfo.has("time_session_id")
    }

    fun correctEventInfos(data: String, correctFinish: (String) -> Unit) {
        try {
            val originJsonArray = JSONArray(data)
            val size = originJsonArray.length()
            if (size == 0) {
                correctFinish("")
                return
            }
            val newEventInfos = JSONArray()
            for (i in 0 until size) {
                // A non-object entry throws JSONException, which abandons the whole batch and
                // reports an empty string.
                val eventInfo = originJsonArray.getJSONObject(i) ?: continue
                val dtObj = attachDtId(handleTempDelay(eventInfo)) ?: continue
                val dataBody = correctEventTime(dtObj)
                if (dataBody != null)
                    newEventInfos.put(dataBody)

            }
            correctFinish(newEventInfos.toString())
        } catch (_: JSONException) {
            correctFinish("")
        }
    }

    /**
     * Consumes the one-shot temp_extra_delay_insert_common flag by removing it, so common
     * properties are merged at most once per event.
     */
    private fun handleTempDelay(eventInfo: JSONObject): JSONObject {
        if (eventInfo.optBoolean("temp_extra_delay_insert_common", false)) {
            eventInfo.remove("temp_extra_delay_insert_common")
            val body = eventInfo.optJSONObject("body")
            if (body != null) {
                // Only track events get IdTracker.addCommonProperties on their properties.
                if (body.optString("#event_type", "") == "track") {
                    val properties = body.optJSONObject("properties")
                    properties?.let { IdTracker.addCommonProperties(properties) }
                }
            }
        }
        return eventInfo
    }

    companion object {
        // Max gap in ms between the elapsed-time delta and the device-time delta
        private const val ALLOWED_DEVIATION = 5 * 60 * 1000

        /**
         * Created on first use under a lock, giving one shared corrector per process.
         */
        private val instanceLazy: Lazy<EventTimeCorrector> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EventTimeCorrector() }

        val instance: EventTimeCorrector get() = instanceLazy.value
    }
}
