/*
 * Gives profile child modules default, do-nothing page-life, page-switch and slide-data hooks, and
 * reads shared state from the root module instead of holding it. Each getter calls
 * getRootModule(this) and casts the result to IProfileManager or IProfileData. If the root is not
 * of that type, the getter returns null, or false for isHome.
 */
package com.allarel.dawn.aigc.scene.square.module.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.allarel.dawn.aigc.base.module.BaseModule
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.statistics.page.IPageLife
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.scene.square.fragment.ISwitchPage

/** 个人模块公共模块
 * */
abstract class BaseProfileModule : BaseModule(),IProfileData,IPageLife,ISwitchPage{
    companion object {
        private const val TAG = "BaseProfileModule"
    }
    open fun setFragmentChildManager(fragmentManager: FragmentManager) {}

    override fun switchToPage(){}

    override fun setSlideData(brief: BriefRole){}

    /**
     * Returns the fragment the root exposes as supportManager, so every child shares the one host
     * fragment.
     */
    open fun getFragment(): Fragment? {
        val root = getRootModule(this)
        return (root as? IProfileManager)?.supportManager
    }
    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_NONE
    }

    override fun onPageStart() {}

    override fun onPageClose() {}

    override fun getCustomPageParam(): MutableMap<String, String>? {
        return null
    }

    override fun getLifecycleScope(): LifecycleCoroutineScope? {
        val root = getRootModule(this)
        return (root as? IProfileData)?.getLifecycleScope()
    }

    /**
     * Reads the root's data property, not its getRoleData(), which returns null in
     * ProfileManagerModule.
     */
    override fun getRoleData(): BriefRole? {
        val root = getRootModule(this)
        return (root as? IProfileManager)?.data
    }

    /**
     * Read-only view of the root's location; children keep no copy of their own.
     */
    override val profileLocation: String?
        get() {
            val root = getRootModule(this)
            return (root as? IProfileData)?.profileLocation
        }

    // The home state is held by the root module; setting it here has no effect.
    override var isHome: Boolean
        get() {
            val root = getRootModule(this)
            return (root as? IProfileData)?.isHome ?: false
        }
        set(value) {}
}
