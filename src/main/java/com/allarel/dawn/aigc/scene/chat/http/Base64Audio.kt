package com.allarel.dawn.aigc.scene.chat.http

/**
 *@className Base64Audio
 */
data class Base64Audio(
    val base64_data:String
)
