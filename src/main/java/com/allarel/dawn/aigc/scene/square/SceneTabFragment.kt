/*
 * Hosts the square screen: a ViewPager2 of feed pages linked to a TabLayout, plus entries for
 * search, a ranking page with a red dot, a task center and a follow-count note. Tab titles come
 * from the tabs list, which can gain a fourth entry in onCreate. TabLayoutMediator builds a custom
 * view for each position from that list. Rank data comes from the shared SquareAllVM's rankState
 * flow, which is collected in onViewCreated and drawn by onRankGet; rankUrl holds the target for
 * the rank click. Visibility and page-life calls that reach this fragment are passed on to
 * adapter.currFragment, which the tab-selected listener keeps current.
 */
package com.allarel.dawn.aigc.scene.square

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.base.control.IVisibleControl
import com.allarel.dawn.aigc.base.language.GAILanguage
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.statistics.page.IPageLife
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.LiveDataBus
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.debounceClickable
import com.allarel.dawn.aigc.base.utils.desensitization
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDayStartTime
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.message.state.UnReadCountState
import com.allarel.dawn.aigc.scene.square.adapter.EntryPageAdapter
import com.allarel.dawn.aigc.scene.square.databinding.FragmentSceneTabBinding
import com.allarel.dawn.aigc.scene.square.databinding.SqSceneTabBinding
import com.allarel.dawn.aigc.scene.square.follow.FollowNoteManager
import com.allarel.dawn.aigc.scene.square.fragment.NewFollowFragement
import com.allarel.dawn.aigc.scene.square.http.RankEntranceResp
import com.allarel.dawn.aigc.scene.square.ui.SquareAllFragment
import com.allarel.dawn.aigc.scene.square.ui.SquareRecommendFragment
import com.allarel.dawn.aigc.scene.square.util.needShowRankDot
import com.allarel.dawn.aigc.scene.square.util.updateRankDotVersion
import com.allarel.dawn.aigc.scene.square.vm.SquareAllVM
import com.allarel.dawn.aigc.serviceapi.main.IMainControl
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.lang.reflect.Field
import kotlinx.coroutines.launch

/**
 * Implements IVisibleControl only to pass visibility on to the child page that is currently
 * selected.
 */
class SceneTabFragment : BaseFragment(), IVisibleControl {

    companion object {
        /**
         * Local broadcast action that makes the receiver hide the follow-count note; it is public
         * so other code can send it.
         */
        const val INTENT_FOLLOW_FEED_ON_PULL_ACTION: String = "intent.follow_feed.on_pull_action"
        /**
         * The msgType value that handleMessageState matches to find the unread count for the
         * follow page.
         */
        private const val FOLLOW_MESSAGE_TYPE = "FOLLOWED_FEED"
    }

    lateinit var binding: FragmentSceneTabBinding
    /**
     * Stays true until the first onTabUnselected, so only that first call skips onPageClose for
     * the tab it leaves. Every later unselect closes the page.
     */
    private var isFirstSwitchTab = true

    /**
     * Taken from ViewModelPool. Its rankState replay cache is checked in onCreateView and
     * onHiddenChanged so the rank request is sent only when no value is cached.
     */
    private val squareAllVM: SquareAllVM by lazy {
        ViewModelPool.getViewModel(SquareAllVM::class.java)
    }
    /**
     * A pixel size from getDp, applied with COMPLEX_UNIT_PX: 15 dp when the app language is
     * Chinese, otherwise 13 dp.
     */
    private val tabTxtSize = getDp(if (GaiLanguageUtils.isLanguage(GAILanguage.CHINESE)) 15 else 13)
    private val tabSpace = getDp(8)

