/*
 * Video text fields: content, title and videoDesc, all non-null strings.
 */
package com.allarel.dawn.aigc.record

data class VideoFont(
    val content: String,
    val title: String,
    val videoDesc: String
)
