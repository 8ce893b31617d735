/*
 * Groups three optional ConfigItem settings, each null unless supplied.
 */
package com.allarel.dawn.aigc.base.viewmodel

data class ProfileConfig(
    val chapterLength: ConfigItem? = null,
    val personPerspective: ConfigItem? = null,
    val storyStyle: ConfigItem? = null
)
