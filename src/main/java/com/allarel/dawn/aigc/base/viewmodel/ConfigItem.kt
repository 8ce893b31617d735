package com.allarel.dawn.aigc.base.viewmodel

// 单个配置项
data class ConfigItem(
    val elements: List<Element>? = null,
    val example: String? = null,
    val name: String? = null,
    val pageType: String? = null,
)
