/*
 * Request holding the article id to save, with businessType defaulting to 1.
 */
package com.allarel.dawn.aigc.aichat.http

data class ArticleSaveReq(
    val businessType: Int = 1,
    val articleId: String?
)
