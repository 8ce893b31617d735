package ai.datatower.analytics.core

/**
 * The running time of one timed event, on the elapsed clock: from its start to its end (or to the
 * time the event is tracked), less the time it spent paused.
 */
class EventTimer(private val startTime: Long) {
    var paused = false
        private set
    private var pausedAt = 0L
    private var pausedTotal = 0L

    /** Set by EventTimerManager.endTimer; 0 while the timer runs. */
    var endTime = 0L

    fun updatePauseState(isPaused: Boolean, time: Long) {
        if (isPaused) pausedAt = time else pausedTotal += time - pausedAt
        paused = isPaused
    }

    fun duration(now: Long): Long {
        val end = if (endTime != 0L) endTime else now
        val pausedTime = pausedTotal + if (paused) end - pausedAt else 0L
        return end - startTime - pausedTime
    }
}
