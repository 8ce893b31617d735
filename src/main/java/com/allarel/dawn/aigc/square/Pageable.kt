/*
 * Immutable paging state: an offset held as a String, Int page number and size, paged and unpaged
 * flags, and a SortX.
 */
package com.allarel.dawn.aigc.square

data class Pageable(
    val offset: String,
    val pageNumber: Int,
    val pageSize: Int,
    val paged: Boolean,
    val sort: SortX,
    val unpaged: Boolean
)
