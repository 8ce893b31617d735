package ai.datatower.analytics.config

/**
 * The SDK's one settings object: what DT.initSDK was given, on top of SdkConfig's defaults.
 */
class SdkConfig2 private constructor() : SdkConfig() {
    var appId = ""

    /** Base address the event batches are posted to (TaskChecker), without a trailing '/'. */
    var serverUrl = ""
    var channel = ""

    /** While set, AnalyticsApiImpl.getApi answers a no-op API and nothing is recorded. */
    var disabled = false

    /** Joined to the device id before it is hashed into the dt id, so each app has its own. */
    val idSuffix: String
        get() = appId

    init {
        // Stored events are sent every 15 s (LooperHelper), besides the other triggers.
        flushInterval = 15_000
    }

    companion object {
        const val SDK_TYPE = "android"
        const val SDK_VERSION = "1.0.0"

        val instance: SdkConfig2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SdkConfig2() }
    }
}
