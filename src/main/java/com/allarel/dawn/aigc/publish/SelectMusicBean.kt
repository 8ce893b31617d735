package com.allarel.dawn.aigc.publish

/**
 * A track offered as a publish's music. isSelected and isTop are the picking list's own state.
 */
data class SelectMusicBean(
    val musicName: String? = null,
    val coverUrl: String? = null,
    val playUri: String? = null,
    var isSelected: Boolean = false,
    val isTop: Boolean = false
)
