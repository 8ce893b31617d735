/*
 * Holds an action and its target; targetType defaults to "COMMENT" when omitted.
 */
package com.allarel.dawn.aigc.reward

data class LikeComment(
    val actionType: String,
    val targetId: String,
    val targetType: String = "COMMENT"
)
