/*
 * Record paging settings with roleMedia and showType; only userId lacks a default.
 */
package com.allarel.dawn.aigc.record

data class RecordRequestBodyV2(
    val currentPage: Int = 0,
    val pageSize: Int = 10,
    val roleMedia: Int = 1,
    val showType: Int = 0,
    val userId: String
)
