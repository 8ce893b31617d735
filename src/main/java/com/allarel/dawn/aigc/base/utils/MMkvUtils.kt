/*
 * Wraps the default MMKV instance behind one lazily created property, initializing MMKV from
 * AppUtil.context on first use if no root directory is set yet. put and get use MMKV's
 * SharedPreferences-style methods, while encode and decode use its native ones. Each pair picks a
 * branch from the value's type among String, Int, Boolean, Long, Float and Double, so a value
 * written through one pair can be read back through the matching type in either.
 */
package com.allarel.dawn.aigc.base.utils

import android.content.Context

import com.tencent.mmkv.MMKV

object MMkvUtils {

    /**
     * On first access, any exception from initialization is only printed, and defaultMMKV() is
     * still called afterwards.
     */
    val mmKv by lazy {
        try {
            if (MMKV.getRootDir().isNullOrEmpty()) {
                init(AppUtil.context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MMKV.defaultMMKV()
    }

    @JvmName("defaultMmKv")
    fun getMmKv() = mmKv

    fun init(context: Context) {
        MMKV.initialize(context)
    }

    /**
     * Dispatches on the runtime class of value; a type outside the six listed writes nothing and
     * raises no error. Double falls back to encode because the SharedPreferences-style API has no
     * double setter.
     */
    fun put(key: String, value: Any) {
        when (value) {
            is String -> mmKv.putString(key, value)
            is Int -> mmKv.putInt(key, value)
            is Boolean -> mmKv.putBoolean(key, value)
            is Long -> mmKv.putLong(key, value)
            is Float -> mmKv.putFloat(key, value)
            is Double -> mmKv.encode(key, value)
        }
    }

    fun encode(key: String, value: Any) {
        when (value) {
            is String -> mmKv.encode(key, value)
            is Int -> mmKv.encode(key, value)
            is Boolean -> mmKv.encode(key, value)
            is Long -> mmKv.encode(key, value)
            is Float -> mmKv.encode(key, value)
            is Double -> mmKv.encode(key, value)
        }
    }

    /**
     * The branch comes from the reified T inferred at the call site, e.g. get("k", 0) takes the
     * Int branch; any other class throws IllegalArgumentException.
     */
    inline fun <reified T : Any> get(key: String, defaultValue: T): T = when (T::class) {
        String::class -> mmKv.getString(key, defaultValue as String?) as T
        Int::class -> mmKv.getInt(key, defaultValue as Int) as T
        Boolean::class -> mmKv.getBoolean(key, defaultValue as Boolean) as T
        Long::class -> mmKv.getLong(key, defaultValue as Long) as T
        Float::class -> mmKv.getFloat(key, defaultValue as Float) as T
        // Double uses decodeDouble, mirroring put's use of encode for doubles.
        Double::class -> mmKv.decodeDouble(key, defaultValue as Double) as T
        else -> throw IllegalArgumentException("Unsupported type")
    }

    /**
     * Same type dispatch as get, but through MMKV's decode methods.
     */
    inline fun <reified T : Any> decode(key: String, defaultValue: T): T = when (T::class) {
        String::class -> mmKv.decodeString(key, defaultValue as String?) as T
        Int::class -> mmKv.decodeInt(key, defaultValue as Int) as T
        Boolean::class -> mmKv.decodeBool(key, defaultValue as Boolean) as T
        Long::class -> mmKv.decodeLong(key, defaultValue as Long) as T
        Float::class -> mmKv.decodeFloat(key, defaultValue as Float) as T
        Double::class -> mmKv.decodeDouble(key, defaultValue as Double) as T
        else -> throw IllegalArgumentException("Unsupported type")
    }
}
