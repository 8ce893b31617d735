package ai.datatower.analytics.utils

import android.os.SystemClock

/**
 * This process's clock base for event times: a server time with the elapsed-clock and device times
 * read at the same moment. start() takes the device's clock for the server's (not calibrated); each
 * reply of the SDK's server replaces it with the server's own time (calibrated). sessionId names
 * this process's elapsed clock, so events recorded in another run are told apart.
 */
class TimeSync private constructor() {
    val sessionId: String = SessionIdGenerator.generate()

    @Volatile
    var serverTime = 0L
        private set

    @Volatile
    var elapsedTime = 0L
        private set

    @Volatile
    var deviceTime = 0L
        private set

    @Volatile
    var isCalibrated = false
        private set

    fun start() {
        if (serverTime == 0L) set(System.currentTimeMillis(), false)
    }

    fun sync(serverTime: Long) {
        set(serverTime, true)
    }

    @Synchronized
    private fun set(server: Long, calibrated: Boolean) {
        elapsedTime = SystemClock.elapsedRealtime()
        deviceTime = System.currentTimeMillis()
        serverTime = server
        isCalibrated = calibrated
    }

    companion object {
        val instance: TimeSync by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TimeSync() }
    }
}
