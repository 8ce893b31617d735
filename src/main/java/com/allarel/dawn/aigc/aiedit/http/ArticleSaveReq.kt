/*
 * Pairs an article id with a businessType that defaults to 1.
 */
package com.allarel.dawn.aigc.aiedit.http

data class ArticleSaveReq(
    val businessType: Int = 1,
    val articleId: String?
)
