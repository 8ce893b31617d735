package com.allarel.dawn.aigc.rn

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Hands a map or a bean to JS: it goes through JSON, so a bean's fields become the map's keys.
 */
fun Any.toWriteMap(): WritableMap {
    val gson = Gson()
    val map: Map<String, Any?> = gson.fromJson(gson.toJson(this), object : TypeToken<Map<String, Any?>>() {}.type)
    return Arguments.makeNativeMap(map)
}
