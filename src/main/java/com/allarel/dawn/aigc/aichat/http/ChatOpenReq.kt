/*
 * Request pairing a nullable record id with bussType, which has no default.
 */
package com.allarel.dawn.aigc.aichat.http

data class ChatOpenReq(
    val recordId: String?,
    val bussType: Int
)
