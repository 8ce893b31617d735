/*
 * Holds the SDK's mutable settings with their defaults for subclasses to fill in; mContext is
 * lateinit, so reading it before assignment throws.
 */
package ai.datatower.analytics.config

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

abstract class SdkConfig {
    lateinit var mContext: Context
    var token: String? = null
    var extraInfo: JSONObject? = null
    var flushInterval = 0
    // 32 MB
    var maxFileSize: Long = 33554432L
    var encrypted = false
    var sampleRate = 0
    var threadCount = 2
    var eventPrefix = ""
    var reportEnabled = true
    var debugEnabled = true
    var userId = ""
    var retryLimit = 0
    /**
     * A shared AtomicBoolean, so the running flag can be flipped across threads.
     */
    var running = AtomicBoolean(true)
}
