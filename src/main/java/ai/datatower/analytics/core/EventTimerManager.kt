/*
 * Keeps a process-wide map from event name to its EventTimer, guarded by synchronizing on the map
 * itself. startTimer registers a timer, updateTimerState and endTimer change it in place, and
 * takeTimer hands it out and removes it, so each started timer is consumed at most once.
 */
package ai.datatower.analytics.core

import ai.datatower.analytics.utils.LogUtils

internal class EventTimerManager private constructor() {
    private val timers: MutableMap<String, EventTimer> = HashMap()

    fun updateTimerState(eventName: String, pauseTime: Long, isPaused: Boolean) {
        try {
            synchronized(timers) {
                val timer = timers[eventName]
                // Skips timers already in the requested state, so repeated pause or resume calls
                // do not reapply updatePauseState.
                if (timer != null && timer.paused != isPaused) {
                    timer.updatePauseState(isPaused, pauseTime)
                    LogUtils.i(TAG, "$eventName update Timer State, isPause :$isPaused")
                }
            }
        } catch (e: Exception) {
        }
    }

    fun takeTimer(eventName: String): EventTimer? {
        synchronized(timers) {
            val result = timers[eventName]
            timers.remove(eventName)
            return result
        }
    }

    fun clearTimers() {
        try{
        synchronized(timers) {
            timers.clear()
        }
        }catch(e:Exception){

        }
    }

    fun startTimer(eventName: String, eventTimer: EventTimer) {
        synchronized(timers) {
            // Starting a name that already has a timer replaces the old one.
            timers[eventName] = eventTimer
            LogUtils.i(TAG, "$eventName start timer")
        }
    }

    fun endTimer(eventName: String, endTime: Long) {
        synchronized(timers) {
            // Unknown names are ignored but still logged as ended.
            timers[eventName]?.endTime = endTime
            LogUtils.i(TAG, "$eventName end timer")
        }
    }

    fun removeTimer(eventName: String) {
        synchronized(timers) {
            timers.remove(eventName)
        }
    }

    companion object Factory {
        const val TAG = "DataTower"

        private val instance: Lazy<EventTimerManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EventTimerManager() }

        fun getInstance():EventTimerManager{
            return instance.value
        }
    }
}
