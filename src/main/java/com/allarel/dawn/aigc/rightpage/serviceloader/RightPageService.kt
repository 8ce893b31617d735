/*
 * Exposes RightPageFragment to the main page through IMainPageService, building it on the first
 * request and returning that same instance afterwards.
 */
package com.allarel.dawn.aigc.rightpage.serviceloader

import androidx.fragment.app.Fragment
import com.allarel.dawn.aigc.rightpage.fragment.RightPageFragment
import com.allarel.dawn.aigc.serviceapi.main.IMainPageService

class RightPageService : IMainPageService {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still create only one
     * fragment.
     */
    private val rightPageFragment by lazy {
        RightPageFragment()
    }

    override fun getPageFragment(): Fragment {
        return rightPageFragment
    }
}
