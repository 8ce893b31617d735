/*
 * Share payload: only source is required, and the title, link, text and page default to null.
 */
package com.allarel.dawn.aigc.share

data class CurrentShareParam(
    val title: String? = null,
    val linkUrl: String? = null,
    val shareText: String? = null,
    val source: String,
    val page: String? = null,)
