/*
 * Keeps one CreateCache per account in MMKV as JSON. The key is the prefix plus the logged-in
 * user's id, or the bare prefix when there is no user or id. Set writes the cache with Gson, get
 * reads it back, and clear resets it to an empty JSON object.
 */
package com.allarel.dawn.aigc.scene.role.response

import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils

private const val KEY_ROLE_CACHE = "role_cac_";

/** 清除创建角色的缓存*/

fun clearCreateRoleCache(){
    MMkvUtils.put("$KEY_ROLE_CACHE${AccountManager.userInfo?.id ?: ""}","{}")
}


fun getCreateRoleCache(): CreateCache {
    var mmkvKey = "$KEY_ROLE_CACHE${AccountManager.userInfo?.id ?: ""}"
    var value = MMkvUtils.mmKv.getString(mmkvKey,"{}") as String
    // A null result or a parse error is logged and replaced by a new CreateCache, so callers never
    // get null.
    return try {
        GsonUtils.fromJson(value,CreateCache::class.java)!!
    }catch (e:Exception){
        Logger.e("GetCreateRoleCache", "getCreateRoleCache: $e")
        CreateCache()
    }
}
fun setCreateRoleCache(cache: CreateCache) {
    var mmkvKey = "$KEY_ROLE_CACHE${AccountManager.userInfo?.id ?: ""}"
    var str = GsonUtils.toJson(cache)
    MMkvUtils.put(mmkvKey,str)
}
