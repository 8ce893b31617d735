/*
 * Wraps a chat Message with the flags the chat list shows it by. The status checks read the
 * wrapped message's status, so they follow any change to message.status. loading() also honours
 * the older isLoading flag.
 */
package com.allarel.dawn.aigc.scene.chat.entity

import com.allarel.dawn.aigc.scene.chat.message.Message
import com.allarel.dawn.aigc.scene.chat.message.MessageStatus

/**
 * thinkType holds UI_TYPE_THINK or UI_TYPE_CONTENT. Data-class equality compares every flag here
 * as well as the message.
 */
data class UiMessage(
    @JvmField var message: Message,
    @Deprecated("use sending status in Message")
    var isLoading: Boolean = false,
    var isChecked: Boolean = false,
    var isInspire: Boolean = false,
    val isStream: Boolean = false,
    var last: Boolean = false,
    val isContinue: Boolean = false,
    var translating: Boolean = false,
    var thinkType: Int = UI_TYPE_CONTENT
) {
    /**
     * The form the senders build: loading marks a reply still coming, fontEffect one that streams in.
     */
    constructor(
        message: Message,
        loading: Boolean,
        fontEffect: Boolean = false,
        isContinue: Boolean = false,
        isInspire: Boolean = false,
        thinkType: Int = UI_TYPE_CONTENT
    ) : this(message, isLoading = loading, isInspire = isInspire, isStream = fontEffect, isContinue = isContinue, thinkType = thinkType)

    fun streaming(): Boolean = message.status == MessageStatus.Streaming
    fun asrLoading(): Boolean = message.status == MessageStatus.Sending_Asr
    fun asrFail(): Boolean = message.status == MessageStatus.Asr_Failure
    /**
     * True if the deprecated flag is set or the status is Sending or Sending_Asr, so a message
     * awaiting ASR counts as both asrLoading and loading.
     */
    fun loading(): Boolean = isLoading || message.status == MessageStatus.Sending || message.status == MessageStatus.Sending_Asr
}
