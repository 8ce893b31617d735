/*
 * Holds one string payload for an image-creation request.
 */
package com.allarel.dawn.aigc.bean

data class AiCreateImageReq(
    val payload: String
)
