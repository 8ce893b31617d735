/*
 * Request object holding the non-null npcId for a short-URL lookup.
 */
package com.allarel.dawn.aigc.role

data class MgmShortUrlReq(
    val npcId: String
)
