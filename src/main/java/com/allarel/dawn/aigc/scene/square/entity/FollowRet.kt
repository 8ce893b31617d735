/*
 * Immutable pair of an npcId and its follow flag.
 */
package com.allarel.dawn.aigc.scene.square.entity

data class FollowRet(val npcId: String, val follow: Boolean)
