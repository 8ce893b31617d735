/*
 * Page request for music records, defaulting to page 0 with 100 items.
 */
package com.allarel.dawn.aigc.publish.bean

data class MusicRecordRequestBody(
    val currentPage: Int = 0,
    val pageSize: Int = 100
)
