/*
 * Sealed family of chat message events, each wrapping a UiMessage with extra data: a server reply,
 * an update, an error, or stream progress. Because each subclass declares message as a constructor
 * property, equals and copy include it.
 */
package com.allarel.dawn.aigc.aichat.entity

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class MessageState(open val message: UiMessage) {

    data class MessageReceive(
        override val message: UiMessage,
        val serverMsg: ChatServerMsg? = null
    ) : MessageState(message)

    data class MessageUpdate(
        override val message: UiMessage,
        val serverMsg: ChatServerMsg? = null
    ) : MessageState(message)

    data class MessageError(
        override val message: UiMessage,
        val error: Resource.Error? = null
    ) : MessageState(message)

    data class MessageStreamUpdate(
        override val message: UiMessage,
        val data: StreamResultData? = null
    ) : MessageState(message)

    /**
     * Flat stream variant whose state code defaults to 0 and whose text fields default to empty
     * strings, not null.
     */
    data class MessageStreamUpdateNew(
        override val message: UiMessage,
        val streamState: Int = 0,
        val streamContent: String? = "",
        val content: String? = "",
        val tag: String? = ""
    ) : MessageState(message)
}
