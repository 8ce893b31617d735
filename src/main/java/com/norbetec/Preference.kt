/*
 * Acts as a property delegate that stores each value as a JSON string under a single key in
 * SharedPreferencesUtil. setValue removes the key for null and otherwise writes Gson's JSON.
 * getValue reads that string back and parses it with a class chosen from the default value's
 * runtime type, falling back to defaultValue when nothing usable is stored.
 */
package com.norbetec

import kotlin.reflect.KClass
import kotlin.reflect.KProperty

//扩展 SharedPreferencesUtil 支持直接使用属性委托简化调用。
class Preference<T>(
    private val key: String,
    private val defaultValue: T,
    private val spUtil: SharedPreferencesUtil
) {
    /**
     * Needed for the unchecked casts to T and to Set<String>.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // 按 Any 类型读取，实际总是解析存储的 JSON 字符串
        val valueClass: KClass<*> = Any::class
        val value: Any? = when (valueClass) {
            String::class -> spUtil.getString(key, defaultValue as? String ?: "")
            Int::class -> spUtil.getInt(key, defaultValue as? Int ?: 0)
            Long::class -> spUtil.getLong(key, defaultValue as? Long ?: 0L)
            Float::class -> spUtil.getFloat(key, defaultValue as? Float ?: 0f)
            Boolean::class -> spUtil.getBoolean(key, defaultValue as? Boolean ?: false)
            Set::class -> spUtil.getStringSet(key, defaultValue as? Set<String> ?: emptySet())
            else -> {
                val json = spUtil.getString(key)
                // An empty stored string skips parsing and yields defaultValue.
                if (json.isNotEmpty()) {
                    try {
                        // Int, Long, Float and Set read back as the default value's type; other
                        // values use Gson's generic forms, where objects become maps.
                        val type: Class<*> = when (defaultValue) {
                            is Int -> Int::class.javaObjectType
                            is Long -> Long::class.javaObjectType
                            is Float -> Float::class.javaObjectType
                            is Set<*> -> Set::class.java
                            else -> Any::class.java
                        }
                        spUtil.gson.fromJson(json, type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        defaultValue
                    }
                } else {
                    defaultValue
                }
            }
        }
        // A stored JSON "null" parses to null, so it also falls back to defaultValue. The cast to
        // T is unchecked, so a wrong type fails only where the caller uses the value.
        return (value ?: defaultValue) as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // 为空则删除，否则统一以 JSON 字符串存储
        if (value == null) {
            spUtil.editor.remove(key).apply()
            return
        }
        val json = spUtil.gson.toJson(value)
        spUtil.editor.putString(key, json).apply()
    }
}
