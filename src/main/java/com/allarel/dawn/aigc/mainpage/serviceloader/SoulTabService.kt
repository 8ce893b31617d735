/*
 * Supplies the "soul" tab page as a new SoulTabFragment, tagged "soul", on every request.
 */
package com.allarel.dawn.aigc.mainpage.serviceloader

import androidx.fragment.app.Fragment
import com.allarel.dawn.aigc.mainpage.fragment.SoulTabFragment
import com.allarel.dawn.aigc.serviceapi.tab.ITabPageService

class SoulTabService : ITabPageService {


    override fun getPageFragment(): Fragment {
        // Unlike MainPageService, nothing is cached here, so each call yields a separate fragment.
        return SoulTabFragment().apply {
            userTag = "soul"
        }

    }
}
