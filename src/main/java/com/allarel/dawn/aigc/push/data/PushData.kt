/*
 * Optional jump trace, jump type and message type for one push.
 */
package com.allarel.dawn.aigc.push.data

data class PushData(
    val jumpTrace: String?,
    val jumpType: String?,
    val msgType: String?
)
