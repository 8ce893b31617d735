/*
 * Hosts the search results as six fragments in a ViewPager2 joined to a TabLayout by
 * TabLayoutMediator. A search word from message 1002 or 1003 reaches every fragment through
 * setSearchWord, and 1003 also logs a click event for the page shown at that moment. Page changes
 * travel two ways: ViewPager2's onPageSelected tells the new fragment it was selected and bolds
 * its tab, while the tab listener updates currentIndex and calls onPageStart and onPageClose on
 * the fragments. The module's own onPageStart and onPageClose forward to the fragment at
 * currentIndex, and onCreate must set binding before init reads it.
 */
package com.allarel.dawn.aigc.search.module.searchtab

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.desensitization
import com.allarel.dawn.aigc.base.utils.getDimen
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.search.R
import com.allarel.dawn.aigc.search.databinding.SearchResultModuleBinding
import com.allarel.dawn.aigc.search.module.BaseSearchModule
import com.allarel.dawn.aigc.search.module.searchtab.adapter.SearchTabAdapter
import com.allarel.dawn.aigc.search.module.searchtab.fragment.CompositeSearchFragment
import com.allarel.dawn.aigc.search.module.searchtab.fragment.ISearchFragmentControl
import com.allarel.dawn.aigc.search.module.searchtab.fragment.PictureSearchFragment
import com.allarel.dawn.aigc.search.module.searchtab.fragment.RewardSearchFragment
import com.allarel.dawn.aigc.search.module.searchtab.fragment.RoleSearchFragment
import com.allarel.dawn.aigc.search.module.searchtab.fragment.UserSearchFragment
import com.allarel.dawn.aigc.search.module.searchtab.fragment.VideoSearchFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Six result pages are paired with tabs by position, so titles, fragments and page ids must keep
 * the same order.
 */
class SearchTabModule: BaseSearchModule(), ISearchTab {
    /**
     * Indexed by tab position in the mediator callback, so it needs at least as many entries as
     * there are pages or tabTitles[position] throws.
     */
    private val tabTitles = listOf(
        com.allarel.dawn.aigc.base.R.string.GAISearch_SearchResultSubpage_comprehensive,
        R.string.search_npc,
        R.string.search_reward,
        com.allarel.dawn.aigc.base.R.string.GAISearch_SearchResultSubpage_video,
        com.allarel.dawn.aigc.base.R.string.GAISearch_SearchResultSubpage_picture,
        com.allarel.dawn.aigc.base.R.string.GAISearch_SearchResultSubpage_user
    )

    companion object {
        private const val TAG = "SearchTabModule"
    }

    private lateinit var binding: SearchResultModuleBinding

    /**
     * Starts at 0, the comprehensive page, and changes on tab selection or through the default
     * category.
     */
    private var currentIndex = 0

    /**
     * Filled once in init and empty until then.
     */
    private val fragments = mutableListOf<BaseFragment>()
    private lateinit var tabAdapter: SearchTabAdapter

    private val tabSpace = getDp(18)

