/*
 * Request body naming a message and group tag, with businessType defaulting to 1 when omitted.
 */
package com.allarel.dawn.aigc.aichat.http

data class InspireSaveReq(
    val businessType: Int = 1,
    val messageId: String?,
    val groupTag: String?,
)
