/*
 * Leaderboard entrance request body; leaderboardType defaults to 1 when it is not given.
 */
package com.allarel.dawn.aigc.scene.square.http

data class RankEntranceReq(val leaderboardType: Int = 1)
