/*
 * Article content and title, plus an optional session id and a list of ArticleSetting type/value
 * pairs.
 */
package com.allarel.dawn.aigc.aiedit.http

data class ArticleDetail(
    val content: String?,   // 文章内容
    val articleId: String?,
    val title: String?,     // 标题
    val sessionId: String? = null,           // 会话id
    val settings: List<ArticleSetting>? = null // 设置信息
)
