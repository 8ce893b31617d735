/*
 * Suggestion request that pairs the typed word with a type string.
 */
package com.allarel.dawn.aigc.search.bean

data class SearchSuggestRequest(val word:String, val type:String)
