/*
 * Static pass-throughs to the utilcode library's GsonUtils; the two fromJson overloads take either
 * a Class or a reflected Type, the latter for generic types.
 */
package com.allarel.dawn.aigc.base.utilcode.util

import java.lang.reflect.Type

object GsonUtils {

    @JvmStatic
    fun toJson(any: Any?): String = com.blankj.utilcode.util.GsonUtils.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T = com.blankj.utilcode.util.GsonUtils.fromJson(json, type)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T = com.blankj.utilcode.util.GsonUtils.fromJson(json, type)
}
