/*
 * Serializes and parses JSON with a single Gson instance that has default settings; parse results
 * come back untyped, so callers cast to the type they passed.
 */
package com.allarel.dawn.aigc.base.utilcode.util

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtil {

    private val gson = Gson()

    @JvmStatic
    fun convertToJson(any: Any?): String = gson.toJson(any)

    /** 按 [type] 解析 [json]，json 为空时为 null */
    @JvmStatic
    fun parseJsonWithGson(json: String?, type: Type): Any? {
        if (json.isNullOrEmpty()) return null
        return gson.fromJson<Any>(json, type)
    }
}
