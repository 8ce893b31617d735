/*
 * Root module of the profile screen. onCreate registers four child modules (load-data, top, bottom
 * and more) and then creates each module in moduleList. Later lifecycle, fragment-manager,
 * slide-data and page-switch calls go to every child that implements the matching interface. The
 * root also holds the state children read back through BaseProfileModule: fragment, role data,
 * location, home flag and coroutine scope. setLifecycleScope must be called before children ask
 * for the scope, or they get null.
 */
package com.allarel.dawn.aigc.scene.square.module.profile

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.allarel.dawn.aigc.base.module.BaseBizModule
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.statistics.page.IPageLife
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.scene.square.fragment.ISwitchPage
import com.allarel.dawn.aigc.scene.square.module.profile.bottomprofile.BottomProfileModule
import com.allarel.dawn.aigc.scene.square.module.profile.loaddata.ProfileLoadDataModule
import com.allarel.dawn.aigc.scene.square.module.profile.topprofile.TopProfileModule
import com.allarel.dawn.aigc.scene.square.module.profile.topprofile.moremodule.ProfileMoreModule
import com.allarel.dawn.aigc.scene.square.vm.QueryDynamicViewModel
import com.allarel.dawn.aigc.scene.square.vm.QueryHomePageNpsViewModel

class ProfileManagerModule(
    override val lifecycleOwner: LifecycleOwner,
    override val viewModelStore: ViewModelStore,
    private val fragment: Fragment,
) : BaseBizModule(), IProfileManager, IProfileData, IPageLife, ISwitchPage {

    companion object {
        private const val TAG = "ProfileManagerModule"
    }

    /**
     * Stays null until setLifecycleScope is called.
     */
    private var scope: LifecycleCoroutineScope? = null
    /**
     * Children read this through BaseProfileModule.getRoleData(), so it is the role data they see.
     */
    override var data: BriefRole? = null
    override var profileLocation: String? = null

    private val topProfileModule by lazy {
        TopProfileModule()
    }

    private val bottomProfileModule by lazy {
        BottomProfileModule()
    }

    private val profileLoadDataModule by lazy {
        ProfileLoadDataModule()
    }

    /**
     * Both view models are scoped to the host fragment's store, so they are the same instances any
     * other caller gets from that fragment. They are created on first access, which happens when
     * initModule runs in onCreate.
     */
    private val profileMoreModule by lazy {
        ProfileMoreModule().also {
            it.viewModle = ViewModelProvider(fragment)[QueryHomePageNpsViewModel::class.java]
            it.qdViewModle = ViewModelProvider(fragment)[QueryDynamicViewModel::class.java]
        }
    }

    /**
     * Children's isHome setter does nothing, so the home flag must be set on this root.
     */
    override var isHome: Boolean = false

    override fun getCustomPageParam(): Map<String, String>? {
        return null
    }

    /**
     * Returns null even when data is set; children read data directly instead.
     */
    override fun getRoleData(): BriefRole? {
        return null
    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_NONE
    }

    override val supportManager: Fragment
        get() = fragment

    override fun getLifecycleScope(): LifecycleCoroutineScope? {
        return scope
    }

    fun setLifecycleScope(lifecycleScope: LifecycleCoroutineScope) {
        scope = lifecycleScope
    }

    /**
     * super.onCreate runs first, then the children are registered, and only after that is each
     * module in moduleList created.
     */
    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        initModule()
        val modules = moduleList
        modules.forEach {
            it.onCreate(context, parent)
        }
    }

    /**
     * The add order here fixes the order of moduleList, so load-data is created and notified
     * before top, bottom and more.
     */
    private fun initModule() {
        addModule(profileLoadDataModule)
        addModule(topProfileModule)
        addModule(bottomProfileModule)
        addModule(profileMoreModule)
    }

    override fun onPageClose() {
        val modules = moduleList
        modules.forEach {
            if (it is IPageLife) {
                it.onPageClose()
            }
        }
    }

    override fun onPageStart() {
        val modules = moduleList
        modules.forEach {
            if (it is IPageLife) {
                it.onPageStart()
            }
        }
    }

    /**
     * Only BaseProfileModule subclasses receive the manager; other modules in the list are
     * skipped.
     */
    fun setFragmentChildManager(fragmentManager: FragmentManager) {
        Logger.d(TAG, "setFragmentChildManager()")
        val modules = moduleList
        modules.forEach {
            if (it is BaseProfileModule) {
                it.setFragmentChildManager(fragmentManager)
            }
        }
    }

    /**
     * Forwards the role to IProfileData children only; the root's own data field is left
     * unchanged.
     */
    override fun setSlideData(brief: BriefRole) {
        val modules = moduleList
        modules.forEach {
            if (it is IProfileData) {
                it.setSlideData(brief)
            }
        }
    }

    override fun switchToPage() {
        val modules = moduleList
        modules.forEach {
            if (it is ISwitchPage) {
                it.switchToPage()
            }
        }
    }
}
