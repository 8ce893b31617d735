/*
 * Media output data: nullable imageUrl and videoUri, with required integer mediaType, imageDefault
 * and itemNum.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class ImageOutput(
    val imageUrl: String?,
    val mediaType: Int,
    val videoUri: String?,
    val imageDefault: Int,
    val itemNum: Int
)
