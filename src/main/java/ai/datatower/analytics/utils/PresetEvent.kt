package ai.datatower.analytics.utils

import android.content.Context
import android.content.res.Resources

/**
 * The events the SDK records by itself. The app turns one off by naming it in its
 * DTDisPresetEvents string array, as DTDisPresetProperties does for properties.
 */
enum class PresetEvent(val eventName: String) {
    SessionStart("#session_start"),
    SessionEnd("#session_end");

    fun isOn(): Boolean = eventName !in disabled

    companion object {
        private val disabled: MutableSet<String> = java.util.Collections.synchronizedSet(hashSetOf())

        fun load(context: Context) {
            try {
                val res = context.resources
                disabled.addAll(res.getStringArray(res.getIdentifier("DTDisPresetEvents", "array", context.packageName)))
            } catch (e: Resources.NotFoundException) {
                // No DTDisPresetEvents array: every preset event is on.
            }
        }
    }
}
