/*
 * Optional send flags, each defaulted so callers set only what applies.
 */
package com.allarel.dawn.aigc.scene.chat.entity

data class SendExtra(
    val chapter: Int? = null, val fullEnd: Boolean = false,
    val useDeep: Boolean = false, val breakoutType: String? = null
)
