/*
 * Holds three optional ConfigItem settings, each null unless supplied at construction.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class ProfileConfig(
    val chapterLength: ConfigItem? = null,
    val personPerspective: ConfigItem? = null,
    val storyStyle: ConfigItem? = null
)
