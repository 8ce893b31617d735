/*
 * A status-coded wrapper for a streamed item; succeed() holds only when code is 200.
 */
package com.allarel.dawn.aigc.commonbusiness.stream

data class StreamResult<T : StreamContent>(
    val code: Int,
    val message: String,
    val result: T?,
) {
    fun succeed() = code == 200
}
