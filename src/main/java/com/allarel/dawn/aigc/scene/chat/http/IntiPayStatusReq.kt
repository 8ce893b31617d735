/*
 * Holds the same NPC id, product code and order number as IntiPayStatus, without payment status.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class IntiPayStatusReq(
    val npcId: String,
    val intimacyProductCode:String,
    val orderNo: String,
)
