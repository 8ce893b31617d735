/*
 * Groups three ConfigItem settings, each nullable, so any of them may be absent.
 */
package com.allarel.dawn.aigc.aichat.http

data class ProfileConfig(
    val chapterLength: ConfigItem?,
    val personPerspective: ConfigItem?,
    val storyStyle: ConfigItem?,
)
