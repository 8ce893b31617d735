/*
 * Drives a role grid screen with paging, pull-to-refresh, a banner and a tab row of gender and
 * label filters. onCreateView wires the two refresh layouts and launches collectors for the view
 * model's list, all and banner flows, and onViewCreated adds the follow and unlike collectors and
 * the tab listeners. A first-page request fills both tabs and grid through onAllRet, while filter
 * changes, refresh and load-more go through reqList and come back through onRet. The current sex
 * and label filters, the last reported screen code and the tab-row touch lock are shared across
 * these paths, and the view-posted runnables are cleared in onDestroyView.
 */
package com.allarel.dawn.aigc.scene.square.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.control.IVisibleControl
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.base.widget.Status
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.follow.FollowViewModel
import com.allarel.dawn.aigc.role.Role
import com.allarel.dawn.aigc.scene.square.R
import com.allarel.dawn.aigc.scene.square.adapter.SquareAllAdapter
import com.allarel.dawn.aigc.scene.square.databinding.SqFragmentAllBinding
import com.allarel.dawn.aigc.scene.square.databinding.SqTabCategoryBinding
import com.allarel.dawn.aigc.scene.square.entity.BannerState
import com.allarel.dawn.aigc.scene.square.entity.RoleAllState
import com.allarel.dawn.aigc.scene.square.entity.RoleListState
import com.allarel.dawn.aigc.scene.square.http.Gender
import com.allarel.dawn.aigc.scene.square.http.Tag
import com.allarel.dawn.aigc.scene.square.http.TagResp
import com.allarel.dawn.aigc.scene.square.http.isSex
import com.allarel.dawn.aigc.scene.square.http.toList
import com.allarel.dawn.aigc.scene.square.util.UnlikeCache
import com.allarel.dawn.aigc.scene.square.util.extError
import com.allarel.dawn.aigc.scene.square.util.recommendLoading
import com.allarel.dawn.aigc.scene.square.util.roleEmpty
import com.allarel.dawn.aigc.scene.square.view.SexTagPop
import com.allarel.dawn.aigc.scene.square.view.SquareAllDecor
import com.allarel.dawn.aigc.scene.square.vm.SquareAllVM
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.launch

/**
 * Log tag for most Logger calls here; onCreateView logs under a different tag.
 */
private const val TAG = "SquareAllFragment"

/**
 * Serves as load-more listener for refreshView, pull-refresh listener for refreshAll, visibility
 * target and account listener; the account listener is added in onViewCreated and removed in
 * onDestroyView.
 */
