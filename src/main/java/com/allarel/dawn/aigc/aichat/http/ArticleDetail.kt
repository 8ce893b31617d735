/*
 * Plain article record in which sessionId and settings default to null when absent.
 */
package com.allarel.dawn.aigc.aichat.http

data class ArticleDetail(
    val content: String?,
    val articleId: String?,
    val title: String?,
    val sessionId: String? = null,
    val settings: List<ArticleSetting>? = null,
)
