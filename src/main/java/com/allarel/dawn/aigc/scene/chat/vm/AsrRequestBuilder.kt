/*
 * Turns a file into a request by delegating to genReq.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import com.allarel.dawn.aigc.scene.chat.http.genReq

import java.io.File

internal class AsrRequestBuilder(private val file: File) {
    fun build() = genReq(file)
}
