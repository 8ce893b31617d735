/*
 * Pairs a nullable description with a nullable npcId.
 */
package com.allarel.dawn.aigc.pay

data class IntiRemark (
    val desc: String?,
    val npcId: String?
)
