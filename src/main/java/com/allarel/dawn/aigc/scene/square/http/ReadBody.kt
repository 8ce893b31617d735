/*
 * Paging request: page index, page size, and the sort passed as one string.
 */
package com.allarel.dawn.aigc.scene.square.http

data class ReadBody(
    val page: Int,
    val size: Int,
    val sort: String
)
