/*
 * Paged word search request; its mutable token defaults to null, pages to 20.
 */
package com.allarel.dawn.aigc.search.bean

data class SearchRoleReq(
    var lastKeyToken: String? = null,
    val word: String,
    val pageSize:Int = 20
)
