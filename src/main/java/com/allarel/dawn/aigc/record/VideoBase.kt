/*
 * Video cover URL, duration kept as a string, and video id.
 */
package com.allarel.dawn.aigc.record

data class VideoBase(
    val coverURL: String,
    val duration: String,
    val videoId: String
)
