package com.norbetec

import android.content.Context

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
