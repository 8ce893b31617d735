/*
 * Request body naming an NPC, intimacy product code and order number for a payment status query.
 */
package com.allarel.dawn.aigc.aiedit.http

data class IntiPayStatusReq (
    val npcId: String,
    val intimacyProductCode: String,
    val orderNo: String
)
