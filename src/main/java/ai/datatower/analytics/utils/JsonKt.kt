/*
 * Recursively turns a JSONObject into a Kotlin map, with nested objects becoming maps and arrays
 * becoming lists of converted elements.
 */
package ai.datatower.analytics.utils

import org.json.JSONArray
import org.json.JSONObject

internal fun JSONObject.convertJsonToMap(): Map<String, *> = keys().asSequence().associate {
    it to when (val value = get(it)) {
        is JSONArray -> (0 until value.length()).associate { index -> index.toString() to value[index] }
            .let { map -> JSONObject(map).convertJsonToMap().values.toList() }
        is JSONObject -> value.convertJsonToMap()
        // The JSON null sentinel becomes a real Kotlin null.
        JSONObject.NULL -> null
        else -> value
    }
}
