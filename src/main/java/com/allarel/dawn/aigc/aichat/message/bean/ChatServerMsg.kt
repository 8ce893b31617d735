/*
 * Mutable holder for a server chat message: id, digest, an untyped payload and an integer type
 * defaulting to 0.
 */
package com.allarel.dawn.aigc.aichat.message.bean

class ChatServerMsg {
    var messageId: String? = null
    var digest: String? = null
    var messageOz: Any? = null
    var messageType = 0
}
