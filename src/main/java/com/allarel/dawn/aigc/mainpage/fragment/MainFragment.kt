/*
 * Builds the bottom tab bar from the pages found by ServiceLoader and switches pages in fl_content
 * through childFragmentManager. Each page gets a TabItemBean chosen by its userTag, which is read
 * by reflection. onViewCreated makes one tab per page, shows the first, then selects any tab named
 * by the activity's intent. showTab hides the old page, shows or adds the new one, swaps the icons
 * and applies the tab bar visibility that pages set with setTabState. currentIndex is -1 until a
 * page is shown and is reset when the view goes.
 */
package com.allarel.dawn.aigc.mainpage.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.allarel.dawn.aigc.base.control.IVisibleControl
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.mainpage.R
import com.allarel.dawn.aigc.mainpage.databinding.FragmentMainBinding
import com.allarel.dawn.aigc.mainpage.databinding.MainTabLayoutBinding
import com.allarel.dawn.aigc.router.RouterPathConstant
import com.allarel.dawn.aigc.serviceapi.home.IHomeControl
import com.allarel.dawn.aigc.serviceapi.main.IMainControl
import com.allarel.dawn.aigc.serviceapi.tab.IMainTabControl
import com.allarel.dawn.aigc.serviceapi.tab.ITabControl
import com.allarel.dawn.aigc.serviceapi.tab.ITabPageService
import com.didi.drouter.api.GAIRouter
import com.google.android.material.tabs.TabLayout
import java.util.ServiceLoader

/**
 * The bottom tabs of MainActivity's first page: one tab for each ITabPageService, in the order of
 * their META-INF/services entry, its page shown in fl_content.
 */
class MainFragment : Fragment(), IMainTabControl {
    private var binding: FragmentMainBinding? = null
    private val tabFragments: List<Fragment> by lazy {
        // Loaded once per fragment instance. The list index is the tab position used everywhere
        // below, both in tabItems and in the TabLayout.
        ServiceLoader.load(ITabPageService::class.java).map { it.getPageFragment() }
    }
    /**
     * Filled in onViewCreated in the same order as tabFragments and cleared in onDestroyView.
     */
    private val tabItems = ArrayList<TabItemBean>()
    /**
     * -1 means no page is shown yet; showTab then has nothing to hide.
     */
    private var currentIndex = -1
    private val hiddenTabTags = HashSet<String>()//隐藏了底部导航的页面

