/*
 * Bundles a digest, message id, sequence number, type and group tag, all nullable.
 */
package com.allarel.dawn.aigc.aichat.entity

data class SteamInspireData(
    val digest:String?,
    val messageId: String?,
    val sequenceNo: String?,
    val messageType: String?,
    val groupTag: String?
)
