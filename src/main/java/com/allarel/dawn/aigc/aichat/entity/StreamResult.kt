/*
 * Wraps a stream response; succeed() is true only for code 200.
 */
package com.allarel.dawn.aigc.aichat.entity

data class StreamResult(
    val code: Int,
    val message: String,
    val result: StreamResultData?
){
    fun succeed() = code == 200
}
