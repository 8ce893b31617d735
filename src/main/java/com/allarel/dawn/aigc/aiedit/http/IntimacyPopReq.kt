/*
 * Request body for an NPC's intimacy popup, where the product code may be null.
 */
package com.allarel.dawn.aigc.aiedit.http

data class IntimacyPopReq(
    val npcId: String,
    val intimacyProductCode: String?
)
