/*
 * One nullable type and value pair, as listed in ArticleDetail's settings.
 */
package com.allarel.dawn.aigc.aichat.http

data class ArticleSetting(
    val settingType: String?,
    val settingValue: String?
)
