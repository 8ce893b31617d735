package ai.datatower.quality

import ai.datatower.analytics.utils.LogUtils

class PerfLogger {

    fun getCode(): Int? {
        return 0
    }

    fun recordAction(action: QualityAction, time: Long) {
        // A BEGIN mark keeps its time; the matching END logs how long the step took.
        val name = action.name
        if (name.endsWith("BEGIN")) {
            synchronized(startTimes) { startTimes[name.removeSuffix("BEGIN")] = time }
            return
        }
        val step = name.removeSuffix("END")
        val begin = synchronized(startTimes) { startTimes.remove(step) } ?: return
        LogUtils.d(TAG, "$step took ${time - begin} ms")
    }

    companion object {
        const val TAG = "PerfLog"

        /**
         * One shared instance, created when the companion object first loads.
         */
        val instance = PerfLogger()

        val startTimes = HashMap<String, Long>()
    }
}
