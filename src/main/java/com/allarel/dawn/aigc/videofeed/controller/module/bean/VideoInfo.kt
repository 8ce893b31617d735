/*
 * Holds one video's metadata as plain strings, with times and duration kept unparsed.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bean

data class VideoInfo(
    val coverURL: String,
    val creationTime: String,
    val danMuURL: String,
    val duration: String,
    val mediaType: String,
    val status: String,
    val storageClass: String,
    val title: String,
    val videoId: String
)
