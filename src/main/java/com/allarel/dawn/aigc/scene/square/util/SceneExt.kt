/*
 * Shared helpers for the square scene: StateLayout extensions that show empty, error and loading
 * states at fixed vertical offsets, a builder for the role-list request, and a check for the rank
 * dot. genListBody converts chat messages with toMsg and adds device details from getDeviceVer.
 * needShowRankDot and updateRankDotVersion use the same "rank_dot_ver" key, so the dot shows until
 * the current version is stored.
 */
package com.allarel.dawn.aigc.scene.square.util

import android.os.Build
import com.allarel.dawn.aigc.base.http.UUIDUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.widget.StateLayout
import com.allarel.dawn.aigc.chat.ChatMessage
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.scene.square.http.DeviceVer
import com.allarel.dawn.aigc.scene.square.http.Message
import com.allarel.dawn.aigc.scene.square.http.RoleListReq
import java.util.UUID

/**
 * Only the error offset is public; the others are private and used only by the extensions in this
 * file.
 */
val STATE_ERROR_OFFSET = getDp(-82)
private val STATE_EMPTY_OFFSET = getDp(-117)
private val recommendTopOffset = getDp(40)
/**
 * The recommend offsets are the default offsets shifted by recommendTopOffset, which is also
 * recommendLoading's default, so all recommend states share one shift.
 */
private val RECOMMEND_ERROR_OFFSET = STATE_ERROR_OFFSET + recommendTopOffset
private val RECOMMEND_EMPTY_OFFSET = STATE_EMPTY_OFFSET + recommendTopOffset


fun StateLayout.extEmpty(offset: Int = STATE_EMPTY_OFFSET) {
    showEmpty(white = true, yOffset = offset)
}

fun StateLayout.extError(netError: Boolean = false, offset: Int = STATE_ERROR_OFFSET, errorClick: () -> Unit) {
    if (netError) {
        this.showNetError(yOffset = offset) {
            errorClick.invoke()
        }
    } else {
        showLoadFailError(white = true, yOffset = offset, isShowButton = true) {
            errorClick.invoke()
        }
    }
}

/**
 * Each call gets a new random reqId and a fixed page size of 10; type and page pass through
 * unchanged.
 */
fun genListBody(type: Int,msg: List<ChatMessage>, page: Int): RoleListReq {
    val l = msg.map { it.toMsg() }
    val deviceVer = getDeviceVer()
    val uuid = UUID.randomUUID().toString()
    return RoleListReq(l, page = page, reqId = uuid, size = 10, type = type, user = deviceVer)
}

/**
 * userId and genderPrefer are null when AccountManager has no user info.
 */
fun getDeviceVer() = DeviceVer(
    deviceId = UUIDUtil.generateUUID(),
    deviceType = "手机",
    modelType = Build.MODEL,
    operatingSystem = "android",
    osVersion = Build.VERSION.SDK_INT.toString(),
    userId = AccountManager.userInfo?.id,
    genderPrefer = AccountManager.userInfo?.genderPref,
)

/**
 * A null version is compared as an empty string. With nothing stored (default ""), a null version
 * gives false, while any non-empty version gives true until it is stored.
 */
fun needShowRankDot(version: String?): Boolean {
    val s = MMkvUtils.mmKv.getString("rank_dot_ver", "") as String
    return (version ?: "") != s
}

fun StateLayout.recommendEmpty() {
    showEmpty(white = true, yOffset = RECOMMEND_EMPTY_OFFSET)
}

fun StateLayout.recommendError(netError: Boolean = false, errorClick: () -> Unit) {
    if (netError) {
        this.showNetError(yOffset = RECOMMEND_ERROR_OFFSET) {
            errorClick.invoke()
        }
    } else {
        showLoadFailError(white = true, yOffset = RECOMMEND_ERROR_OFFSET, isShowButton = true) {
            errorClick.invoke()
        }
    }
}

fun StateLayout.recommendLoading(offset: Int = recommendTopOffset) {
    showLoading(yOffset = offset, showTip = false)
}

fun StateLayout.roleEmpty(offset: Int = STATE_EMPTY_OFFSET) {
    showEmpty(
        title = getString(com.allarel.dawn.aigc.base.R.string.Creat_square_roles_null),
        subTitle = getString(com.allarel.dawn.aigc.base.R.string.Creat_square_roles_null_copy),
        white = true,
        resIcon = R.drawable.ic_black_empty_role,
        yOffset = offset)
}

fun ChatMessage.toMsg(): Message {
    return Message(messageContent, dialogueId, npcId, createTimestamp)
}

/**
 * Writes the key that needShowRankDot reads, so this version stops showing the dot.
 */
fun updateRankDotVersion(version: String) {
    MMkvUtils.put("rank_dot_ver", version)
}
