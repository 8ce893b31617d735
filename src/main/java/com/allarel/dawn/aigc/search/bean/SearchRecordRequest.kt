/*
 * Search request with nullable token and type, plus top-level page-size and rank-type constants.
 */
package com.allarel.dawn.aigc.search.bean

data class SearchRecordRequest(
    var lastKeyToken: String? = "",
    val type: String? = null,
    val word: String
)

const val TOPIC_PAGE_SIZE = 20

const val USER_PAGE_SIZE = 30

const val RANK_TYPE_HOT = 0
const val RANK_TYPE_CREATE = 1
