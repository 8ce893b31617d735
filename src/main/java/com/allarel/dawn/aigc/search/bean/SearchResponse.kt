/*
 * Search reply envelope where code, errorCode, msg and date wrap the SearchResult data.
 */
package com.allarel.dawn.aigc.search.bean

data class SearchResponse(
    val code: Int,
    val data: SearchResult,
    val date: String,
    val errorCode: Int,
    val msg: String
)
