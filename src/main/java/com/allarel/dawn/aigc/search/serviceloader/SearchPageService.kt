/*
 * Provides the search tab page by handing out a single SearchFragment.
 */
package com.allarel.dawn.aigc.search.serviceloader

import androidx.fragment.app.Fragment
import com.allarel.dawn.aigc.search.fragment.SearchFragment
import com.allarel.dawn.aigc.serviceapi.tab.ITabPageService

class SearchPageService : ITabPageService {
    /**
     * Built on first access, so repeated getPageFragment calls return this same instance.
     */
    private val searchFragment by lazy {
        SearchFragment().apply {
            userTag = "search"
        }
    }

    override fun getPageFragment(): Fragment = searchFragment
}
