/*
 * Supplies a per-install identifier: the first read loads it from MMKV, or creates and saves a
 * random UUID when nothing is stored.
 */
package com.allarel.dawn.aigc.base.http

import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import java.util.UUID

object UUIDUtil {
    private const val TAG = "UUIDUtil"
    private const val UUID_KEY = "uuid_key"

    private val uuid: String? by lazy {
        val stored = MMkvUtils.mmKv.getString(UUID_KEY, "")
        if (!stored.isNullOrEmpty()) {
            return@lazy stored
        }
        Logger.i(TAG, "UUIDUtil uuid is null")
        val id = UUID.randomUUID().toString()
        MMkvUtils.mmKv.putString(UUID_KEY, id)
        id
    }

    fun clearUuid() {
        // This only blanks the stored value; once uuid has been read in this process, generateUUID
        // keeps returning it until the next launch.
        MMkvUtils.mmKv.putString(UUID_KEY, "")
    }

    fun generateUUID(): String {
        Logger.d(TAG, "generateUUID() uuid = $uuid")
        return uuid ?: ""
    }
}
