/*
 * Leaderboard entrance response whose fields are all nullable and default to null, so absent
 * values stay null.
 */
package com.allarel.dawn.aigc.scene.square.http

data class RankEntranceResp(
    val hasUpdate: Boolean? = null,
    val latestUpdateTime: String? = null,
    val redirectUrl: String? = null,
    val showNotificationDot: Boolean? = null
)