    private fun init() {
        fragments.add(CompositeSearchFragment().apply {
            // Both callbacks jump by list position: 5 is UserSearchFragment and 1 is
            // RoleSearchFragment, so reordering the list changes where they land.
            setOnMoreClick({ this@SearchTabModule.binding.viewpager.currentItem = 5 }, { this@SearchTabModule.binding.viewpager.currentItem = 1 })
        })
        fragments.add(RoleSearchFragment())
        fragments.add(RewardSearchFragment())
        fragments.add(VideoSearchFragment())
        fragments.add(PictureSearchFragment())
        fragments.add(UserSearchFragment())

        binding.viewpager.run {
            desensitization()
            (getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            // With six pages this is 5, so every page stays created while another is shown.
            offscreenPageLimit = fragments.size - 1
            tabAdapter = SearchTabAdapter(fragment, fragments)
            adapter = tabAdapter
        }
        // attach builds one tab per page and selects the current item; the spacing code below
        // needs those tab views to exist.
        TabLayoutMediator(binding.tabLayout, binding.viewpager){ tab, position ->
            tab.view.setOnLongClickListener {
                //禁止tab长按提示
                true
            }
            // tooltipText exists only from API 26 (O), hence the version check; below that, only
            // the long-click listener applies.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //禁止tab长按提示
                tab.view.tooltipText = null
            }
            tab.setText(tabTitles[position])
        }.attach()

        // 调整tab spacing
        binding.tabLayout.getChildAt(0).run {
            val group = this as ViewGroup
            // The last tab is skipped, so it keeps its weight and gets no end margin; with six
            // tabs, indices 0 to 4 change.
            for (i in 0 until (group.childCount - 1)) {
                val tabView = group.getChildAt(i)
                (tabView.layoutParams as LinearLayout.LayoutParams).run {
                    weight = 0f
                    marginEnd = tabSpace
                    tabView.layoutParams = this
                }
            }
        }
        // Forces a layout pass so the changed weights and margins take effect.
        binding.tabLayout.requestLayout()

        // Registered before the default-category jump below, so that jump also runs onPageSelected
        // for the target page and bolds its tab.
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                (fragments[position] as ISearchFragmentControl).onPageSelected()
                setTabText(binding.viewpager.currentItem)
            }
        })

        // defaultSearchCategory is matched against each fragment's getFragmentTag; null or empty
        // leaves the first page selected.
        defaultSearchCategory?.takeIf { it.isNotEmpty() }?.let {
            val index = fragments.indexOfFirst {
                it is ISearchFragmentControl && (it).getFragmentTag() == defaultSearchCategory
            }
            // index > 0 skips both no match (-1) and the first page (0), which is already shown.
            if (index > 0) {
                // No smooth scroll. The tab listener is added only after this, so it does not fire
                // for the jump; currentIndex is set by hand instead.
                binding.viewpager.setCurrentItem(index, false)
                currentIndex = index
            }
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // currentIndex follows the selected tab, and onPageStart and onPageClose use it
                    // to reach the visible page.
                    currentIndex = tab.position
                    fragments[tab.position].onPageStart()
                }
            }

            // Closes the page being left, while onTabSelected starts the new one.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { fragments[tab.position].onPageClose() }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun onSearchWordClick(word: String) {
        Log.i(TAG, "onSearchWordClick() word = $word")
        showInPageStack()
        // All six pages get the word, not only the visible one.
        for (fragment in fragments) {
            (fragment as ISearchFragmentControl).setSearchWord(word)
        }
    }

    /**
     * Only the tab view's second child is restyled, and only if it is a TextView: bold at index
     * and normal elsewhere.
     */
    private fun setTabText(index: Int) = binding.tabLayout.run {
        for (i in 0..<tabCount) {
            (getTabAt(i)?.view?.getChildAt(1) as? TextView)?.setTypeface(null,
                if (i == index) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    override fun getKey() = ISearchTab::class.java

    override fun hide() {
        super.hide()
    }

    override fun show() {
        super.show()
    }

    override fun isSearchResultVisible(): Boolean {
        // INVISIBLE and GONE both count as not visible.
        return binding.root.visibility == View.VISIBLE
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        binding = SearchResultModuleBinding
            .inflate(LayoutInflater.from(context), parent, true)
        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            getDimen(R.dimen.search_box_height) + getDp(10)
        rootPage = binding.root
        init()
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        when (message.what) {
            1002, 1003 -> {
                // The unchecked cast requires obj to be a String for both codes.
                val word = message.obj as String
                // only 1003 is reported to statistics
                if (message.what == 1003) {
                    // The page id follows the page shown at search time, e.g. currentItem 2 gives
                    // the reward page id; getOrNull returns null for an out-of-range item, which
                    // falls to 0 and sends nothing.
                    val pageId = when(fragments.getOrNull(binding.viewpager.currentItem)) {
                        is CompositeSearchFragment -> PageIds.PAGE_ID_SEARCH_COMPOSITE_FRAGMENT
                        is RewardSearchFragment -> PageIds.PAGE_ID_SEARCH_REWARD_FRAGMENT
                        is VideoSearchFragment -> PageIds.PAGE_ID_SEARCH_VIDEO_FRAGMENT
                        is PictureSearchFragment -> PageIds.PAGE_ID_SEARCH_PICTURE_FRAGMENT
                        is UserSearchFragment -> PageIds.PAGE_ID_SEARCH_USER_FRAGMENT
                        is RoleSearchFragment -> PageIds.PAGE_ID_SEARCH_ROLE_FRAGMENT
                        else -> 0
                    }
                    if (pageId > 0) {
                        StatisticsUtil.clickEvent(pageId, "搜索", mutableMapOf(
                            "search_content" to word
                        ))
                    }
                }
                // Both codes end here, for 1003 after the statistics.
                onSearchWordClick(word)
            }
        }
    }

    override fun onPageClose() {
        super.onPageClose()
        // The guard covers a call before init has filled the list and a currentIndex beyond its
        // end.
        if (!fragments.isNullOrEmpty() && fragments.size > currentIndex) {
            fragments[currentIndex].onPageClose()
        }
    }

    override fun onPageStart() {
        super.onPageStart()
        // Same guard as onPageClose; only the page at currentIndex is started.
        if (!fragments.isNullOrEmpty() && fragments.size > currentIndex) {
            fragments[currentIndex].onPageStart()
        }
    }
}
