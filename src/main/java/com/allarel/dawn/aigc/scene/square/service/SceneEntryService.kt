/*
 * Serves the scene tab page from one SceneTabFragment, which is tagged "scene" when this service
 * is built.
 */
package com.allarel.dawn.aigc.scene.square.service

import androidx.fragment.app.Fragment
import com.allarel.dawn.aigc.scene.square.SceneTabFragment
import com.allarel.dawn.aigc.serviceapi.tab.ITabPageService

class SceneEntryService: ITabPageService {

    private val fragment = SceneTabFragment()

    init {
        fragment.userTag = "scene"
    }

    /**
     * Every call returns the same instance.
     */
    override fun getPageFragment(): Fragment {
        return fragment
    }

}
