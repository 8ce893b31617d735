/*
 * Wraps a single-process MMKV store with ID "user", giving typed reads with fixed defaults and
 * writes that skip null. Because mmkv is nullable, a missing store makes every read return null
 * instead of the default and makes every write do nothing.
 */
package com.allarel.dawn.aigc.base.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.util.Collections

object SpUtil {

    var mmkv: MMKV? = MMKV.mmkvWithID("user", MMKV.SINGLE_PROCESS_MODE)

    /**
     * Removes keys one by one from the array allKeys returns; an empty store gives nothing to
     * remove.
     */
    fun clearAll() {
        mmkv?.allKeys()?.let { keys ->
            for (key in keys) {
                mmkv?.remove(key)
            }
        }
    }

    /**
     * A missing key reads as 0, "", 0.0 or false by type, so a stored default looks the same as an
     * absent key unless containsKey is checked.
     */
    fun decodeInt(key: String) = mmkv?.decodeInt(key, 0)

    fun decodeString(key: String) = mmkv?.decodeString(key, "")

    fun decodeLong(key: String) = mmkv?.decodeLong(key, 0)

    fun decodeFloat(key: String) = mmkv?.decodeFloat(key, 0f)

    fun decodeDouble(key: String) = mmkv?.decodeDouble(key, 0.0)

    fun decodeBoolean(key: String) = mmkv?.decodeBool(key, false)

    fun decodeStringSet(key: String): Set<String>? =
        mmkv?.decodeStringSet(key, Collections.emptySet())

    fun decodeByteArray(key: String): ByteArray? = mmkv?.decodeBytes(key)

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? =
        mmkv?.decodeParcelable(key, tClass)


    fun containsKey(key: String) = mmkv?.containsKey(key)

    fun removeKey(key: String) {
        mmkv?.removeValueForKey(key)
    }

    fun <T : Parcelable> encode(key: String, t: T?) {
        if (null != t) {
            mmkv?.encode(key, t)
        }
    }

    fun encode(key: String, sets: Set<String>?) {
        if (null != sets) {
            mmkv?.encode(key, sets)
        }
    }

    /**
     * Dispatches on the runtime type. A Short is stored as an Int and must be read back with
     * decodeInt; null or any other type writes nothing.
     */
    fun encode(key: String, value: Any?) {
        when (value) {
            is String -> {
                mmkv?.encode(key, value)
            }

            is Float -> {
                mmkv?.encode(key, value)
            }

            is Boolean -> {
                mmkv?.encode(key, value)
            }

            is Int -> {
                mmkv?.encode(key, value)
            }

            is Long -> {
                mmkv?.encode(key, value)
            }

            is Double -> {
                mmkv?.encode(key, value)
            }

            is ByteArray -> {
                mmkv?.encode(key, value)
            }

            is Short -> {
                mmkv?.encode(key, value.toInt())
            }
        }
    }
}
