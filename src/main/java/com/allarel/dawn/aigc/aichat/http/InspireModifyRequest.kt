/*
 * Request to replace one message's content in a dialogue; requestType defaults to 2, the
 * edit-reply value.
 */
package com.allarel.dawn.aigc.aichat.http

data class InspireModifyRequest( val dialogueId: String,
                                       val messageId: String,
                                       val messageContent: String,
                                       val groupTag: String?,
                                       val requestType: Int = 2)//requestType 若编辑回复内容传2