class SquareAllFragment : BaseFragment(), OnLoadMoreListener, OnRefreshListener, IVisibleControl,
    AccountManager.AccountManagerListener {


    /**
     * Set in onCreateView; onLoginSuccess checks isInitialized before touching it.
     */
    private lateinit var binding: SqFragmentAllBinding
    /**
     * Flattened tab list from the last TagResp; onPageStart and onPageClose report statistics only
     * while this is non-empty.
     */
    private var tags: List<Tag>? = null
    /**
     * Taken lazily from ViewModelPool; onDestroyView resets it, and its allState replay cache
     * decides whether onCreateView fetches the first page.
     */
    private val vm by lazy {
        ViewModelPool.getViewModel(SquareAllVM::class.java)
    }
    /**
     * Internal so the collectors can push follow and unlike updates into it.
     */
    internal val adapter = SquareAllAdapter()
    private val followVM = ViewModelPool.getViewModel(FollowViewModel::class.java)
    private val unLike = UnlikeCache
    /**
     * Current gender filter passed to reqRoleList; changed only inside setTabItemState.
     */
    private var sex = Gender.UNDEFINE
    /**
     * Current label filter; changed by setTabItemState or by a preselected tag in
     * setTabLayoutData.
     */
    private var label: Tag = Tag.UNDEFINE
    /**
     * The constructor callback passes the fragment's current sex, so setTabItemState sees no
     * filter change and only redraws the tabs with clickSex false, which resets the gender arrow
     * tint when no gender is chosen.
     */
    private val sexPop: SexTagPop by lazy {
        SexTagPop {
            onSexChange(sex)
        }
    }
    /**
     * Makes the tab listener ignore the first onTabSelected it receives, such as the automatic
     * selection when the first tab is added; re-armed in onDestroyView.
     */
    private var roleTagFirst = true
    private var firstVis = true
    /**
     * Screen code last started by statPage; empty means nothing was started, so no close event is
     * sent first.
     */
    private var preCode: String = ""

    /**
     * True when the fragment is not attached to a live activity; both tab callbacks return early
     * in that case.
     */
    private fun hostInvalid(): Boolean = !isAdded || isDetached || activity == null ||
            activity?.isFinishing == true || activity?.isDestroyed == true

    /**
     * Handles the first-page result, which carries both tags and roles. It stops the refresh
     * view's indicators, syncs the no-more footer and grid status with vm.hasMore, and schedules
     * the tab row to accept touches again after 500 ms.
     */
    internal fun onAllRet(state: RoleAllState) {
        binding.refreshView.finishRefresh(false)
        binding.refreshView.finishLoadMore()
        val hasMore = vm.hasMore()
        Logger.d(TAG, "onAllRet: hasMore=$hasMore")
        binding.refreshView.setNoMoreData(hasMore.not())
        // hasMore false disables further load-more and shows NoMore; true shows Nothing.
        binding.recyclerView.setStatus(if (hasMore) Status.Nothing else Status.NoMore)
        setTabState(true)
        val stateView = binding.stateView
        when (state) {
            is RoleAllState.Error -> {
                // Full-page error on the state view; its retry repeats the whole first-page
                // request, not just the list.
                stateView.extError(state.error.isNetworkError()) {
                    reqAll()
                }
            }

            is RoleAllState.Success -> {
                statPage()
                // The empty page appears only when roles, labels and genders are all missing; with
                // no roles but some labels, the tab row is still built.
                if (state.data.isNullOrEmpty()
                    && state.tags?.labels.isNullOrEmpty()
                    && state.tags?.genders.isNullOrEmpty()
                ) {
                    stateView.roleEmpty()
                    return
                }

                stateView.showContent()
                setTabLayoutData(state.tags)
                state.data?.let {
                    adapter.fillData(it, false)
                    // Exposure is reported 500 ms after the data lands, cancelling any pending run
                    // first, so results arriving within the delay give one report.
                    view?.apply {
                        removeCallbacks(statJob)
                        postDelayed(statJob, 500)
                    }
                }
            }

            is RoleAllState.ListError -> {
                // Tags loaded but the role list failed: the tab row is still built and the error
                // sits in the content area, shifted up 80 dp, retrying only the list with a
                // loading view.
                stateView.showContent()
                setTabLayoutData(state.tags)
                binding.contentLayout.extError(
                    state.error.isNetworkError(), (-80).dp
                ) {
                    reqList(stateLoading = true)
                }

            }
        }
    }

    /**
     * Any state other than Success hides the banner.
     */
    internal fun onBannerRet(state: BannerState) {
        if (state is BannerState.Success) {
            binding.banner.visibility = View.VISIBLE
            binding.banner.setData(state.data)
        } else {
            binding.banner.visibility = View.GONE
        }
    }

    /**
     * Handles list-only results from filter changes, refresh and load-more. Unlike onAllRet it
     * ends the pull refresh on refreshAll, then chooses what the content area shows by state.
     */
    internal fun onRet(state: RoleListState) {
        val hasMore = vm.hasMore()
        binding.refreshView.setNoMoreData(hasMore.not())
        binding.refreshView.finishLoadMore()
        binding.refreshAll.finishRefresh(false)
        binding.recyclerView.setStatus(if (hasMore) Status.Nothing else Status.NoMore)
        setTabState(true)
        binding.contentLayout.run {
            when (state) {
                RoleListState.Empty -> {
                    // An empty filter result still counts as a screen for statistics.
                    statPage()
                    roleEmpty((-90).dp)
                }

                is RoleListState.Error -> {
                    extError(state.error.isNetworkError(), (-80).dp) {
                        // The retry repeats the failed request with its refresh flag and shows the
                        // loading view only when that request was a refresh.
                        reqList(stateLoading = state.refresh, refresh = state.refresh)
                    }
                }

                is RoleListState.Success -> {
                    showContent()
                    Logger.i(TAG, "onRet: more=${state.more}")
                    adapter.fillData(state.data, state.more)
                    // more false marks a fresh page, so the grid jumps to the top, exposure is
                    // rescheduled and the screen code is reported; load-more pages skip all three.
                    if (state.more.not()) {
                        binding.recyclerView.scrollToPosition(0)
                        view?.apply {
                            removeCallbacks(statJob)
                            postDelayed(statJob, 500)
                        }
                        statPage()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Keeps the current label and applies the given gender; a new list is requested only if the
     * gender code differs.
     */
    private fun onSexChange(sex: Gender) {
        setTabItemState(sex, label, false)
    }

    /**
     * Shows the full-page loading 10 dp down and asks for the first page; the result arrives
     * through allState and onAllRet.
     */
    private fun reqAll() {
        binding.stateView.showLoading(yOffset = 10.dp)
        vm.reqFirstPage()
    }

    /**
     * Requests roles for the current sex and label. more false scrolls to the top first,
     * stateLoading shows a loading view in the content area, and refresh also reloads the banner;
     * the result comes back through listState and onRet.
     */
    private fun reqList(more: Boolean = false, stateLoading: Boolean = false, refresh: Boolean = false) {
        if (stateLoading) binding.contentLayout.recommendLoading((-20).dp)
        if (more.not()) binding.recyclerView.scrollToPosition(0)
        vm.reqRoleList(sex, label, more, refresh)
        if (refresh) vm.reqBanner(true)
    }

    private fun setSexPop(tags: List<Gender>?, moreView: ImageView) {
        // A null gender list leaves the popup without data; otherwise the popup gets the list and
        // the arrow view, and its selection callback feeds onSexChange.
        tags?.also { sexList ->
            sexPop.setData(sexList, moreView) {
                Logger.d(TAG, "setTabLayout: onSexChange $it")
                onSexChange(it)
            }
        }
    }

    /**
     * Applies a gender and label pair, then redraws every tab. A new list with a loading view is
     * requested only when the gender code or the label differs from the stored ones; clickSex
     * marks the gender tab selected even when no gender is chosen, as when its popup is just
     * opened.
     */
    private fun setTabItemState(sex: Gender, label: Tag, clickSex: Boolean) {
        Logger.d(TAG, "setTabItemState: sex=$sex, label=$label,click=$clickSex")
        if (this.sex.gender == sex.gender && this.label == label) {
            //doNothing
        } else {
            val preLabel = this.label
            this.sex = sex
            this.label = label
            Logger.d(TAG, "setTabItemState: different sex=$sex, label=$label,preLabel=$preLabel")
            reqList(stateLoading = true)
        }
        val tabLayout = binding.tabLayout
        val count = tabLayout.tabCount
        for (index in 0 until count) {
            val tab = tabLayout.getTabAt(index)
            val childView = tab?.customView
            val tag = childView?.tag as? Tag
            val itemBinding = childView?.findViewById<TextView>(R.id.text_view)

            val select = if (tag.isSex()) {
                // A gender of UNDEFINE or code -1 counts as none chosen, so the tab shows the
                // UNDEFINE text and is selected only when clickSex is true; a chosen gender shows
                // its own desc and keeps the tab selected.
                val showSexText = this.sex.gender != Gender.UNDEFINE.gender
                        && this.sex.gender != -1
                itemBinding?.text = if (showSexText) this.sex.desc else Gender.UNDEFINE.desc
                val sexSelected = showSexText || clickSex
                // The arrow of the gender tab is tinted with the theme color while selected, gray otherwise
                childView?.findViewById<ImageView>(R.id.more_view)?.let { moreView ->
                    ImageViewCompat.setImageTintList(
                        moreView,
                        ColorStateList.valueOf(
                            if (sexSelected) getColor(com.allarel.dawn.aigc.res.R.color.main_theme_color)
                            else 0xFF999999.toInt()
                        )
                    )
                }
                sexSelected
            } else {
                // Other tabs are selected only when their Tag equals the current label.
                this.label == tag
            }
            childView?.isSelected = select
            // Typeface style 1 is bold and 0 is normal, so only selected tabs are bold.
            itemBinding?.setTypeface(null, if (select) 1 else 0)
        }

    }

    /**
     * Rebuilds the tab row from the response. With no tags the row is hidden and the content's top
     * margin drops to 0; otherwise the margin is 14 dp and one tab is added per flattened tag.
     */
    private fun setTabLayoutData(tags: TagResp?) {
        this.tags = tags.toList()
        if (this.tags.isNullOrEmpty()) {
            binding.tabLayout.visibility = View.GONE
            val params = binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 0
            binding.contentLayout.layoutParams = params
            return
        }
        // A tag marked selected with type 1 or 2 becomes the current label; if none matches, label
        // keeps its old value.
        this.tags?.firstOrNull { it.selected && (it.type == 2 || it.type == 1) }?.also {
            label = it
        }
        val tabLayout = binding.tabLayout
        // Clears old tabs so a repeated first-page result does not add duplicates.
        tabLayout.removeAllTabs()
        val params = binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = 14.dp
        binding.contentLayout.layoutParams = params
        this.tags?.forEach {
            val tab = tabLayout.newTab()
            val childBinding = SqTabCategoryBinding.inflate(
                LayoutInflater.from(context), tabLayout, false
            )
            childBinding.textView.text = it.title
            val isSex = it.isSex()
            // The gender popup takes its list from the response's genders, not from the flattened
            // tags.
            if (isSex) setSexPop(tags?.genders, childBinding.moreView)
            childBinding.run {
                moreView.visibility = if (isSex) View.VISIBLE else View.GONE
                // root.tag holds the Tag that the tab listeners and setTabItemState read back;
                // textView.tag holds the Tab so the doubleClick handler can select it.
                root.tag = it
                textView.tag = tab
                root.doubleClick {
                    binding.tabLayout.selectTab(textView.tag as TabLayout.Tab)
                }
            }
            tab.customView = childBinding.root
            childBinding.root.isSelected = false
            tabLayout.addTab(tab)
        }
        tabLayout.visibility = View.VISIBLE
        // Sex and label are passed from the fields themselves, so this only redraws selection and
        // never requests a list.
        setTabItemState(sex, label, false)
        setTagMargin()
    }

    /**
     * false blocks touches on the tab row at once; true unblocks them after 500 ms. A pending
     * unblock is cancelled first, so an older enable cannot undo a newer disable.
     */
    private fun setTabState(enable: Boolean) {
        view?.removeCallbacks(tabStateRunnable)
        if (enable) {
            view?.postDelayed(tabStateRunnable, 500L)
        } else {
            binding.tabLayout.setDisableTouch(true)
        }
    }

    /**
     * Works on TabLayout's first child, the strip holding the tab views. The first tab gets
     * tabMarginHor at its start and the last at its end, and tabs from index 1 lose their weight
     * and get tabSpace at their start, so tabs take their own width; a single tab gets both side
     * margins and no spacing.
     */
    private fun setTagMargin() {
        val layout = binding.tabLayout.getChildAt(0) as ViewGroup
        val size = layout.childCount
        if (size == 0) return
        val firstView = layout.getChildAt(0)
        val params = firstView.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = tabMarginHor

        val lastView = layout.getChildAt(size - 1)
        val lastParam = lastView.layoutParams as ViewGroup.MarginLayoutParams
        lastParam.marginEnd = tabMarginHor

        for (index in 1 until size) {
            val child = layout.getChildAt(index)
            val margin = child.layoutParams as LinearLayout.LayoutParams
            margin.weight = 0f
            margin.marginStart = tabSpace
            child.layoutParams = margin
        }
        binding.tabLayout.requestLayout()
    }

    /**
     * Reports a screen change for statistics. If vm.statPageCode equals the last code nothing
     * happens; otherwise the previous code is closed when one exists and the new one is started.
     * Example: codes empty then A starts A; A then B closes A and starts B; B again does nothing.
     */
    private fun statPage() {
        val statPageCode = vm.statPageCode
        Logger.d(TAG, "statPage: code=$statPageCode, preCode=$preCode")
        if (statPageCode == preCode) return
        if (preCode.isNotEmpty()) {
            StatisticsUtil.onPageClose(
                getStatisticPageId(),
                mutableMapOf("screen" to preCode)
            )
        }
        StatisticsUtil.onPageStart(
            getStatisticPageId(),
            mutableMapOf("screen" to statPageCode)
        )
        preCode = statPageCode
    }

    override fun getStatisticPageId(): Int = PageIds.PAGE_ID_SQUARE_ALL_FRAGMENT

    override fun initViewModel() {

    }


    /**
     * Load-more lives on refreshView with its own pull refresh disabled, while pull-to-refresh
     * lives on refreshAll with load-more disabled; the three flows are collected in the view
     * lifecycle scope, so collection stops with the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.d("SceneTabFragment", "onCreateView: square")
        // Remembers the user's gender preference so onLoginSuccess can tell whether it changed.
        AccountManager.userInfo?.let {
            preGenderPref = it.genderPref
        }
        binding = SqFragmentAllBinding.inflate(inflater, container, false)
        binding.recyclerView.addItemDecoration(SquareAllDecor())
        binding.recyclerView.setAdapter(adapter)
        binding.refreshView.run {
            setEnableLoadMore(true)
            setEnableRefresh(false)
            setEnableOverScrollBounce(false)
            binding.refreshHeader.setBacColor(getColor(com.allarel.dawn.aigc.scene.square.R.color.sq_page_bg))
            setOnLoadMoreListener(this@SquareAllFragment)
        }
        binding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Exposure is reported each time scrolling comes to rest.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) stateExpose()
                }
            }
        )

        binding.refreshAll.run {
            setOnRefreshListener(this@SquareAllFragment)
            setEnableLoadMore(false)
            setEnableRefresh(true)
            setEnableOverScrollBounce(false)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            vm.listState.collect(RoleListCollector(this@SquareAllFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            vm.allState.collect(RoleAllCollector(this@SquareAllFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            vm.bannerState.collect(BannerCollector(this@SquareAllFragment))
        }

        vm.allState.replayCache.run {
            // If the replay cache already holds a non-error result, the allState collector above
            // receives it again and no request is made; with no cache or a cached error the first
            // page is fetched.
            if (isEmpty() || first() is RoleAllState.Error) {
                Logger.i(TAG, "onCreateView: no cache")
                reqAll()
            }
        }

        return binding.root
    }

    /**
     * Stops account callbacks, drops pending posted runnables, resets the view model and re-arms
     * the first-tab skip.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AccountManager.removeAccountManagerListener(this)
        view?.removeCallbacks(tabStateRunnable)
        vm.reset()
        roleTagFirst = true
        view?.removeCallbacks(statJob)
        adapter.onPageDestroy()
    }

    /**
     * Re-enables tab touches; posted by setTabState(true).
     */
    private val tabStateRunnable = Runnable { binding.tabLayout.setDisableTouch(false) }
    /**
     * Posted 500 ms after new data to report visible items.
     */
    private val statJob = Runnable { stateExpose() }

    /**
     * Starts at 3 and returns to 3 on logout.
     */
    private var preGenderPref = 3
    override fun onExitLogin() {
        preGenderPref = 3
    }

    /**
     * Next page for the same filters, with no loading view and no scroll.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        reqList(more = true)
    }

    override fun onLoginFailed() {

    }

    /**
     * Reloads the list as a refresh only when refreshAll is visible and the account's gender
     * preference differs from the remembered one. Example: remembered 3, a login with preference 1
     * stores 1 and reloads; another login with 1 does nothing.
     */
    override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
        if (isAdded.not() || isDetached) return
        if (::binding.isInitialized.not()) return
        val allVis = binding.refreshAll.visibility == View.VISIBLE
        Logger.d(TAG, "onLoginSuccess: allVis=$allVis")
        if (allVis) {
            val pref = AccountManager.userInfo?.genderPref
            if (pref != null && preGenderPref != pref) {
                preGenderPref = pref
                vm.reqRoleList(sex, label, false, true)
            }
        }
    }

    /**
     * Closes the current screen for statistics only when tags exist and the code is non-empty,
     * mirroring onPageStart.
     */
    override fun onPageClose() {
        if (isAdded.not()) return
        Logger.d(TAG, "onPageClose() ")
        val statPageCode = vm.statPageCode
        val tags = tags
        if (!tags.isNullOrEmpty() && statPageCode.isNotEmpty()) {
            Logger.d(TAG, "onPageClose: code=$statPageCode")
            StatisticsUtil.onPageClose(
                getStatisticPageId(),
                mutableMapOf("screen" to statPageCode)
            )
        }
        adapter.onPageClose()
    }

    /**
     * Starts the current screen for statistics under the same condition as onPageClose, then
     * notifies the adapter.
     */
    override fun onPageStart() {
        if (isAdded.not()) return
        Logger.d(TAG, "onPageStart() ")
        val statPageCode = vm.statPageCode
        val tags = tags
        if (!tags.isNullOrEmpty() && statPageCode.isNotEmpty()) {
            Logger.d(TAG, "onPageStart: code=$statPageCode")
            StatisticsUtil.onPageStart(
                getStatisticPageId(),
                mutableMapOf("screen" to statPageCode)
            )
        }

        adapter.onPageStart()
    }

    /**
     * Pull refresh: logs a Refresh event with the current screen code, locks tab touches until
     * onRet unlocks them, and reloads banner and list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val labels = mutableMapOf<String, String>()
        labels["screen"] = vm.statPageCode
        StatisticsUtil.onPageEvent(getStatisticPageId(), null, "Refresh", labels)
        setTabState(false)
        vm.reqBanner(true)
        reqList(refresh = true)
    }

    /**
     * Scrolls up and starts a pull refresh when called again on the host tab, but only while this
     * page is visible and resumed and refreshAll is visible and idle, so a running refresh is not
     * restarted.
     */
    fun onTabReselected() {
        if (isVisible.not() || isResumed.not()) return
        binding.refreshAll.run {
            Logger.d(TAG, "onTabReselected: state=$state")
            if (visibility != View.VISIBLE || isRefreshing || state != RefreshState.None) return
            setTabState(false)
            scrollToTop()
            autoRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AccountManager.addAccountManagerListener(this)
        // Follow changes and unliked roles are forwarded to the adapter while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            followVM.roleFollowFlow.collect(RoleFollowCollector(this@SquareAllFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            unLike.unlikeFlow.collect(UnlikeCollector(this@SquareAllFragment))
        }
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {

            // The gender tab opens the popup and is drawn selected without changing filters. A
            // label tab toggles: selecting the current label clears it to Tag.UNDEFINE, another
            // label replaces it.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (hostInvalid()) return
                if (roleTagFirst) {
                    roleTagFirst = false
                    return
                }
                tab.apply {
                    val childView = customView
                    val tag = childView?.tag as Tag
                    Logger.d(TAG, "onTabSelected: tag=$tag, sex=$sex")
                    if (tag.isSex()) {
                        sexPop.show(binding.tabLayout)
                        setTabItemState(sex, label, true)
                    } else {
                        setTabItemState(sex, if (label == tag) Tag.UNDEFINE else tag, false)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                if (hostInvalid()) return
                tab.apply {
                    val childView = customView
                    val tag = childView?.tag as Tag
                    Logger.d(TAG, "onTabReselected: tag=$tag")
                    if (tag.isSex()) {
                        sexPop.show(binding.tabLayout)
                        setTabItemState(sex, label, true)
                    } else {
                        // On reselect the tab's own selected state decides: a selected label is
                        // cleared, an unselected one is applied.
                        val targetLabel: Tag = if (childView?.isSelected == true) {
                            Tag.UNDEFINE
                        } else {
                            tag
                        }
                        setTabItemState(sex, targetLabel, false)
                    }
                }

            }

        })

        // The adapter gets the RecyclerView and every scroll-state change.
        adapter.recyclerView = binding.recyclerView
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                adapter.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    /**
     * Scrolls the grid to the top and expands the app bar by setting its behavior's offset to 0;
     * other behavior types are left alone.
     */
    fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
        val appBarParams = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = appBarParams.behavior
        if (behavior is AppBarLayout.Behavior) {
            behavior.setTopAndBottomOffset(0)
        }
    }

    /**
     * Sends one element_view event for each visible item whose view tag is a Role, with its npc
     * id, request id, position and tag code, sending empty strings for missing ids. Nothing is
     * sent without a GridLayoutManager; with no items both positions are -1 and that single lookup
     * finds no view.
     */
    private fun stateExpose() {
        val manager = binding.recyclerView.layoutManager as? GridLayoutManager
        val f = manager?.findFirstVisibleItemPosition()
        val l = manager?.findLastVisibleItemPosition()
        if (manager == null || f == null || l == null) return
        for (index in f..l) {
            val view = manager.findViewByPosition(index)
            val role = view?.tag as? Role
            if (role != null) {
                val labels = mutableMapOf<String, String>()
                labels["npc_id"] = role.npcId
                labels["request_id"] = role.reqId ?: ""
                labels["index_id"] = index.toString()
                labels["screen"] = role.tagCode ?: ""
                StatisticsUtil.onPageEvent(getStatisticPageId(), null, "element_view", labels)
            }

        }

    }

    /**
     * Banner auto-scroll runs only while visible; becoming visible also requests the banner
     * without refresh.
     */
    override fun setVisible(isVisible: Boolean) {
        Logger.d(TAG, "setVisible: ${isVisible}")
        if (isAdded.not()) return
        firstVis = false
        if (isVisible) {
            binding.banner.startAutoScroll()
            vm.reqBanner(false)
        } else {
            binding.banner.stopAutoScroll()
        }
    }
}
