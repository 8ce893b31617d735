/*
 * An immutable named config entry; every field is nullable, so readers must handle absent
 * elements, example or page type.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class ConfigItem(
    val elements: List<Element>?,
    val example: String?,
    val name: String?,
    val pageType: String?
)
