/*
 * Only the original content is required; batch size defaults to 1, width to 1120 and height to
 * 840.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class CreateAnimArguments(
    val originalContent: String,
    val imageUrl: String?,
    val batchSize: Int = 1,
    val height: Int = 840,
    val width: Int = 1120
)
