/*
 * Request body that pairs a search word with lastKeyToken, which defaults to empty.
 */
package com.allarel.dawn.aigc.search.bean

data class SearchComplexRequest(
    val word: String,
    val lastKeyToken: String = ""
)
