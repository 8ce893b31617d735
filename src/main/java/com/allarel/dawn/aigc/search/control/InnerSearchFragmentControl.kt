/*
 * Lets a host forward back presses and query the search screen's result visibility and page stack
 * depth.
 */
package com.allarel.dawn.aigc.search.control

interface InnerSearchFragmentControl {

    fun onBackPressed()

    fun isSearchResultVisible(): Boolean

    fun pageStackSize(): Int
}
