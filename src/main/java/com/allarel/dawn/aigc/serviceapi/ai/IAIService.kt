/*
 * Declares the AI entry points: a suspending lookup that may return a CreateConfigResult or null,
 * a call that shows the AI screen inside a FragmentActivity, and a call that starts role creation.
 * The show call takes a jump mode, an optional role and an optional callback. The companion holds
 * the jump codes, intent extra keys and fragment tags that callers and implementations must share.
 */
package com.allarel.dawn.aigc.serviceapi.ai

import androidx.fragment.app.FragmentActivity
import com.allarel.dawn.aigc.role.CreateConfigResult
import com.allarel.dawn.aigc.role.CreateRoleBean

interface IAIService {
    /**
     * Suspends, so it must be called from a coroutine; the signature allows a null result.
     */
    suspend fun getRequestID(): CreateConfigResult?

    fun showAI(
        jump: Int = JUMP_DEFAULT,
        createRoleBean: CreateRoleBean? = null,
        fragmenty: FragmentActivity,
        jumpCallback: (() -> Unit)? = null
    )

    fun createRole(fragmenty: FragmentActivity)

    companion object {
        //没有其他操作
        const val JUMP_DEFAULT = 0

        //从role切换到日常
        const val JUMP_ROLE_DALIY_AND_ADV = 1

        //role内日常和冒险 使用profile图片刷新
        const val JUMP_ROLE_PROFILE_DALIY_AND_ADV = 2

        //role内日常的大图
        const val JUMP_DALIY = 3

        //ai内冒险的大图
        const val JUMP_ADVENTURE = 4

        //role内日常创建新角色后切到ai
        const val JUMP_ROLE_CREATE = 5

        //角色首页
        const val JUMP_AI_MAIN = 6

        //角色首页
        const val JUMP_AI_MAIN_SOUL = 7

        //发现
        const val JUMP_AI_ONLY = 8
        // These keys and tags are plain strings, so sender and receiver must use the same
        // constants.
        const val KEY_EXTRA_JUMP = "jump"
        const val KEY_EXTRA_IS_END = "isEnd"
        const val KEY_EXTRA_ROLE_REQUEST_CONFIG = "role_request_config"
        const val KEY_EXTRA_ROLE_LIST = "roleList"
        const val ID_KEY = "id_key"

        const val FRAGMENT_TAG_DALIY = "daliy"
        const val FRAGMENT_TAG_ADVENTURE = "adventure"
        const val FRAGMENT_TAG_ROLE_CREATE = "role_create"
        const val FRAGMENT_TAG_AI_SOUL = "soul"
    }
}
