/*
 * Holds a video's ID, cover image URL and duration, all kept as strings.
 */
package com.allarel.dawn.aigc.publish

data class VideoBase(val coverURL: String, val duration: String, val videoId: String)
