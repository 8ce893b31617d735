package ai.datatower.analytics.utils

import ai.datatower.analytics.config.SdkConfig2
import ai.datatower.analytics.data.DataStore
import android.app.Application
import android.content.Context
import android.os.Build
import java.util.Locale

/**
 * The steps of DataTowerManager.initialize that read the app, the device and the store, and the rule
 * for the names of the app's timed events.
 */
internal object StartupHelper {
    /** A letter, then letters, digits or '_', 50 at most. */
    private val EVENT_NAME = Regex("^[a-zA-Z][a-zA-Z0-9_]{0,49}$")

    /** Fills the preset event properties: the app, the SDK, the device and its network. */
    fun initBuckets(context: Context) {
        val manager = PresetPropManager.getInstance() ?: return
        val config = SdkConfig2.instance
        val events = manager.eventProperties
        events.setProperty("#app_id", config.appId)
        events.setProperty("#bundle_id", context.packageName)
        events.setProperty("#sdk_type", SdkConfig2.SDK_TYPE)
        events.setProperty("#sdk_version_name", SdkConfig2.SDK_VERSION)
        events.setProperty("#debug", config.debugEnabled)
        events.setProperty("#channel", config.channel)
        events.setProperty("#os", "Android")
        events.setProperty("#os_version", Build.VERSION.RELEASE)
        events.setProperty("#device_manufacturer", Build.MANUFACTURER)
        events.setProperty("#device_model", Build.MODEL)
        events.setProperty("#system_language", Locale.getDefault().language)
        try {
            events.setProperty("#app_version_name", context.packageManager.getPackageInfo(context.packageName, 0).versionName)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
        val network = NetworkUtil.getInstance(context.applicationContext as Application).currentType()
        events.setProperty("#network_type", NetworkUtil.typeName(network))
    }

    /** Brings back the account id an earlier run stored. */
    fun initializeSdk(context: Context, dataStore: DataStore?) {
        val acid = dataStore?.acid.orEmpty()
        if (acid.isNotEmpty()) PresetPropManager.getInstance()?.userProperties?.setProperty("#acid", acid)
    }

    /** Starts this process's clock base and reads which preset events the app turned off. */
    fun initFromContext(context: Context) {
        TimeSync.instance.start()
        PresetEvent.load(context)
    }

    fun checkEvent(eventName: String): Boolean {
        if (EVENT_NAME.matches(eventName)) return true
        LogUtils.e("invalid event name: $eventName")
        return false
    }
}
