/*
 * Holds one page of Content results with its paging details; totalElements is a String while the
 * other counts are Int.
 */
package com.allarel.dawn.aigc.square

data class QueryDialogueListResult(
    val content: List<Content>,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val pageable: Pageable,
    val size: Int,
    val sort: SortX,
    val totalElements: String,
    val totalPages: Int
)
