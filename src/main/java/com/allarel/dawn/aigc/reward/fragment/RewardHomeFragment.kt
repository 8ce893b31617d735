/*
 * Shows a two-tab reward feed: a view pager filled by RewardHomeAdapter and linked to a TabLayout,
 * plus description, publish and search buttons in the header. Once the view exists, init sets up
 * the pager, tabs and click handlers. Selecting or leaving a tab sends onPageStart or onPageClose
 * to the child at that position when it implements IPageLife. The fragment's own start and close
 * events reach the current child too, with the start delayed on a main-thread handler that close
 * clears. onShareAction waits for the STARTED state, then switches to the first child whose
 * userTag matches.
 */
package com.allarel.dawn.aigc.reward.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.statistics.page.IPageLife
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.desensitization
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditManager
import com.allarel.dawn.aigc.reward.adapter.RewardHomeAdapter
import com.allarel.dawn.aigc.reward.databinding.RewardHomeFragmentBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

class RewardHomeFragment : BaseFragment() {
    /**
     * The mediator reads titles by pager position, so this array needs an entry for every page the
     * adapter supplies.
     */
    private val tabs = arrayOf(
        AppUtil.getContext().getString(R.string.Bounty_Feeds_Tab1_150),
        AppUtil.getContext().getString(R.string.Bounty_Feeds_Tab2_150),
    )
    lateinit var binding: RewardHomeFragmentBinding

    lateinit var adapter: RewardHomeAdapter

    /**
     * Only holds the delayed child start posted in onPageStart, so onPageClose can drop all its
     * callbacks at once.
     */
    private val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())

    private fun init() {
        adapter = RewardHomeAdapter(this)

        binding.viewPager.desensitization()
        // A limit of two pages on each side keeps both tab pages created while the other one is
        // shown.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = adapter

        TabLayoutMediator(binding.tablayout, binding.viewPager) { tab, position ->
            tab.view.setOnLongClickListener { true }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tab.view.tooltipText = null
            }
            tab.text = tabs[position]
        }.attach()

        binding.imgDescribe.doubleClick { onDescribeClick(it) }
        binding.imgPublish.doubleClick { onPublishClick(it) }
        binding.imgSearch.doubleClick { onSearchClick(it) }

        // The listener is added after the mediator has attached, so it gets later tab changes but
        // is not called for the tab that starts out selected.
        initViewPager()
    }

    private fun initViewPager() {
        Logger.d(TAG, "initViewPager()")
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // getOrNull returns null for a position past the list, and children that are not
                // IPageLife are skipped.
                tab?.let{
                    (adapter.fragments?.getOrNull(tab.position) as? IPageLife)?.onPageStart()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let{
                    (adapter.fragments?.getOrNull(tab.position) as? IPageLife)?.onPageClose()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    /**
     * 说明
     */
    internal fun onDescribeClick(v: View) {
        Logger.d(TAG, "onDescribeClick()")
        AppUtil.jumpSystemUrlWeb(REWARD_DESCRIPT)
    }

    /**
     * 发布悬赏
     */
    internal fun onPublishClick(v: View) {
        Logger.d(TAG, "onPublishClick")
        AiEditManager.startAiReward()
        val params = mutableMapOf<String, String>()
        // The click event is sent with an empty parameter map.
        StatisticsUtil.clickEvent(PageIds.PAGER_ID_REWARD_REWARD, PUBLISH, params)
    }

    /**
     * 搜索
     */
    internal fun onSearchClick(v: View) {
        Logger.d(TAG, "onSearchClick")
        // Opens the search route with the category preset to reward.
        GAIRouter.build("/gai/search/search_page")
            .putExtra("default_category", "reward").start()
        val params = mutableMapOf<String, String>()
        StatisticsUtil.clickEvent(PageIds.PAGER_ID_REWARD_REWARD, SEARCH, params)
    }

    companion object{
        private const val TAG = "RewardHomeFragment"
        private const val REWARD_DESCRIPT = "REWARD_DESCRIPT"
        private const val PUBLISH = "发布悬赏"
        private const val SEARCH = "搜索入口"
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the container argument
        // is unused.
        binding = RewardHomeFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onPageClose() {
        super.onPageClose()
        // Drops a child start still waiting from onPageStart, so it cannot run after this close.
        mainHandler.removeCallbacksAndMessages(null)
        try {
            // onPageClose can come before onViewCreated has run init. Reading the lateinit binding
            // there throws, and the catch logs it.
            if (this::adapter.isInitialized) {
                (adapter.fragments?.getOrNull(binding.viewPager.currentItem)as? IPageLife)?.onPageClose()
            }
        } catch (e: Exception) {
            Logger.d(TAG, "onPageStart() exception ${e.message ?: ""}")
        }
    }

    override fun onPageStart() {
        super.onPageStart()

        // The current child is started 100 ms later, after any pending pager change has had time
        // to apply.
        mainHandler.postDelayed({
            try {
                if (this::adapter.isInitialized) {
                    (adapter.fragments?.getOrNull(binding.viewPager.currentItem)as? IPageLife)?.onPageStart()
                }
            } catch (e: Exception) {
                Logger.d(TAG, "onPageStart() exception  ${e.message ?: ""}")
            }
        }, 100)
    }

    /**
     * Switches to the first tab whose user tag matches [tabTAG] and forwards the share action to it.
     */
    fun onShareAction(tabTAG: String) {
        lifecycleScope.launch {
            lifecycle.withStarted {
                // -1 means no match. return@forEachIndexed only skips to the next element, so the
                // findIndex < 0 check keeps the first match. For example, tags [a, b, b] with
                // tabTAG b give 1.
                var findIndex = -1
                val fragments = adapter.fragments
                fragments.forEachIndexed { index, fragment ->
                    val tag = (fragment as? BaseFragment)?.userTag
                    if (findIndex < 0 && tag == tabTAG) {
                        findIndex = index
                        return@forEachIndexed
                    }
                }

                // With no match the pager stays where it is, and getOrNull(-1) returns null, so
                // nothing is forwarded.
                if (findIndex >= 0) {
                    binding.viewPager.setCurrentItem(findIndex, false)
                }

                val findFragment = fragments.getOrNull(findIndex)
                (findFragment as? RewardFragment)?.onShareAction()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init needs the binding created in onCreateView, so it runs here.
        init()
    }
}
