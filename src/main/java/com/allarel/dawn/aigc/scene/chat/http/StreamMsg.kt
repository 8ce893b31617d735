/*
 * Wraps a coded reply; succeed() is true only when code equals 200.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class StreamMsg(
    val code: Int,
    val message: String,
    val result: SendMsgResp?
) {
    fun succeed() = code == 200
}
