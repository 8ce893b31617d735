/*
 * Keeps a newest-first list of search words in memory and mirrors it as JSON in MMKV under a key
 * tied to the current user. The list is loaded at construction and reloaded on login success or
 * logout, so it follows the active account. Every add, remove or clear rewrites the whole list to
 * storage.
 */
package com.allarel.dawn.aigc.aichat.util

import android.util.Log
import com.allarel.dawn.aigc.base.utilcode.util.JsonUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.LinkedList

private const val KEY_PREFIX = "setting_search_history"

private const val MAX = 40

private const val MAX_WORD_LENGTH = 40

private const val TAG = "SettingSearchHistoryCache"

class SettingSearchHistoryCache {

    private val data = LinkedList<String>()

    init {
        AccountManager.addAccountManagerListener(object : AccountManager.AccountManagerListener {
            override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
                loadCache()
            }

            override fun onLoginFailed() {
            }

            override fun onExitLogin() {
                loadCache()
            }
        })

        loadCache()
    }

    private fun getKey(): String {
        val uid = AccountManager.getUserInfo()?.userNo
        // Example: userNo "42" gives "setting_search_history_42". A null or empty userNo uses the
        // bare prefix.
        return if (uid.isNullOrEmpty()) KEY_PREFIX else "${KEY_PREFIX}_$uid"
    }

    private fun loadCache() {
        data.clear()

        // A missing key falls back to "[]", which parses to an empty list.
        val str = MMkvUtils.mmKv.getString(getKey(), "[]")

        val type: Type = object : TypeToken<LinkedList<String>>() {}.type

        var list: List<String> = try {
            JsonUtil.parseJsonWithGson(
                str,
                type
            ) as List<String>
        } catch (e: Exception) {
            // Unparseable stored JSON yields an empty history instead of an exception.
            emptyList()
        }

        if (list.size >= MAX) list = list.subList(0, MAX)

        data.addAll(LinkedList(list))

        Log.d(TAG, "init cache data: str=$str, data=$data ")
    }

    private fun cache() {
        val list = JsonUtil.convertToJson(data)
        Log.d(TAG, "cache: " + list)

        MMkvUtils.mmKv.encode(getKey(), list)
    }

    fun add(word: String) {
        // Words longer than MAX_WORD_LENGTH are cut to their first 40 characters before being
        // stored.
        val str = if (word.length > MAX_WORD_LENGTH) word.substring(0, MAX_WORD_LENGTH) else word

        // Example: at 40 entries, a new word drops the oldest (last) entry and goes to the front,
        // so the size stays 40. An existing word is only moved to the front, with nothing dropped.
        if (data.size >= MAX && !data.contains(str)) {
            data.removeLast()
        }

        if (data.contains(str)) {
            data.remove(str)
        }

        data.addFirst(str)

        Log.d(TAG, "add: " + str)

        cache()
    }

    fun clearAll() {
        data.clear()

        cache()
    }

    fun get(): List<String> {
        Log.d(TAG, "get: " + data)
        // Returns the backing list itself, not a copy, so later add or remove calls are visible
        // through it.
        return data
    }

    fun remove(word: String) {
        data.remove(word)

        Log.d(TAG, "remove: $word, final=$data")

        cache()
    }
}
