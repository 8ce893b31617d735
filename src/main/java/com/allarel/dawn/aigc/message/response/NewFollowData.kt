/*
 * Paging wrapper holding the current page, page size, total count and the record list.
 */
package com.allarel.dawn.aigc.message.response

data class NewFollowData(
    val current: Int,
    val obj: Int,
    val records: List<NewFollowRecord>,
    val size: Int,
    val total: Int
)
