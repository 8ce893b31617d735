package com.norbetec

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Kotlin 对 Context 的扩展方法，用于快速访问 SharedPreferences 工具类实例。
 *
 * 定义了扩展函数 `getSpUtils()`，用于快速获取指定名称的 SharedPreferences 工具类实例：
 * 它使用 `SharedPreferencesUtil.getInstance()` 获取单例实例，默认使用 "app_preferences" 作为 SharedPreferences 的名称。
 * 参数 `name` 是可选的，用于指定不同的 SharedPreferences 名称。
 * @receiver Context: 上下文对象，用于访问 SharedPreferences。
 * @param name String (可选): SharedPreferences 的名称。
 * @return SharedPreferencesUtil: SharedPreferences 工具类实例
 */
fun Context.getSpUtils(name: String = "app_preferences"): SharedPreferencesUtil {
    // Callers that leave out name all share the "app_preferences" file; the receiver Context is
    // passed to getInstance unchanged.
    return SharedPreferencesUtil.getInstance(this, name)
}

/**
 * One SharedPreferences file per name; values other than plain types are stored as Gson JSON.
 */
class SharedPreferencesUtil private constructor(context: Context, name: String) {
    private val sp: SharedPreferences = context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)
    val gson = Gson()
    val editor: SharedPreferences.Editor
        get() = sp.edit()

    fun getString(key: String, defaultValue: String = ""): String = sp.getString(key, defaultValue) ?: defaultValue
    fun getInt(key: String, defaultValue: Int = 0): Int = sp.getInt(key, defaultValue)
    fun getLong(key: String, defaultValue: Long = 0L): Long = sp.getLong(key, defaultValue)
    fun getFloat(key: String, defaultValue: Float = 0f): Float = sp.getFloat(key, defaultValue)
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = sp.getBoolean(key, defaultValue)
    fun getStringSet(key: String, defaultValue: Set<String> = emptySet()): Set<String> =
        sp.getStringSet(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    companion object {
        private val instances = HashMap<String, SharedPreferencesUtil>()

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, name: String = "app_preferences"): SharedPreferencesUtil =
            instances.getOrPut(name) { SharedPreferencesUtil(context, name) }
    }
}

/** The id of the RN package last downloaded and extracted. */
class RnLocalVersion(val rnId: Int? = null)
