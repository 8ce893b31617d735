// Stand-in for the Aliyun SLS log producer client (log-upload service): keeps each log it is given and reports it sent.
package com.aliyun.sls.android.producer

import java.util.UUID

class LogProducerClient @JvmOverloads constructor(
    val config: LogProducerConfig,
    private val callback: LogProducerCallback? = null
) {
    val sentLogs = mutableListOf<Log>()

    fun addLog(log: Log): LogProducerResult {
        if (log.contents.isEmpty()) return LogProducerResult.LOG_PRODUCER_INVALID
        synchronized(sentLogs) { sentLogs.add(log) }
        val bytes = log.contents.entries.sumOf { it.key.length + it.value.length }
        callback?.onCall(LogProducerResult.LOG_PRODUCER_OK.code, UUID.randomUUID().toString(), null, bytes, bytes)
        return LogProducerResult.LOG_PRODUCER_OK
    }
}
