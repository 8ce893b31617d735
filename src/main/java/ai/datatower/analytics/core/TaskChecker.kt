package ai.datatower.analytics.core

import ai.datatower.analytics.config.SdkConfig2
import ai.datatower.analytics.data.DataStore
import ai.datatower.analytics.taskqueue.TaskQueue
import ai.datatower.analytics.utils.LogUtils
import ai.datatower.analytics.utils.TimeSync
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Sends the stored events to the SDK's server in batches: each batch is corrected
 * (EventTimeCorrector), posted as one JSON body to SdkConfig2.serverUrl + TRACK_PATH, and removed
 * from the store once the server accepts it (code 0). A failed post keeps it for the next run.
 * The server's reply carries its time, which calibrates the events' times (TimeSync).
 */
class TaskChecker private constructor() {

    /** Runs an upload on the task queue. */
    fun start() {
        TaskQueue.getInstance().execute { upload() }
    }

    private fun upload() {
        val store = DataStore.getInstance() ?: return
        // The corrector drops events without a dt id or a clock base, so they wait for both.
        if (DataTowerManager.instance.dtId.isEmpty() || TimeSync.instance.serverTime == 0L) return
        while (true) {
            val batch = store.queryEvents(BATCH_SIZE)
            if (batch.isEmpty()) return
            var sent = false
            EventTimeCorrector.instance.correctEventInfos(batch.joinToString(",", "[", "]") { it.second }) { events ->
                // Nothing left after correction: the batch is done with.
                sent = events.isEmpty() || events == "[]" || post(events)
            }
            if (!sent) return
            store.deleteEvents(batch.last().first)
            if (batch.size < BATCH_SIZE) return
        }
    }

    private fun post(events: String): Boolean {
        val config = SdkConfig2.instance
        var connection: HttpURLConnection? = null
        return try {
            val body = JSONObject()
                .put("app_id", config.appId)
                .put("channel", config.channel)
                .put("events", JSONArray(events))
            connection = URL(config.serverUrl + TRACK_PATH).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                LogUtils.w(EventTracker.TAG, "upload refused: HTTP ${connection.responseCode}")
                return false
            }
            val reply = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
            val serverTime = reply.optJSONObject("data")?.optLong("server_time") ?: 0L
            if (serverTime > 0) TimeSync.instance.sync(serverTime)
            reply.optInt("code", -1) == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            false
        } finally {
            connection?.disconnect()
        }
    }

    companion object {
        const val TRACK_PATH = "/sdk/track"
        private const val BATCH_SIZE = 50
        private const val TIMEOUT_MS = 15_000

        @Volatile
        var instance: TaskChecker? = null
            private set

        /** Called when the SDK starts; until then uploads have nowhere to go. */
        @Synchronized
        fun create(): TaskChecker = instance ?: TaskChecker().also { instance = it }
    }
}
