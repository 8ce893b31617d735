/*
 * Holds preset user, event and activation-user properties in PropertyBag maps, and filters writes
 * against one shared set of disabled keys. The single instance is built by getOrCreate, which
 * first fills that set from the app's DTDisPresetProperties string-array resource and then
 * publishes the instance. getInstance only returns that instance, or null before getOrCreate has
 * run. putJsonProperty, putMapProperty and PropertyBag.setProperty all skip disabled keys, so the
 * set needs loading before properties are written.
 */
package ai.datatower.analytics.utils

import android.content.Context
import android.content.res.Resources
import org.json.JSONObject

internal class PresetPropManager {

    val userProperties = PropertyBag()

    val eventProperties = PropertyBag()

    /** 激活用户属性 */
    val activeUserProperties = PropertyBag()

    override fun toString(): String {
        return "PresetPropManager(\n\tdisableList: $disableList, \n\teventProperties: $eventProperties\n\tactiveUserProperties: $activeUserProperties\n)"
    }

    fun putJsonProperty(jsonObject: JSONObject, key: String, value: Any?) {
        if (disableList.contains(key)) return
        jsonObject.put(key, value)
    }

    fun putMapProperty(map: MutableMap<String, Any?>, key: String, value: Any?) {
        if (disableList.contains(key)) return
        // A null value removes the key instead of storing null.
        value?.let { map[key] = it } ?: map.remove(key)
    }

    class PropertyBag {
        private val properties = mutableMapOf<String, Any?>()

        fun getProperties() = properties

        fun clear() {
            properties.clear()
        }

        override fun toString(): String {
            return properties.toString()
        }

        fun setProperty(key: String, value: Any?) {
            if (disableList.contains(key)) return

            value?.let { properties[key] = it } ?: properties.remove(key)
        }

        fun getProperty(key: String): Any? {
            return properties[key]
        }
    }

    companion object {
        private val disableList = hashSetOf<String>()

        @Volatile
        private var instance: PresetPropManager? = null

        fun getInstance(): PresetPropManager? = instance

        @Synchronized
        fun getOrCreate(context: Context): PresetPropManager =
            instance ?: PresetPropManager().also {
                // The disabled set is filled before the instance is published, so no caller can
                // get an instance whose list is still unloaded.
                loadDisabledProperties(context)
                instance = it
            }

        @Synchronized
        private fun loadDisabledProperties(context: Context) {
            try {
                context.resources.apply {
                    // If the app has no such array, getIdentifier yields 0, and getStringArray
                    // then throws Resources.NotFoundException, which is ignored below.
                    disableList.addAll(getStringArray(getIdentifier("DTDisPresetProperties", "array", context.packageName)))
                    // 强制开启预置属性
                    listOf(
                        "#bundle_id", "#app_id", "#debug", "#dt_id", "#acid", "#session_id",
                        "#sdk_type", "#sdk_version_name"
                    ).forEach {
                        // These keys can never be disabled, whatever the resource lists.
                        disableList.remove(it)
                    }
                }
            } catch (e: Resources.NotFoundException) {
                // Missing DTDisPresetProperties array resource, do nothing.
            } catch (e: NoClassDefFoundError) {
                LogUtils.w("DataTower", e.toString())
            } catch (e: Exception) {
                LogUtils.w("DataTower", e.toString())
            }
        }
    }
}
