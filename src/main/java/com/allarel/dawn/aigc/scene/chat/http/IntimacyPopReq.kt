/*
 * Request body naming an NPC and an optional intimacy product code.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class IntimacyPopReq(
    val npcId: String,
    val intimacyProductCode: String?
)
