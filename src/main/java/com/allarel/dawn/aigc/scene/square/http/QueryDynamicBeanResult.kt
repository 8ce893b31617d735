/*
 * Carries one page of Content items with its paging flags, counts and sort state; totalElements is
 * typed as a String, unlike the Int counts.
 */
package com.allarel.dawn.aigc.scene.square.http

import com.allarel.dawn.aigc.square.Content
import com.allarel.dawn.aigc.square.Pageable
import com.allarel.dawn.aigc.square.SortX

data class QueryDynamicBeanResult(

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
