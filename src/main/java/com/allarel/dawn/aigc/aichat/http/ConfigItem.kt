package com.allarel.dawn.aigc.aichat.http

/**
 * 约束设定配置
 */
data class ConfigItem(
    val elements: List<Element>?,
    val example: String?,
    val name: String?,
    val pageType: String?
)
