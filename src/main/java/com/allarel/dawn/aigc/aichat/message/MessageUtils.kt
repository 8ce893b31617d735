/*
 * Holds sendMsg, which returns at once when the key is empty.
 */
package com.allarel.dawn.aigc.aichat.message

class MessageUtils {
    fun sendMsg(
        key: String,
        messageType:Int
    ) {
        if (key.isEmpty()) {
            return
        }
    }
}