    companion object {
        private const val TAG = "MainFragment"

        /** The tab that shows the page whose userTag is tag. */
        fun tabItem(tabIndex: Int, tag: String): TabItemBean = when (tag) {
            "scene" -> TabItemBean(0, tabIndex, R.string.market, R.drawable.main_tab_scene_unselected,
                R.drawable.main_tab_scene_light_unselected, R.drawable.main_tab_scene_unselected_my,
                R.drawable.main_tab_scene_selected, fragmentTag = tag, needClickLogin = false)
            "home" -> TabItemBean(1, tabIndex, R.string.adventure, R.drawable.main_tab_reward_unselected,
                R.drawable.main_tab_reward_unselected_my, null, R.drawable.main_tab_reward_selected,
                fragmentTag = tag, needClickLogin = false)
            "soul" -> TabItemBean(2, tabIndex, com.allarel.dawn.aigc.res.R.string.main_tab_soul, R.drawable.main_tab_soul_unselected,
                R.drawable.main_tab_soul_unselected, null, R.drawable.main_tab_soul_selected,
                fragmentTag = tag, needClickLogin = false)
            "message" -> TabItemBean(3, tabIndex, R.string.message, R.drawable.main_tab_message_unselected,
                R.drawable.main_tab_message_light_unselected, R.drawable.main_tab_message_unselected_my,
                R.drawable.main_tab_message_selected, fragmentTag = tag, needClickLogin = true)
            "my" -> TabItemBean(4, tabIndex, R.string.my, R.drawable.main_tab_my_unselected,
                R.drawable.main_tab_my_light_unselected, null, R.drawable.main_tab_my_selected,
                R.drawable.main_tab_my_selected_my, fragmentTag = tag, needClickLogin = true)
            else -> TabItemBean(5, tabIndex, null, null, null, null, null, fragmentTag = tag, needClickLogin = false)
        }

        // Calls a public getUserTag() on the page if it has one. A page without it, a failing call
        // or a null tag gets tabN, such as tab2 for the third page; that matches no named tab, so
        // the page gets the item with no title or icons.
        private fun tagOf(fragment: Fragment, index: Int): String =
            runCatching { fragment.javaClass.getMethod("getUserTag").invoke(fragment) as String? }.getOrNull()
                ?: "tab$index"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMainBinding.inflate(inflater, container, false)
        // Kept nullable so onDestroyView can drop it.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val mainControl = activity as? IMainControl
        tabFragments.forEachIndexed { index, fragment ->
            val item = tabItem(index, tagOf(fragment, index))
            tabItems.add(item)
            // Pages that implement ITabControl get the activity's IMainControl; nothing is passed
            // if the activity does not implement it.
            if (mainControl != null) {
                (fragment as? ITabControl)?.setMainPageControl(mainControl)
            }
            val tabBinding = MainTabLayoutBinding.inflate(layoutInflater)
            // Tabs without a title, such as those for unknown tags, hide the text view.
            if (item.titleRes != null) tabBinding.tvTab.setText(item.titleRes) else tabBinding.tvTab.visibility = View.GONE
            // The binding is stored in the tab view's tag so showTab can find the icon and text
            // views again.
            tabBinding.root.tag = tabBinding
            // Added unselected, with its TabItemBean as the tab's tag; the selection listener is
            // attached only after all tabs exist.
            binding.tabMain.addTab(binding.tabMain.newTab().setCustomView(tabBinding.root).setTag(item), false)
        }
        binding.tabMain.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab position matches the page's index in tabFragments.
                showTab(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // A repeated tap on the home tab refreshes its feed; SceneTabFragment refreshes its page.
            override fun onTabReselected(tab: TabLayout.Tab) {
                // Two hooks both run: IHomeControl, and a public no-argument onTabReselected found
                // by reflection. For a page without that method, getMethod throws and runCatching
                // ignores it.
                val page = tabFragments.getOrNull(tab.position)
                (page as? IHomeControl)?.onHomeTabClick()
                runCatching { page?.javaClass?.getMethod("onTabReselected")?.invoke(page) }
            }
        })
        // If select() has already shown tab 0 through the listener, showTab(0) returns at once
        // because currentIndex is 0.
        if (tabFragments.isNotEmpty()) {
            binding.tabMain.getTabAt(0)?.select()
            showTab(0)
        }
        // Runs after tab 0 is shown, so a link to another tab switches away from it.
        selectTab(activity?.intent)
    }

    /** Selects the tab that a link names (tab_fragment_tag) and hands its sub tag to that tab's page. */
    fun selectTab(intent: Intent?) {
        // Compares the extra with each item's fragmentTag; no intent, no extra or no match gives
        // -1, and nothing changes.
        val index = tabItems.indexOfFirst { it.fragmentTag == intent?.getStringExtra(RouterPathConstant.KEY_TAB_FRAGMENT_TAG) }
        if (index < 0) return
        // Selecting fires onTabSelected, which calls showTab. The current tab is not selected
        // again, but its sub tag is still passed on.
        if (index != currentIndex) binding?.tabMain?.getTabAt(index)?.select()
        val subTag = intent?.getStringExtra(RouterPathConstant.KEY_TAB_SUB_FRAGMENT_TAG) ?: return
        // The index comes from tabItems but works on tabFragments too, because both lists share
        // positions.
        val page = tabFragments[index]
        // HomeFragment, SceneTabFragment and RewardHomeFragment switch to their sub tab this way.
        runCatching { page.javaClass.getMethod("onShareAction", String::class.java).invoke(page, subTag) }
    }

    /** Shows the page of tab index; a tab that needs login opens the login page instead. */
    fun showTab(index: Int) {
        val binding = binding ?: return
        // Ignores a repeat of the shown tab and any index outside the pages.
        if (index == currentIndex || index !in tabFragments.indices) return
        val item = tabItems[index]
        // Tapping the message or my tab while logged out opens the login route instead. It then
        // reselects the previous tab, or tab 0 if none was shown, and currentIndex stays as it
        // was.
        if (item.needClickLogin && !AccountManager.isLogined()) {
            GAIRouter.build("/gai/login/LoginActivity").start()
            binding.tabMain.getTabAt(currentIndex.coerceAtLeast(0))?.select()
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        // Nothing is hidden while currentIndex is -1.
        tabFragments.getOrNull(currentIndex)?.let {
            transaction.hide(it)
            (it as? IVisibleControl)?.setVisible(false)
        }
        val target = tabFragments[index]
        // A page is added only once, under its fragmentTag, and is then shown or hidden, so it
        // keeps its state across tab switches.
        if (target.isAdded) transaction.show(target) else transaction.add(R.id.fl_content, target, item.fragmentTag)
        // Commits at once, so the transaction is done before setVisible runs. Allowing state loss
        // lets a switch happen even after state was saved.
        transaction.commitNowAllowingStateLoss()
        (target as? IVisibleControl)?.setVisible(true)
        currentIndex = index
        for (i in tabItems.indices) {
            val tabItem = tabItems[i]
            val tabBinding = binding.tabMain.getTabAt(i)?.customView?.tag as? MainTabLayoutBinding ?: continue
            // The selected tab gets its selected icon, and the others get the dark or light normal
            // icon by the item's darkMode. A null icon leaves the image as it was.
            val icon = if (i == index) tabItem.selectIconRes else if (tabItem.darkMode) tabItem.normalDarkIconRes else tabItem.normalLightIconRes
            if (icon != null) tabBinding.ivTab.setImageResource(icon)
            tabBinding.tvTab.isSelected = i == index
        }
        // The new page's hidden-tab setting takes effect at once.
        updateTabBar()
    }

    fun currentFragment(): Fragment? = tabFragments.getOrNull(currentIndex)

    /** A page hides (isShow false) or shows the tab bar for itself; null leaves it as it is. */
    fun setTabState(tag: String, isShow: Boolean?) {
        // The set holds each tag at most once, so hiding a page twice needs only one show to undo
        // it.
        when (isShow) {
            true -> hiddenTabTags.remove(tag)
            false -> hiddenTabTags.add(tag)
            null -> return
        }
        updateTabBar()
    }

    private fun updateTabBar() {
        // With no page shown, nothing changes.
        val tag = tabItems.getOrNull(currentIndex)?.fragmentTag ?: return
        binding?.flTab?.visibility = if (hiddenTabTags.contains(tag)) View.GONE else View.VISIBLE
    }

    fun isTabShow(): Boolean = binding?.flTab?.visibility == View.VISIBLE

    /**
     * Returns 0 when the bar is hidden or the binding is gone; before layout the height itself is
     * 0.
     */
    fun getTabPadding(): Int = if (isTabShow()) binding?.flTab?.height ?: 0 else 0

    override fun getCurrentBottomIndex(): Int = currentIndex

    /** Back leaves the app only from the first tab; elsewhere it returns to the first tab. */
    override fun isAllowBack(): Boolean {
        // An index of -1, meaning no page shown, counts as the first tab.
        if (currentIndex <= 0) return true
        // Selecting tab 0 switches the page through onTabSelected.
        binding?.tabMain?.getTabAt(0)?.select()
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The tab items are rebuilt in the next onViewCreated. Because currentIndex is reset to
        // -1, showTab will show the first page again.
        binding = null
        tabItems.clear()
        currentIndex = -1
    }
}
