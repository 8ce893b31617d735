/*
 * Nullable description and npcId, the same shape as IntiRemark.
 */
package com.allarel.dawn.aigc.pay

data class NsfwRemark (
    val desc: String?,
    val npcId: String?
)
