/*
 * Drives the top of the reward home screen: a looping banner with a page indicator, a two-tab
 * ranking card, and the entry cards, all bound to NewRewardHomeFragmentBinding. onCreate binds the
 * layout, and init wires the clicks, registers observers on NewRewardHomeViewModel (rank and
 * banner LiveData) and RewardCommonViewModel (config flow), then sends the three requests.
 * Responses come back through handleBannerState, handleTopRankState and handleConfig, which resize
 * the header through setTopLayout, fill the rank list and fill the cards from the RewardTitle
 * config list. That config list is shared state: its first two entries back the two ranking tabs
 * and their web targets, while currTopIndex and topRankType track the tab shown and the tab last
 * requested. The host must set viewLifecycleOwner and lifecycleScope before onCreate, because init
 * reads them only once.
 */
package com.allarel.dawn.aigc.reward.module

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.module.BaseModule
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditManager
import com.allarel.dawn.aigc.commonbusiness.reward.RewardCommonViewModel
import com.allarel.dawn.aigc.commonbusiness.reward.state.PublishConfigState
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.reward.toRatio
import com.allarel.dawn.aigc.reward.toRecursiveRatio
import com.allarel.dawn.aigc.reward.RewardTitle
import com.allarel.dawn.aigc.reward.adapter.RecommendBannerAdapter
import com.allarel.dawn.aigc.reward.adapter.TopRankAdapter
import com.allarel.dawn.aigc.reward.databinding.NewRewardHomeFragmentBinding
import com.allarel.dawn.aigc.reward.http.state.BannerState
import com.allarel.dawn.aigc.reward.http.state.TopRankState
import com.allarel.dawn.aigc.reward.viewmodel.NewRewardHomeViewModel
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.launch

class HomeTopModule : BaseModule(), IHomeTop {

    private val homeViewModel: NewRewardHomeViewModel =
        ViewModelPool.getViewModel(NewRewardHomeViewModel::class.java)
    private val commonViewModel: RewardCommonViewModel =
        ViewModelPool.getViewModel(RewardCommonViewModel::class.java)
    private lateinit var binding: NewRewardHomeFragmentBinding
    private lateinit var bannerAdapter: RecommendBannerAdapter
    /**
     * Read once during init. If this or lifecycleScope is still null at onCreate, that observer is
     * never registered and the matching responses never reach this module.
     */
    var viewLifecycleOwner: LifecycleOwner? = null
    var lifecycleScope: LifecycleCoroutineScope? = null
    var childFragmentManager: FragmentManager? = null
    private var isConfigSuccess = false
    private val rankAdapter: TopRankAdapter by lazy { TopRankAdapter() }
    /**
     * Index of the highlighted ranking tab: 0 for the reward tab, 1 for the answer tab. It changes
     * only inside setTopRankSelected, after that method's guards pass.
     */
    private var currTopIndex = 0
    /**
     * Copy of the last non-empty config list, indexed by setTopRankSelected to swap the ranking
     * background and detail text.
     */
    private val configList = mutableListOf<RewardTitle>()
    /**
     * Last config list received, kept even when it is empty. onTopPageClick reads its entries 0
     * and 1 for the web link of the current ranking type.
     */
    private var rewardTitleList: List<RewardTitle>? = null

    /**
     * 1 表示当前榜单是悬赏类榜单
     * 2 表示当前榜单是问答类榜单
     */
    private var topRankType = REWARD_TOP_TYPE


    companion object {
        private const val TAG = "HomeTopModule"

        /**
         * These three strings are element labels passed to StatisticsUtil.clickEvent for the
         * community page.
         */
        private const val PUBLISH_GOTO_REWARD_ELEMENT_CONTENT = "查看悬赏页"
        private const val PUBLISH_REWARD_ELEMENT_CONTENT = "发布悬赏"
        private const val TOP_RANK_ELEMENT_CONTENT = "查看悬赏榜单"


        /**
         * Compared against TopRankState.topRankType; any other value selects the second tab.
         */
        private const val REWARD_TOP_TYPE = 1
        private const val ANSWER_TOP_TYPE = 2
    }

