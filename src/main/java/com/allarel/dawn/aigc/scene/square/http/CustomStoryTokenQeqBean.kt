/*
 * Carries one optional bizType string that Kotlin callers may omit to take its default.
 */
package com.allarel.dawn.aigc.scene.square.http

data class CustomStoryTokenQeqBean(
    val bizType: String? = "",
)
