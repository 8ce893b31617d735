/*
 * Mutable holder pairing an untyped payload with an integer type, digest and id.
 */
package com.allarel.dawn.aigc.aichat.entity

class ChatServerMsg {
    var messageOz:Any? = null
    var messageType: Int = 0
    var digest: String? = null
    var messageId: String? = null
}
