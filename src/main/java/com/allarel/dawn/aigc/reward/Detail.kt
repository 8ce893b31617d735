/*
 * Plain value holder pairing a detail string with a title string.
 */
package com.allarel.dawn.aigc.reward

data class Detail(
    val detail: String,
    val title: String
)
