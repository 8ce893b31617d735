/*
 * Request body identifying one message in a dialogue by digest and model message id for deletion.
 */
package com.allarel.dawn.aigc.aiedit.http

data class MsgDeleteRequest(
    val dialogueId: String,
    val digest: String,
    val modelMessageId: String
)
