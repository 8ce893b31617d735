/*
 * Holds one returned message record; sequenceNo alone is a var, so callers can reassign it after
 * creation.
 */
package com.allarel.dawn.aigc.aichat.http

data class InspireModifyResp(
    val dialogueId: String,
    val digest: String,
    val messageContent: String?,
    val modificationType: Int,
    val messageId: String,
    val messageType: Int,
    var sequenceNo: String,
    val groupTag: String?,
)
