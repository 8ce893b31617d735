/*
 * Pairs a bizId with a popupType; both must be non-null strings.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class BreakoutReq(
    val bizId: String,
    val popupType: String
)
