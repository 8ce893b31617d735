/*
 * Mutable bundle pairing a UiMessage with a request path that defaults to a stream message
 * endpoint, an optional map or JSON body, and a needSend flag defaulting to true.
 */
package com.allarel.dawn.aigc.aichat.message.bean

import com.allarel.dawn.aigc.aichat.entity.UiMessage
import org.json.JSONObject

data class MsgSendParam(
    var receiveMsg: UiMessage,
    var url: String = "/tools/chatbot/stream/message",
    var map: Map<String, Any?>? = null,
    var json: JSONObject? = null,
    var needSend: Boolean = true,
)
