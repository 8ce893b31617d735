package ai.datatower.quality

import ai.datatower.analytics.utils.LogUtils

/**
 * The SDK's own faults, logged with their codes: 1003 advertising/device id, 1004 dt id, 2001 a
 * properties map that would not convert.
 */
class ErrorReporter private constructor() {

    fun report(code: Int, message: String?, where: String? = null) {
        LogUtils.e("error $code${where?.let { " ($it)" }.orEmpty()}: ${message.orEmpty()}")
    }

    companion object {
        private val instance = ErrorReporter()

        fun getInstance(): ErrorReporter = instance
    }
}
