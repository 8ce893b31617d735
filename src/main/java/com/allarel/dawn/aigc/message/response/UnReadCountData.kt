package com.allarel.dawn.aigc.message.response

/** One message type's unread count, as ReadCountResponse lists them. */
data class UnReadCountData(val msgType: String?, val count: Int?)
