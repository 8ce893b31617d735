/*
 * Builds and drives the four-tab pager at the bottom of an author page. Nothing is shown until
 * onMessage receives LOAD_USERINFO_SUCCESS: the user is stored and initViewPager creates the
 * fragments, tab icons and tab listener. The fragments list is shared state, indexed by pager
 * position by the tab mediator, the selection listener, onShareAction and the page start and close
 * callbacks. A tab requested through onShareAction before the data arrives is kept in
 * defaultSelectTag and applied once the pager is built.
 */
package com.allarel.dawn.aigc.personal.module.authorbottom

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.statistics.page.IPageLife
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.personal.AuthorEventType
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.adapter.TabAdapter
import com.allarel.dawn.aigc.personal.fragment.FavoriateFragment
import com.allarel.dawn.aigc.personal.fragment.MyAllRoleFragment
import com.allarel.dawn.aigc.personal.fragment.MyRewardFragment
import com.allarel.dawn.aigc.personal.fragment.PublicRoleRecordFragment
import com.allarel.dawn.aigc.personal.module.BaseAuthorModule
import com.allarel.dawn.aigc.personal.module.IAuthorManager
import com.allarel.dawn.aigc.serviceapi.main.IMainControl
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class AuthorBottomModule : BaseAuthorModule(), IAuthorBottom, IPageLife {

    /**
     * Icons are in the same order as the fragments built in initViewPager, so tab position pos
     * picks the icon for fragment pos; adding a tab needs an entry in both.
     */
    private val tabIcons = listOf(R.drawable.selector_composition_role, R.drawable.selector_composition, R.drawable.persional_selector_composition_reward, R.drawable.selector_composition_like)
    /**
     * Set only in handleLoadDataSuccess and read by initViewPager, so building the pager any
     * earlier would throw because the property is uninitialized.
     */
    private lateinit var userInfo : UserInfo

    /**
     * Tag from onShareAction that is waiting to be applied, where null means no pending selection.
     * It stays set after a successful switch, so a later rebuild selects that tab again.
     */
    private var defaultSelectTag:String ?= null

    /**
     * Kept so the next initViewPager can detach the previous mediator before attaching a new one.
     */
    private var tabMediator: TabLayoutMediator? = null

    /**
     * Kept so the next initViewPager can remove the previous listener before adding a new one.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null


    private fun handleLoadDataSuccess(message: Message) {
        Log.d(TAG, "handleLoadDataSuccess()")
        // message.obj must be a UserInfo, otherwise the cast throws; each such message rebuilds
        // the whole pager.
        userInfo = message.obj as UserInfo
        initViewPager()
    }

    /**
     * Only logs; the record data is not used by this module.
     */
    private fun handleRecordData(message: Message) {
        Log.d(TAG, "handleRecordData()")
    }


    private fun initViewPager() {
        binding.viewEee.visibility = View.VISIBLE
        binding.tabLayout.visibility = View.VISIBLE
        binding.viewpager.visibility = View.VISIBLE
        // Clearing first keeps a second user-info message from leaving old fragments in the list
        // next to the new ones.
        fragments.clear()
        // Each fragment gets the user and isHome false in its arguments, plus a userTag that
        // onShareAction matches against: role, opus, reward, like, in that order.
        val myCreateRoleFragment = Bundle().apply {
            putParcelable("user_info_key", userInfo)
            putBoolean("isHome",false)
            putString("columnType", "role")
        }.run {
            MyAllRoleFragment().apply {
                userTag = "role"
                arguments = this@run
            }
        }
        fragments.add(myCreateRoleFragment)
        val publicRoleRecordFragment = Bundle().apply {
            putParcelable("user_info_key", userInfo)
            putString("columnType","publicRoleWork")
            putBoolean("isHome",false)
        }.run {
            PublicRoleRecordFragment().apply {
                userTag = "opus"
                arguments = this@run
            }
        }
        fragments.add(publicRoleRecordFragment)
        val myRewardFragment = Bundle().apply {
            putParcelable("user_info_key", userInfo)
            putBoolean("isHome",false)
        }.run {
            MyRewardFragment().apply {
                userTag = "reward"
                arguments = this@run
            }
        }
        fragments.add(myRewardFragment)
        val favoriateFragment = Bundle().apply {
            putParcelable("user_info_key", userInfo)
            putString("columnType","favorite")
            putBoolean("isHome",false)
        }.run {
            FavoriateFragment().apply {
                userTag = "like"
                arguments = this@run
            }
        }
        fragments.add(favoriateFragment)
        binding.viewpager.adapter =
            TabAdapter((getRootModule(this) as IAuthorManager).supportManager, fragments)
        // With the limit equal to the page count, all four pages stay created off screen.
        binding.viewpager.offscreenPageLimit = fragments.size
        for (i in 0 until fragments.size) {
            binding.viewpager.getChildAt(i)?.overScrollMode = View.OVER_SCROLL_NEVER
        }
        // Removing the old mediator and listener before adding new ones keeps repeated rebuilds
        // from stacking callbacks on the same TabLayout.
        tabMediator?.detach()
        tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        TabLayoutMediator(
            binding.tabLayout, binding.viewpager
        ) { tab, pos ->
            tab.customView = LayoutInflater.from(context).inflate(
                R.layout.person_composition_tab, binding.tabLayout, false
            )
            // Each tab shows only the icon at tabIcons[pos], with no text.
            val view: ImageView? = tab.customView?.findViewById(R.id.tab_icon)
            view?.setImageResource(tabIcons[pos])
        }.also { tabMediator = it }.attach()

        // This runs before the listener below is added, so the switch fires no onTabSelected; the
        // posted block further down starts statistics for the page it lands on. The tag is cleared
        // so it is applied once per rebuild.
        defaultSelectTag?.run {
            onShareAction(this)
            defaultSelectTag = null
        }
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run {
                    val fragmentList = fragments
                    // The size check guards positions past the list, and the start call reaches
                    // the fragment only when the context is an IMainControl.
                    if (fragmentList.size > position) {
                        val targetFragment = fragmentList[position]
                        (context as? IMainControl)?.run {
                            (targetFragment as IPageLife).onPageStart()
                        }
                    }
                }
            }

            // Mirror of onTabSelected: the tab losing selection gets onPageClose under the same
            // size and IMainControl checks.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.run {
                    val fragmentList = fragments
                    if (fragmentList.size > position) {
                        val targetFragment = fragmentList[position]
                        (context as? IMainControl)?.run {
                            (targetFragment as IPageLife).onPageClose()
                        }
                    }
                }
            }

            // Reselecting a tab changes no statistics.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        }.also { binding.tabLayout.addOnTabSelectedListener(it) }
        // Starts statistics for the current page only when the context is an IMainControl.
        binding.root.postDelayed({
            // The item is read when the post runs, 200 ms later, so it reflects any tab chosen
            // through defaultSelectTag above.
            val current = binding.viewpager.currentItem
            if (current >= 0 && fragments.size > current) {
                (context as? IMainControl)?.run {
                    (fragments[current] as IPageLife).onPageStart()
                }
            }
        }, 200)
    }

    override fun getStatisticPageId(): Int {
        // The module reports no page id of its own; statistics are forwarded to the current
        // fragment instead.
        return PageIds.PAGE_ID_NONE
    }

    override fun getCustomPageParam(): Map<String, String>? {
        return null
    }

    private val fragments: MutableList<BaseFragment> = mutableListOf()

    /**
     * Returns the live list, not a copy, so a caller that changes it changes what the pager and
     * listeners index.
     */
    fun getFragments(): MutableList<BaseFragment> {
        return fragments
    }

    override fun getKey(): Class<IAuthorBottom> {
        return IAuthorBottom::class.java
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        Log.d(TAG, "onCreate()")
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        // Messages other than these two are left to the base class alone.
        when (message.what) {
            AuthorEventType.LOAD_USERINFO_SUCCESS -> {
                handleLoadDataSuccess(message)
            }

            AuthorEventType.LOAD_RECORD_SUCCESS -> {
                handleRecordData(message)
            }
        }
    }

    override fun onPageClose() {
        // Before the pager is built the list is empty and nothing is forwarded; otherwise only the
        // visible fragment is closed.
        if (fragments.isNotEmpty() && binding.viewpager.currentItem >= 0 && fragments.size > binding.viewpager.currentItem) {
            (fragments[binding.viewpager.currentItem] as IPageLife).onPageClose()
        }
    }

    override fun onPageStart() {
        // Same guard as onPageClose; only the visible fragment is started.
        if (fragments.isNotEmpty() && binding.viewpager.currentItem >= 0 && fragments.size > binding.viewpager.currentItem) {
            (fragments[binding.viewpager.currentItem] as IPageLife).onPageStart()
        }
    }

    fun onShareAction(fragmentTAG:String) {
        //保存需要加载的数据，等待数据回来后加载
        this.defaultSelectTag = fragmentTAG
        // With no fragments yet, the tag is only stored, and initViewPager calls this again once
        // the pager exists.
        if(fragments.size==0){
            return
        }
        val shareUrl: String = fragmentTAG
        var index: Int = fragments.indexOfFirst { it.userTag==shareUrl }
        // 切换fragment
        Logger.d(TAG,"onShareAction index"+index+",defaultSelectTag="+defaultSelectTag)
        // An unknown tag falls back to the first tab: for example, a tag with no match gives index
        // -1, which becomes 0.
        if(index<0)
            index=0
        // Passing false switches pages without the smooth scroll animation.
        binding.viewpager.setCurrentItem(index, false)

    }
    /**
     * Does nothing in this module.
     */
    override fun setHomeStatus(isHome: Boolean) {

    }

    companion object {
        private const val TAG = "AuthorBottomModule"
    }

}
