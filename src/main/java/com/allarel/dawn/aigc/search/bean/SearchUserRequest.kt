/*
 * Word search request with an empty-string default token and pages of 30.
 */
package com.allarel.dawn.aigc.search.bean

data class SearchUserRequest(
    var lastKeyToken: String? = "",
    val word: String,
    val pageSize: Int = 30
)
