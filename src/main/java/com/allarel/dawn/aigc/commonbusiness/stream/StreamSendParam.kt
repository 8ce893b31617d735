/*
 * Send settings: url defaults to the chatbot stream path, and map and json are optional.
 */
package com.allarel.dawn.aigc.commonbusiness.stream

import org.json.JSONObject

data class StreamSendParam(
    var url: String = "/tools/chatbot/stream/message",
    var map: Map<String, Any>? = null,
    var json: JSONObject? = null
)
