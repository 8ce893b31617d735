/*
 * Groups three optional ConfigItem settings, any of which may be null.
 */
package com.allarel.dawn.aigc.aiedit.http

data class ProfileConfig(
    val chapterLength: ConfigItem?,
    val personPerspective: ConfigItem?,
    val storyStyle: ConfigItem?
)
