/*
 * Contract a host uses to drive a search tab page.
 */
package com.allarel.dawn.aigc.search.module.searchtab.fragment

interface ISearchFragmentControl {
    fun setSearchWord(searchWord: String)
    fun onPageSelected()

    fun getFragmentTag(): String
}
