/*
 * Serves the tab page by returning one MyFragment instance.
 */
package com.allarel.dawn.aigc.my.serviceloader

import androidx.fragment.app.Fragment

import com.allarel.dawn.aigc.my.fragment.MyFragment
import com.allarel.dawn.aigc.serviceapi.tab.ITabPageService

class MyPageService : ITabPageService {

    /**
     * Created on first access with userTag set to "my"; every later call reuses that same
     * instance.
     */
    private val myFragment by lazy {
        MyFragment().apply {
            userTag = "my"
        }
    }

    override fun getPageFragment(): Fragment {
        return myFragment
    }
}
