/*
 * Plain holder naming one NPC by a nullable id; it is not Parcelable.
 */
package com.allarel.dawn.aigc.role

data class QueryNpcDetail (
    val npcId: String?
)
