/*
 * Word search request whose mutable token defaults to an empty string, not null.
 */
package com.allarel.dawn.aigc.search.bean

data class SearchTopicRequest (
    var lastKeyToken: String? = "",
    val word: String
)
