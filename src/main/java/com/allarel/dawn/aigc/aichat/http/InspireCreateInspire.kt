/*
 * Message payload with a nullable group tag, content and message id.
 */
package com.allarel.dawn.aigc.aichat.http

data class InspireCreateInspire(val groupTag: String? = null,val content: String?, val messageId: String?)
