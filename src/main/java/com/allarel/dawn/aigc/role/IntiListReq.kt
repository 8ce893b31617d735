/*
 * Carries only an npcId and, unlike the other types here, is not Parcelable.
 */
package com.allarel.dawn.aigc.role

data class IntiListReq(
    val npcId: String
)
