package ai.cyrelio.quality

class PerfLogger {

    fun getCode(): Int? {
        return 0
    }

    fun recordAction(action: QualityAction, time: Long) {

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
