/*
 * Ranking query that selects queryType, with pageSize defaulting to thirty.
 */
package com.allarel.dawn.aigc.search.bean

data class SearchRankRequest(
    val queryType : Int,
    val pageSize: Int = 30
)
