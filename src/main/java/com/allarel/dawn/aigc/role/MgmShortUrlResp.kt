/*
 * Pairs an npcId with its shortUrl; both fields are non-null.
 */
package com.allarel.dawn.aigc.role

data class MgmShortUrlResp(
    val npcId: String,
    val shortUrl: String
)