    /********************
     * ViewModel          *
     ********************
     */
    private fun initObserver() {
        // topRank
        viewLifecycleOwner?.let {
            // Rank results arrive here for as long as the view lifecycle owner is active.
            homeViewModel.topRankLiveData.observe(it, ::handleTopRankState)
        }
        // 发布配置
        lifecycleScope?.launch {
            // collect suspends for as long as the scope is alive, so config results keep flowing
            // into handleConfig.
            commonViewModel.rewardConfigFlow.collect(::handleConfig)
        }
    }

    private fun handleConfig(state: PublishConfigState) {
        Logger.d(TAG, "handleConfig()")
        when (state) {
            is PublishConfigState.PublishConfigSuccess -> {
                // Set even when config or rewardTitle is null. After this, requestConfig stops
                // asking for the config again.
                isConfigSuccess = true
                state.config?.rewardTitle?.let {
                    rewardTitleList = it
                    Logger.d(TAG, "handleConfig()")
                    // An empty list is still stored in rewardTitleList, but the cards keep their
                    // previous content.
                    if (it.isNotEmpty()) {
                        onHandleConfig(it)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * 处理榜单
     */
    private fun handleTopRankState(state: TopRankState) {
        Logger.d(TAG, "handleTopRankState()")
        when (state) {
            is TopRankState.TopRankSuccess -> {
                // A null list leaves both the empty hint and the list as they were; only the tab
                // selection below runs.
                state.list?.let {
                    // The hint is hidden first and shown again only for an empty list, so each
                    // success resets its visibility.
                    binding.jingang.tvTopEmpty.isVisible = false
                    if (it.isEmpty()) {
                        binding.jingang.tvTopEmpty.isVisible = true
                        binding.jingang.rankRecyclerview.isVisible = false
                    } else {
                        binding.jingang.rankRecyclerview.isVisible = true
                        rankAdapter.setData(it)
                    }
                }
                // The tab is highlighted from the response's type, not at click time, so the
                // header switches only once data for that tab arrives.
                if (state.topRankType == REWARD_TOP_TYPE) {
                    setTopRankSelected(0)
                } else {
                    setTopRankSelected(1)
                }
            }

            else -> {
                // Every non-success state shows the empty hint in place of the list.
                binding.jingang.tvTopEmpty.isVisible = true
                binding.jingang.rankRecyclerview.isVisible = false
            }
        }
    }

    /**
     * 处理Banner状态
     */
    private fun handleBannerState(state: BannerState) {
        Logger.d(TAG, "handleBannerState()")
        when (state) {
            is BannerState.BannerSuccess -> {
                // A null or empty list falls back to the shorter no-banner header layout.
                if (state.list.isNullOrEmpty()) {
                    setTopLayout(false)
                } else {
                    setTopLayout(true)
                    // A new adapter is built for each successful response rather than updating the
                    // old one.
                    bannerAdapter = RecommendBannerAdapter(state.list)
                    binding.banner.setAdapter(bannerAdapter)
                    // The indicator is reset to the first dot so that it matches the banner's
                    // fresh start.
                    binding.indicator.setIndicatorCount(state.list.size)
                    binding.indicator.setSelectedPosition(0)
                    state.list?.let {
                        // A single banner hides the indicator; two or more show it.
                        if (it.size > 1) {
                            binding.indicator.visibility = View.VISIBLE
                        } else {
                            binding.indicator.visibility = View.GONE
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /*********************
     * View                    *
     *********************
     */

    private fun init() {
        // 金刚位
        binding.jingang.goldenDoc.doubleClick { onPublishClick(it) }
        binding.jingang.imgAnswer.doubleClick { onAnswerClick(it) }
        binding.jingang.tvRank1.doubleClick { onRewardTopClick(it) }
        binding.jingang.tvRank2.doubleClick { onAnswerTopClick(it) }
        binding.jingang.vTopClick.doubleClick { onTopPageClick(it) }

        // Reset so that requestConfig below always fetches the config on a fresh create.
        isConfigSuccess = false

        // Observers are registered before the requests below, so the first responses have a
        // receiver.
        initObserver()
        initBanner()
        initJingang()
        // The no-banner layout is applied until a banner response arrives and calls setTopLayout
        // again.
        setTopLayout(false)
        requestBanner()
        requestTopRank()
        requestConfig()
    }

    /**
     * 切换选中的榜单
     */
    fun setTopRankSelected(position: Int) {
        Logger.d(TAG, "setTopRankSelected() currTopIndex $currTopIndex  position = $position")
        // currTopIndex starts at 0, so the first call with 0 returns here; the content for tab 0
        // is set by onHandleConfig instead.
        if (currTopIndex == position) {
            return
        }

        if (configList.isEmpty()) {
            return
        }

        // With fewer than two config entries there is no second tab to show, so nothing changes
        // and currTopIndex stays 0.
        if (configList.size < 2) {
            return
        }

        // Example: with four config entries and currTopIndex 0, a call with 1 loads entry 1's
        // image and detail, colours tvRank2 with color_DAD7D2 and tvRank1 with color_878382, then
        // sets currTopIndex to 1.
        val bean = configList.getOrNull(position)
        bean?.let {
            val url = it.imgUrl
            // The image load is skipped while the Activity is finishing or destroyed; the text and
            // colours below are still updated.
            context?.let { c ->
                if (c is Activity && !c.isFinishing && !c.isDestroyed) {
                    Glide.with(binding.jingang.imgRankBg).load(url).into(binding.jingang.imgRankBg)
                }
            }
            binding.jingang.tvRankContent.text = it.detail ?: ""
        }
        if (position == 0) {
            binding.jingang.tvRank1.setTextColor(context.getColor(R.color.color_DAD7D2))
            binding.jingang.tvRank2.setTextColor(context.getColor(R.color.color_878382))
        } else {
            binding.jingang.tvRank1.setTextColor(context.getColor(R.color.color_878382))
            binding.jingang.tvRank2.setTextColor(context.getColor(R.color.color_DAD7D2))
        }
        // Updated last, so the early return at the top compares against the tab actually shown.
        currTopIndex = position
    }


    /**
     * 配置金刚位
     */
    private fun onHandleConfig(list: List<RewardTitle>) {
        Logger.d(TAG, "onHandleConfig()")
        // Replaced, not merged, so setTopRankSelected indexes only the latest config.
        configList.clear()
        configList.addAll(list)
        val bean = list.getOrNull(0)
        // The position in the list decides the slot: 0 is the first tab with the rank background
        // and detail, 1 is the second tab title, 2 is the doc card, and 3 is the answer card.
        // Entries after index 3 are ignored.
        list.forEachIndexed { index, rewardTitle ->
            rewardTitle?.let {
                when (index) {
                    0 -> {
                        Glide.with(binding.jingang.imgRankBg).load(it.imgUrl).into(binding.jingang.imgRankBg)
                        binding.jingang.tvRank1.text = it.title ?: ""
                        binding.jingang.tvRankContent.text = it.detail ?: ""
                    }

                    1 -> {
                        binding.jingang.tvRank2.text = it.title ?: ""
                    }

                    2 -> {
                        binding.jingang.tvDocTitlle.text = it.title ?: ""
                        binding.jingang.tvDocContent.text = it.detail ?: ""
                        Glide.with(binding.jingang.goldenDoc).load(it.imgUrl).into(binding.jingang.goldenDoc)
                    }

                    3 -> {
                        binding.jingang.tvAnswerTitlle.text = it.title ?: ""
                        binding.jingang.tvAnswerContent.text = it.detail ?: ""
                        Glide.with(binding.jingang.imgAnswer).load(it.imgUrl).into(binding.jingang.imgAnswer)
                    }
                }

            }
        }
    }

    /**
     * 金刚位适配
     */
    private fun initJingang() {
        // The ratio is the screen width divided by 375.dp. It is passed to toRatio for each
        // container listed, and leftContainer also goes through toRecursiveRatio.
        val ratio = ScreenUtil.getScreenWidth() / 375.dp
        binding.jingang.leftContainer.toRatio(ratio)
        binding.jingang.leftContainer.toRecursiveRatio(ratio)
        binding.jingang.rightContainer.toRatio(ratio)
        binding.jingang.goldenDoc.toRatio(ratio)
        binding.jingang.goldenContainer.toRatio(ratio)
        binding.jingang.imgAnswer.toRatio(ratio)
        binding.jingang.answerContainer.toRatio(ratio)

        binding.jingang.rankRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.jingang.rankRecyclerview.adapter = rankAdapter
        // Tapping a rank row opens the same ranking web page as the header tap.
        rankAdapter.setListener {
            onTopPageClick(binding.root)
        }
    }

    /**
     * Banner的初始化
     */
    private fun initBanner() {
        // The banner observer is registered here rather than in initObserver. It also needs
        // viewLifecycleOwner to be non-null.
        viewLifecycleOwner?.let {
            homeViewModel.bannerLiveData.observe(it, ::handleBannerState)
        }
        binding.banner.isAutoLoop(true)
        // Passes false to setIsAllowTouchStop, and isAutoLoop is set on above.
        binding.banner.setIsAllowTouchStop(false)
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Keeps the dot indicator in step with the page the banner shows.
                binding.indicator.setSelectedPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}

        })

    }

    /********************************************************
     * Logic
     ********************************************************/

    /**
     * 页面顶部的显示情况
     */
    private fun setTopLayout(isHasBanner: Boolean = true) {
        Logger.d(TAG, "setTopLayout() isHasBanner = $isHasBanner")
        // The banner container stays visible in both branches; only the heights, margins and
        // decorative views below differ.
        binding.bannerContainer.visibility = View.VISIBLE
        // Read before the post. The viewpager margin uses this screen width, while the other sizes
        // use the root's measured width.
        val screenW = ScreenUtil.getScreenWidth()
        // totalContainer 的高度以及ViewPager的margin
        binding.root.post {
            if (isHasBanner) {
                binding.bottomImg1.isVisible = true
                binding.bottomImg2.isVisible = false

                binding.vHook1.isVisible = true
                binding.vHook2.isVisible = false
                binding.totalContainer.layoutParams?.apply {
                    height = binding.root.width * 406 / 375
                    if (this is ViewGroup.MarginLayoutParams) {
                        // The margin is applied only when the params are MarginLayoutParams; the
                        // height above is set in either case.
                        topMargin = -(binding.root.width * 316 / 375)
                        binding.totalContainer.requestLayout()
                    }
                    binding.totalContainer.requestLayout()
                }
                binding.tagsContainer.apply {
                    layoutParams?.apply {
                        if (this is ViewGroup.MarginLayoutParams) {
                            topMargin = -(binding.root.width * 90 / 375)
                            binding.tagsContainer.requestLayout()
                        }
                    }
                }
                binding.jingang.root.apply {
                    layoutParams?.apply {
                        if (this is ViewGroup.MarginLayoutParams) {
                            topMargin = binding.root.width * 128 / 375
                            binding.jingang.root.requestLayout()
                        }
                    }
                }

                // A second post applies the viewpager margin after the layout pass triggered
                // above. The value is the same in both branches.
                binding.viewpager?.post {
                    binding.viewpager.apply {
                        layoutParams?.apply {
                            if (this is ViewGroup.MarginLayoutParams) {
                                topMargin = -(screenW * 55 / 375)
                            }
                            binding.viewpager.requestLayout()
                        }
                    }
                }

            } else {
                binding.bottomImg1.isVisible = false
                binding.bottomImg2.isVisible = true
                binding.vHook1.isVisible = false
                binding.vHook2.isVisible = true
                binding.totalContainer.layoutParams?.apply {
                    height = binding.root.width * 293 / 375
                    if (this is ViewGroup.MarginLayoutParams) {
                        topMargin = -(binding.root.width * 208 / 375)
                        binding.totalContainer.requestLayout()
                    }
                    binding.totalContainer.requestLayout()
                }
                binding.tagsContainer.apply {
                    layoutParams?.apply {
                        if (this is ViewGroup.MarginLayoutParams) {
                            topMargin = -(binding.root.width * 85 / 375)
                            binding.tagsContainer.requestLayout()
                        }
                    }
                }
                binding.viewpager?.post {
                    binding.viewpager.apply {
                        layoutParams?.apply {
                            if (this is ViewGroup.MarginLayoutParams) {
                                topMargin = -(screenW * 55 / 375)
                            }
                            binding.viewpager.requestLayout()
                        }
                    }
                }

                binding.jingang.root.apply {
                    layoutParams?.apply {
                        if (this is ViewGroup.MarginLayoutParams) {
                            // The answer card root's top margin is width * 20 / 375 here, compared
                            // with width * 128 / 375 when a banner is shown.
                            topMargin = binding.root.width * 20 / 375
                            binding.jingang.root.requestLayout()
                        }
                    }
                }

            }
        }
    }

    /********************
     * 点击事件             *
     ********************
     */
    /**
     * 发布悬赏
     */
    private fun onPublishClick(view: View) {
        Logger.d(TAG, "onPublishClick()")
        // Starts the reward editor through AiEditManager and records a click with the publish
        // label.
        AiEditManager.startAiReward()
        StatisticsUtil.clickEvent(PageIds.PAGER_ID_REWARD_COMMUNITY, PUBLISH_REWARD_ELEMENT_CONTENT, mutableMapOf())
    }

    /**
     * 悬赏榜单
     */
    private fun onRewardTopClick(view: View) {
        Logger.d(TAG, "onRewardTopClick()")
        // A tap is ignored only when the first tab is showing and the reward ranking was the last
        // one requested. Otherwise the type is recorded now and the tab switches when the response
        // arrives.
        if (currTopIndex == 0 && topRankType == REWARD_TOP_TYPE) {
            return
        }
        topRankType = REWARD_TOP_TYPE
        homeViewModel.requestTopRank(NewRewardHomeViewModel.REWARD_TOP_RANK)
    }

    /**
     * 问答榜单
     */
    private fun onAnswerTopClick(view: View) {
        Logger.d(TAG, "onPublishTopClick()")
        // With fewer than two config entries currTopIndex stays 0, so every tap here sends a new
        // request.
        if (currTopIndex == 1) {
            return
        }
        topRankType = ANSWER_TOP_TYPE
        homeViewModel.requestTopRank(NewRewardHomeViewModel.ANSWER_TOP_RANK)
    }

    /**
     * 榜单页
     */
    private fun onTopPageClick(view: View) {
        Logger.d(TAG, "onTopPageClick()")
        // Uses the requested type, which may be ahead of the highlighted tab while a response is
        // pending.
        val bean = if (topRankType == REWARD_TOP_TYPE) {
            rewardTitleList?.getOrNull(0)
        } else {
            rewardTitleList?.getOrNull(1)
        }
        bean?.let {
            // Nothing opens when the entry or its toUrl is null, but the click is still recorded
            // below.
            it.toUrl?.let { url ->
                AppUtil.jumpWebWithUrl(url)
            }
        }
        StatisticsUtil.clickEvent(PageIds.PAGER_ID_REWARD_COMMUNITY, TOP_RANK_ELEMENT_CONTENT, mutableMapOf())
    }

    /**
     * 文档
     */
    private fun onGodleDocClick(view: View) {
        Logger.d(TAG, "onGodleDocClick()")
        GAIRouter.build("/gai/recommend").start()
    }

    private fun onAnswerClick(view: View) {
        Logger.d(TAG, "onAnswerClick()")
        GAIRouter.build("/gai/answer").start()
        StatisticsUtil.clickEvent(PageIds.PAGER_ID_REWARD_COMMUNITY, PUBLISH_GOTO_REWARD_ELEMENT_CONTENT, mutableMapOf())
    }


    /********************
     * 网络请求             *
     ********************
     */
    fun requestTopRank(type: Int = NewRewardHomeViewModel.REWARD_TOP_RANK) {
        homeViewModel.requestTopRank(type)
    }

    fun requestBanner() {
        homeViewModel.requestBanner()
    }

    fun requestConfig() {
        // After any success the config is not requested again unless init runs again and resets
        // the flag.
        if (!isConfigSuccess) {
            commonViewModel.getRewardPublishConfig()
        }
    }

    /**
     * Reports the IHomeTop interface class to BaseModule as this module's key.
     */
    override val key: Class<IHomeTop> = IHomeTop::class.java

    /*********************
     * 生命周期               *
     *********************
     */
    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        // parent must be the root of the NewRewardHomeFragmentBinding layout. Every lateinit use
        // of binding depends on this assignment happening before init.
        binding = NewRewardHomeFragmentBinding.bind(parent)
        // Runs the setup and first requests only after the binding exists.
        init()
    }

}
