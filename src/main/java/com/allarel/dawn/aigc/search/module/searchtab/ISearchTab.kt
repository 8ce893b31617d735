/*
 * Reports whether SearchTabModule's result view is currently visible.
 */
package com.allarel.dawn.aigc.search.module.searchtab

interface ISearchTab {
    fun isSearchResultVisible() : Boolean
}
