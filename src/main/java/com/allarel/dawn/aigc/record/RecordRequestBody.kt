/*
 * Record paging and filter settings; every field except userId has a default.
 */
package com.allarel.dawn.aigc.record

data class RecordRequestBody(
    val currentPage: Int = 0,
    val keyWord: String = "",
    val pageSize:Int=10,
    val queryType: Int = 2,
    val sort: Int = 0,
    val userId: String
)
