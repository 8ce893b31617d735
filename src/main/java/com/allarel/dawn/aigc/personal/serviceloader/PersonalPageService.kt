/*
 * Supplies the personal page to the main page service. It creates one PersonalFragment on first
 * request and returns that same instance on every later call.
 */
package com.allarel.dawn.aigc.personal.serviceloader

import androidx.fragment.app.Fragment
import com.allarel.dawn.aigc.personal.fragment.PersonalFragment
import com.allarel.dawn.aigc.serviceapi.main.IMainPageService

class PersonalPageService: IMainPageService {
    private val personalFragment: PersonalFragment by lazy {
        PersonalFragment()
    }

    override fun getPageFragment(): Fragment {
        return personalFragment
    }
}
