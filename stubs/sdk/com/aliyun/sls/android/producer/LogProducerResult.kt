// Stand-in for the Aliyun SLS log producer's result codes (log-upload service).
package com.aliyun.sls.android.producer

enum class LogProducerResult(val code: Int) {
    LOG_PRODUCER_OK(0),
    LOG_PRODUCER_INVALID(1),
    LOG_PRODUCER_SEND_UNAUTHORIZED(6);

    companion object {
        @JvmStatic
        fun fromInt(code: Int): LogProducerResult = values().firstOrNull { it.code == code } ?: LOG_PRODUCER_INVALID
    }
}
