/*
 * Supplies the page fragment for IAiPageService. Each call builds a new CreateStoryFragment,
 * passes the given bundle as its arguments and sets userTag to "adventure".
 */
package com.allarel.dawn.aigc.scene.adventure.serviceLoader

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.allarel.dawn.aigc.scene.adventure.fragment.CreateStoryFragment
import com.allarel.dawn.aigc.serviceapi.ai.IAiPageService

class IAiPublishPageService : IAiPageService {
    override fun getPageFragment(param: Bundle): Fragment {
        val adventureFragment = CreateStoryFragment()
        adventureFragment.arguments = param
        adventureFragment.userTag = "adventure"
        return adventureFragment
    }
}
