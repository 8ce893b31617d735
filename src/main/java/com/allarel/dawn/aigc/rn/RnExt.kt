package com.allarel.dawn.aigc.rn

import android.net.Uri
import android.os.Bundle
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

/**
 * A link's query parameters as RN launch options (each value a string); null when there is none.
 */
fun uriToBundle(uri: Uri?): Bundle? {
    if (uri == null || uri.isOpaque) return null
    val bundle = Bundle()
    uri.queryParameterNames.forEach { key -> bundle.putString(key, uri.getQueryParameter(key)) }
    return bundle
}
