/*
 * Outcome returned by deleteConversation: a success flag plus an error code defaulting to null.
 */
package com.allarel.dawn.aigc.serviceapi.scene

data class ConversationDeleteRet(val succeed: Boolean, val errorCode: Int? = null)
