/*
 * Keeps an in-memory list of unliked words for each account, stored as JSON in MMKV under a key
 * built from the user number. The init block loads the list and registers an account listener that
 * reloads it after login success or logout, so the list follows the current account. add appends a
 * word, queues an emission on unlikeFlow and rewrites the stored JSON; get returns the live list.
 */
package com.allarel.dawn.aigc.scene.square.util

import com.allarel.dawn.aigc.base.utilcode.util.JsonUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.LinkedList

private const val KEY_PREFIX = "unlike"
private const val TAG = "UnlikeCache"

object UnlikeCache {
    private val data = mutableListOf<String>()

    init {
        AccountManager.addAccountManagerListener(object : AccountManager.AccountManagerListener {
            override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
                Logger.d(TAG, "onLoginSuccess: ")
                loadCache()
            }
            override fun onLoginFailed() {
            }
            override fun onExitLogin() {
                Logger.d(TAG, "onExitLogin: ")
                loadCache()
            }
        })
        loadCache()

    }

    private fun cache() {
        val cache = JsonUtil.convertToJson(data)
        MMkvUtils.mmKv.encode(getKey(), cache)
    }

    /**
     * A null or empty userNo falls back to the bare prefix; for example, userNo "42" gives
     * "unlike_42".
     */
    private fun getKey(): String {
        val userNo = AccountManager.userInfo?.userNo
        return if (userNo.isNullOrEmpty()) {
            KEY_PREFIX
        } else {
            "${KEY_PREFIX}_$userNo"
        }
    }

    /**
     * Clearing first stops the new account's list from keeping the previous account's words. A
     * missing key parses as "[]", and JSON that cannot be parsed gives an empty list.
     */
    private fun loadCache() {
        data.clear()
        val s = MMkvUtils.mmKv.getString(getKey(), "[]")
        val listType = object : TypeToken<LinkedList<String>>() {}.type
        val list: List<String> = try {
            JsonUtil.parseJsonWithGson(s, listType) as List<String>
        } catch (e: Exception) {
            emptyList<String>()
        }
        data.addAll(LinkedList(list))
    }

    val unlikeFlow = MutableSharedFlow<String>()
    private val scope = MainScope()


    fun add(word: String) {
        data.add(word)
        // The emission is dispatched through MainScope rather than run inline. A SharedFlow with
        // no replay delivers it only to collectors that are active at that time.
        scope.launch {
            unlikeFlow.emit(word)
        }
        cache()
    }

    fun get(): List<String> {
        return data
    }
}
