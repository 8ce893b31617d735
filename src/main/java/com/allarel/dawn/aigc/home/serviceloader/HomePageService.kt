/*
 * Supplies the tab's page fragment: a single HomeFragment, built on first request with userTag
 * "home", is returned on every call.
 */
package com.allarel.dawn.aigc.home.serviceloader

import androidx.fragment.app.Fragment
import com.allarel.dawn.aigc.home.fragment.HomeFragment
import com.allarel.dawn.aigc.serviceapi.tab.ITabPageService

class HomePageService :ITabPageService{

    private val homeFragment by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HomeFragment().also {
            it.userTag = "home"
        }
    }

    override fun getPageFragment(): Fragment {
       return homeFragment
    }
}
