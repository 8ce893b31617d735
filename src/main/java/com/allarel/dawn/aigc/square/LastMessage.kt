/*
 * Holds a message's timestamp and content, and either one may be null.
 */
package com.allarel.dawn.aigc.square

data class LastMessage(val createTimestamp: Long?, val messageContent: String?)
