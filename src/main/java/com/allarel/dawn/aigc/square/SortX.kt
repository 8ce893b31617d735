/*
 * Carries a page's ordering state as three separate flags: empty, sorted and unsorted.
 */
package com.allarel.dawn.aigc.square

data class SortX(
    val empty: Boolean,
    val sorted: Boolean,
    val unsorted: Boolean
)