    /**
     * Titles indexed by ViewPager position inside the mediator. The list needs at least as many
     * entries as the adapter has pages, or tabs[position] throws.
     */
    private val tabs = mutableListOf(
        AppUtil.context.getString(BaseR.string.home_Following_tab_730),
        AppUtil.context.getString(BaseR.string.GAIVirtualRoleChat_RolePage_all),
        AppUtil.context.getString(BaseR.string.GAIVirtualRoleChat_RolePage_forYou)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fourth title is added only when isSoulOpen is true. This runs in onCreate, before
        // onViewCreated sizes the RecyclerView item cache from tabs.size.
        if (PublishConfigManager.isSoulOpen()) {
            tabs += AppUtil.context.getString(BaseR.string.Bounty_Feeds_Tab2_150)
        }
    }

    /**
     * Assigned in onViewCreated. setVisible, onPageStart and onPageClose check isInitialized
     * because they can be called before that.
     */
    lateinit var adapter: EntryPageAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSceneTabBinding.inflate(inflater, container, false)

        binding.searchDelegate.doubleClick {
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_SQUARE_FRAGMENT, "搜索入口")
            GAIRouter.build("/gai/search/search_page")
                .putExtra("search_type", "HOME")
                .start()
        }

        // Clearing the dot saves the latestUpdateTime of the first cached rank result through
        // updateRankDotVersion, or an empty string when there is none. A user who is not logged in
        // is sent to login even when a URL is known. A logged-in user is sent to the URL only if
        // onRankGet has stored a non-empty one.
        binding.rankView.debounceClick {
            if (binding.rankDotView.visibility == View.VISIBLE) {
                binding.rankDotView.visibility = View.GONE
                updateRankDotVersion(squareAllVM.rankState.replayCache.getOrNull(0)?.latestUpdateTime ?: "")
            }
            if (!AccountManager.isLogined()) {
                GAIRouter.build("/gai/login/LoginActivity").start()
            } else if (rankUrl.isNotEmpty()) {
                AppUtil.jumpWebWithUrl(rankUrl)
            }
        }
        // The request is sent only when rankState has nothing to replay. If a value is cached, the
        // collector started in onViewCreated delivers it to onRankGet instead.
        if (squareAllVM.rankState.replayCache.isEmpty()) {
            Logger.i("SceneTabFragment", "onCreateView: rank no cache")
            squareAllVM.reqRanEntrance()
        }

        return binding.root
    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_SQUARE_FRAGMENT
    }

    /**
     * Runs for each rankState value. A null or empty redirectUrl hides the entrance, and with it
     * the dot. The dot is shown only when the entrance is visible, showNotificationDot is true and
     * needShowRankDot accepts latestUpdateTime. For example, a URL with the flag true but
     * needShowRankDot false gives a visible entrance and no dot.
     */
    fun onRankGet(rankEntranceResp: RankEntranceResp) {
        rankUrl = rankEntranceResp.redirectUrl ?: ""
        binding.rankView.visibility = if (rankEntranceResp.redirectUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.rankDotView.visibility = if (binding.rankView.visibility == View.VISIBLE
            && rankEntranceResp.showNotificationDot == true
            && needShowRankDot(rankEntranceResp.latestUpdateTime)) View.VISIBLE else View.GONE
    }

    private var rankUrl = ""

    /**
     * Registered for both "config_update_success" and the pull action, but it acts only on the
     * pull action; any other action is ignored.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                if (INTENT_FOLLOW_FEED_ON_PULL_ACTION == intent.action) {
                    //关注接收到拉取状态，执行
                    FollowNoteManager.setFollowCountVisible(false)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped when the fragment has no context, so unregistration then does not happen.
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(broadcastReceiver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and onRankGet does not run after that.
        viewLifecycleOwner.lifecycleScope.launch { squareAllVM.rankState.collect { onRankGet(it) } }

        adapter = EntryPageAdapter(this)
        binding.viewPager.desensitization()
        binding.viewPager.adapter = adapter

        val inflater = LayoutInflater.from(AppUtil.context)
        // For each position, this consumes long presses and, on API 26 and above, clears the
        // tooltip. It then installs a custom view with text tabs[position], sized in px and tagged
        // with the position. The view starts unselected; setTabText later makes the chosen tab
        // bold.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.view.setOnLongClickListener {
                return@setOnLongClickListener true
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Android O (API level 26) and up.
                tab.view.tooltipText = null
            }

            val text = tabs[position]
            val tabViewBinding = SqSceneTabBinding.inflate(inflater, binding.tabLayout, false).apply {
                textView.text = text
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTxtSize.toFloat())
                root.tag = position
            }
            tab.customView = tabViewBinding.root
            tabViewBinding.root.isSelected = false
        }.attach()
        // Keeps currFragment and the child pages' visibility and page life in step with the
        // selected tab. Selecting a tab makes its text bold, records it as current, then calls
        // setVisible(true) and onPageStart on it. Unselecting a tab calls setVisible(false) and,
        // except on the first unselect, onPageClose.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    setTabText(it)
                    val fg = adapter.fragments[it.position]
                    adapter.currFragment = fg
                    if (fg is IVisibleControl) {
                        fg.setVisible(true)
                    }
                    if (fg is IPageLife) {
                        fg.onPageStart()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    val fg = adapter.fragments[it.position]
                    if (fg is IVisibleControl) {
                        fg.setVisible(false)
                    }
                    if (fg is IPageLife && !isFirstSwitchTab) {
                        fg.onPageClose()
                    }
                    isFirstSwitchTab = false
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // Must run after attach, because the tab views it walks are created by the mediator.
        interceptTabLayoutClicks(binding.tabLayout)

        // The first child of ViewPager2 is its internal RecyclerView. Setting the cache size to
        // the page count keeps every page's view when it scrolls off screen.
        val childAt = binding.viewPager.getChildAt(0) as RecyclerView
        childAt.overScrollMode = View.OVER_SCROLL_NEVER
        childAt.setItemViewCacheSize(tabs.size)
        //默认Tab，Launch推荐是2，否则是1
        val isStartShowLaunchRecommend = PublishConfigManager.isLaunchRecommendAbOpen()
        PublishConfigManager.setStartShowLaunchRecommend(isStartShowLaunchRecommend)

        // The second argument false switches pages without animation. The start index is 2 or 1
        // depending on the A/B result, which was stored in PublishConfigManager just before.
        binding.viewPager.setCurrentItem(if(isStartShowLaunchRecommend) 2 else 1, false)
        // The host activity's slide gesture is enabled only while position 2 is shown.
        // onHiddenChanged turns it off again when the fragment reappears on any other page.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val isFollowTab = (position == 2)
                (activity as? IMainControl)?.setSlideEnable(isFollowTab)
            }
        })
        initUserTask()
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(broadcastReceiver, IntentFilter("config_update_success")
                .apply { addAction(INTENT_FOLLOW_FEED_ON_PULL_ACTION) })
        }
        addRedDotToTab()
        FollowNoteManager.init(this)
        LiveDataBus.getChannel<UnReadCountState>("chat_count").observe(viewLifecycleOwner) {
            handleMessageState(it)
        }
    }

    /**
     * 添加红点至指定位置
     */
    private fun addRedDotToTab() {
        // The first post waits for layout so that tab 0 and the TabLayout have their bounds. The
        // second post then sets the dot container's margins from those bounds.
        try {
            if (binding.tabLayout != null && binding.tabLayout.tabCount >= 1) {
                binding.tabLayout.post {
                    val textWidth = binding.tabLayout.getTabAt(0)?.view?.left ?: 0
                    val textTextViewRight = binding.tabLayout.getTabAt(0)?.view?.right ?: 0
                    val textTop = binding.tabLayout.getTabAt(0)?.view?.top ?: 0
                    val textTextViewTop = binding.tabLayout.getTabAt(0)?.view?.bottom ?: 0
                    Logger.d("SceneTabFragment", binding.dotContainer.layoutParams?.javaClass?.canonicalName.toString())
                    val textLeft = binding.tabLayout.left
                    val textTop1 = binding.tabLayout.top

                    Logger.d("SceneTabFragment", "addRedDotToTab() right=$textTextViewRight" + "   left=${textWidth}" +
                            " top=${textTop}" +
                            " bottom=${textTextViewTop}")

                    binding.dotContainer.post {
                        val lp = binding.dotContainer.layoutParams
                        lp?.let {
                            if (lp is ConstraintLayout.LayoutParams) {
                                // Example: TabLayout left 0, first tab right 120 px and getDp(10)
                                // giving 30 px produce a left margin of 0 + 60 + 30 = 90 px.
                                lp.leftMargin = textLeft + (textTextViewRight/2) + getDp(10)
                                lp.topMargin = textTop1
                                binding.dotContainer.requestLayout()

                                // The note is attached only after the margins are set, and only
                                // when dotContainer uses ConstraintLayout.LayoutParams.
                                FollowNoteManager.addFollowNote(binding.dotContainer)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again, the rank entrance is requested only if nothing is
        // cached.
        if (!hidden && squareAllVM.rankState.replayCache.isEmpty()) {
            squareAllVM.reqRanEntrance()
        }
        if (!hidden && binding.viewPager.currentItem != 2) {
            (activity as? IMainControl)?.setSlideEnable(false)
        }
    }

    /**
     * The "new" badge is shown when today's day start differs from the day start of the last
     * task-center visit saved in MMKV. Example: a visit saved yesterday gives two different day
     * starts, so the badge shows. With no saved visit, the value 0 maps to -1 so that it counts as
     * a different day.
     */
    private fun initUserTask() {
        val curTime = System.currentTimeMillis()
        val curDayTime = getDayStartTime(curTime)
        val lastTaskTime = MMkvUtils.mmKv.getLong("user_task_red_date", 0L)
        val lastDayTime = if (lastTaskTime > 0) getDayStartTime(lastTaskTime) else -1
        // A logged-in click saves the current time and hides the badge before opening the wallet.
        // A click without login only opens login, and the badge stays.
        binding.lvUserTask.doubleClick {
            if (AccountManager.isLogined()) {
                StatisticsUtil.clickEvent(getStatisticPageId(), "任务中心")
                MMkvUtils.put("user_task_red_date", System.currentTimeMillis())
                binding.ivUserTaskCodeNew.isVisible = false
                GAIRouter.build("/gai/wallet")
                    .putExtra("key_tab","key_free")
                    .start()
            } else {
                GAIRouter.build("/gai/login/LoginActivity").start()
            }
        }
        binding.lvUserTask.setAnimation(BaseR.raw.user_task)
        binding.lvUserTask.playAnimation()
        binding.ivUserTaskCodeNew.isVisible = curDayTime != lastDayTime
    }

    /**
     * Tab的点击在手指抬起时去抖后再执行
     */
    private fun interceptTabLayoutClicks(tabLayout: TabLayout) {
        // Reads TabLayout's private slidingTabIndicator field by reflection to reach the tab
        // views. If the field is missing or has another type, the exception is logged and the tabs
        // keep their default touch handling.
        try {
            val slidingTabIndicator: Field =
                TabLayout::class.java.getDeclaredField("slidingTabIndicator")
            slidingTabIndicator.isAccessible = true
            val tabStrip = slidingTabIndicator[tabLayout] as ViewGroup
            for (i in 0 until tabStrip.childCount) {
                val tabView: View = tabStrip.getChildAt(i)
                // ACTION_UP is always consumed, and performClick runs only when debounceClickable
                // allows it. All other events return false, so press handling continues as usual.
                tabView.setOnTouchListener { view, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        if (debounceClickable()) {
                            view.performClick()
                        }
                        return@setOnTouchListener true
                    }
                    false
                }
            }
        } catch (e: Exception) {
            Logger.w("SceneTabFragment", "interceptTabLayoutClicks: ${e.message}")
        }
    }

    /**
     * The local tabs hides the title-list field. Only the tab equal to selectTab gets bold text;
     * all others are set back to normal.
     */
    private fun setTabText(selectTab: TabLayout.Tab) {
        val tabs = binding.tabLayout
        for (cur in 0 until tabs.tabCount) {//遍历tab
            val curTab = tabs.getTabAt(cur)
            curTab?.customView?.findViewById<TextView>(R.id.text_view)
                ?.setTypeface(null, if (curTab == selectTab) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    private fun handleMessageState(state: UnReadCountState) {
        when (state) {
            is UnReadCountState.RecordSuccess -> {
                Logger.d("SceneTabFragment", "handleUIState() success")
                // Each record with msgType FOLLOW_MESSAGE_TYPE passes its count, or 0 if null, to
                // page 0 when that page is a NewFollowFragement, and to FollowNoteManager. If
                // several records match, the last one wins. RecordFailed is ignored.
                state.data?.forEachIndexed { index, item ->
                    if (FOLLOW_MESSAGE_TYPE == item?.msgType) {
                        Logger.d("SceneTabFragment", "handleUIState() success  FOLLOW_MESSAGE_TYPE")
                        (adapter.fragments.getOrNull(0) as? NewFollowFragement)?.messageCount = item?.count ?:0
                        FollowNoteManager.updateCount(item?.count ?:0)
                    }
                }
            }

            is UnReadCountState.RecordFailed -> {

            }
        }
    }
    /**
     * Does nothing before the adapter exists or when the current page does not implement
     * IVisibleControl.
     */
    override fun setVisible(isVisible: Boolean) {
        if (::adapter.isInitialized) {
            val currFragment = adapter.currFragment
            if (currFragment is IVisibleControl) {
                currFragment.setVisible(isVisible)
            }
        }
    }

    override fun onPageStart() {
        super.onPageStart()
        if (::adapter.isInitialized) {
            val currFragment = adapter.currFragment
            if (currFragment is IPageLife) {
                currFragment.onPageStart()
            }
        }
    }

    override fun onPageClose() {
        super.onPageClose()
        if (::adapter.isInitialized) {
            val currFragment = adapter.currFragment
            if (currFragment is IPageLife) {
                currFragment.onPageClose()
            }
        }
    }

    override fun initViewModel() {
    }

    /**
     * 分享页面点击切换Tab
     */
    fun onShareAction(tabTAG: String){
        // withStarted waits until the lifecycle is at least STARTED, so a call that arrives while
        // the fragment is stopped runs when it starts again. The page is found by userTag; if
        // nothing matches, the current page stays.
        lifecycleScope.launch {
            lifecycle.withStarted {
                val index = adapter.fragments.indexOfFirst { fragment ->
                    fragment is BaseFragment && (fragment.userTag == tabTAG)
                }
                if (index >= 0) {
                    binding.viewPager.setCurrentItem(index, false)
                }
            }
        }
    }

    fun onTabSelected() {
        // Plays the task animation again only while the fragment is visible or resumed.
        if (isVisible || isResumed) {
            binding.lvUserTask.playAnimation()
        }
    }

    /**
     * Reselection is passed on only when the current page is a SquareAllFragment or a
     * SquareRecommendFragment; other pages get nothing.
     */
    fun onTabReselected() {
        if (isVisible || isResumed) {
            val curPosition = binding.viewPager.currentItem
            val currentFragment = adapter.fragments.getOrNull(curPosition)
            when (currentFragment) {
                is SquareAllFragment -> {
                    currentFragment.onTabReselected()
                }

                is SquareRecommendFragment -> {
                    currentFragment.onTabReselected()
                }
            }
        }
    }
}

private const val TAG = "SceneTabFragment"
