/*
 * Request body carrying one required, non-null npcId string.
 */
package com.allarel.dawn.aigc.commonbusiness.pay.bean

data class NpcPayReq(
    val npcId: String
)
