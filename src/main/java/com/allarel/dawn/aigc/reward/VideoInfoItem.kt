/*
 * Holds a cover image URL, with its height and width kept as strings.
 */
package com.allarel.dawn.aigc.reward

data class VideoInfoItem(
    val height: String?,
    val width: String?,
    val frontImageUrl: String?
)
