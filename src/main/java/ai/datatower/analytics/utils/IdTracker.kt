package ai.datatower.analytics.utils

import ai.datatower.analytics.data.DataStore
import org.json.JSONObject

/**
 * The ids of other attribution and analytics services (#appsflyer_id, #firebase_iid, ...): kept in
 * the store and carried by every event beside the SDK's own ids (PresetPropManager.userProperties).
 */
object IdTracker {

    /** Brings back the ids an earlier run stored. */
    fun loadIds() {
        val ids = DataStore.getInstance()?.ids() ?: return
        val bag = PresetPropManager.getInstance()?.userProperties ?: return
        for ((key, value) in ids) bag.setProperty(key, value)
    }

    /** Stores the id under its property name; null removes it. */
    fun set(key: String, id: String?) {
        DataStore.getInstance()?.saveId(key, id)
        PresetPropManager.getInstance()?.userProperties?.setProperty(key, id)
    }

    /** Adds the app's common properties to an event's properties, where it has none of that name. */
    fun addCommonProperties(properties: JSONObject) {
        val common = CommonProperties.current()
        for (key in common.keys()) {
            if (!properties.has(key)) properties.put(key, common.opt(key))
        }
    }

    /** The app's common properties: a fixed set, and a getter asked each time they are added. */
    object CommonProperties {
        @Volatile
        var properties = JSONObject()

        @Volatile
        var getter: (() -> JSONObject)? = null

        /** Drops the fixed set. */
        fun clear() {
            properties = JSONObject()
        }

        /** Drops the fixed set and the getter. */
        fun reset() {
            clear()
            getter = null
        }

        /** The getter's properties over the fixed ones. */
        fun current(): JSONObject {
            val all = JSONObject(properties.toString())
            val dynamic = getter?.invoke() ?: return all
            for (key in dynamic.keys()) all.put(key, dynamic.opt(key))
            return all
        }
    }
}
