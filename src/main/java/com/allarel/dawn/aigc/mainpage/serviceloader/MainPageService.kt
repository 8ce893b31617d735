/*
 * Supplies the main page fragment, creating it on first request and returning that same instance
 * on every later call.
 */
package com.allarel.dawn.aigc.mainpage.serviceloader

import androidx.fragment.app.Fragment
import com.allarel.dawn.aigc.mainpage.fragment.MainFragment
import com.allarel.dawn.aigc.serviceapi.main.IMainPageService

class MainPageService : IMainPageService {

    /**
     * The lazy delegate builds one MainFragment per service instance, so repeated calls never
     * create a second one.
     */
    private val mainFragment by lazy { MainFragment() }

    override fun getPageFragment(): Fragment {
        return mainFragment
    }
}
