/*
 * Hosts a view pager whose pages live in the shared fragments list; initTab fills it with a single
 * recommend feed when it is empty. The tab bar and search entry sit over the pager and are hidden
 * or shown by gestures and by two flows from the pooled ControllerViewModel. Page-life,
 * visibility, back, orientation and home-tab calls are forwarded to the child at currIndex, which
 * stays at RECOMMEND_INDEX within this class. onCreateView must set binding, and initTab must fill
 * fragments, before any of these calls reach the child.
 */
package com.allarel.dawn.aigc.home.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.common.CommPagerAdapter
import com.allarel.dawn.aigc.base.control.IOrientationControl
import com.allarel.dawn.aigc.base.control.IVisibleControl
import com.allarel.dawn.aigc.base.statistics.StatisticsConstant
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.statistics.page.IPageLife
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.feed.ControllerViewModel
import com.allarel.dawn.aigc.home.databinding.FragmentHomeBinding
import com.allarel.dawn.aigc.serviceapi.home.IHomeControl
import com.allarel.dawn.aigc.serviceapi.tab.IGestureControl
import com.allarel.dawn.aigc.videofeed.fragment.RecommendFragment
import com.allarel.dawn.aigc.videofeed.fragment.VideoPlayFragment
import com.allarel.dawn.aigc.videofeed.viewholder.Child
import com.allarel.dawn.aigc.videofeed.viewmodel.VideoPlayViewModel
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment(), IVisibleControl, IOrientationControl,
    IHomeControl {
    companion object {
        const val SEARCH_MEDIA_KEY = "search_media"
        /**
         * Position of the recommend feed in both fragments and the pager; also the start value of
         * currIndex and the pager's first item.
         */
        const val RECOMMEND_INDEX = 0 //推荐分类
        private const val TAG = "HomeFragment"
    }

    override fun initViewModel() {

    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_NONE
    }

    /**
     * Forwards the close to the current child, which must implement IPageLife or the cast throws.
     */
    override fun onPageClose() {
        super.onPageClose()
        // Before initTab runs the list is empty, so 0 > 0 is false and nothing is forwarded.
        if (fragments.size > getCurrIndex()) {
            (fragments[getCurrIndex()] as IPageLife).onPageClose()
        }
    }

    override fun onPageStart() {
        super.onPageStart()
        if (fragments.size > getCurrIndex()) {
            (fragments[getCurrIndex()] as IPageLife).onPageStart()
        }
    }

    /**
     * Index used by every forwarding call; it is only set here.
     */
    private var currIndex: Int = RECOMMEND_INDEX
    override fun getCurrIndex():Int {
        return currIndex
    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHomeBinding
    /**
     * The same list instance is handed to CommPagerAdapter, so list indices match pager positions.
     */
    val fragments = ArrayList<Fragment>()
    private var currFragment: Fragment? = null

    /**
     * Handle to the comment-flow collector so onDestroyView can cancel it.
     */
    private var contollerJob: Job? = null
    /**
     * Fetched from the pool on first use, which is the collector launch in initView.
     */
    private val controllerViewModel: ControllerViewModel by lazy {
        ViewModelPool.getViewModel(ControllerViewModel::class.java)
    }
    private val videoPlayViewModel: VideoPlayViewModel by lazy {
        ViewModelPool.getViewModel(VideoPlayViewModel::class.java)
    }

    /**
     * Reads the pager's current item rather than currIndex, and requires that page to be a
     * VideoPlayFragment or the cast throws.
     */
    val childInfo: Child
        get() {
            val fragment = (fragments[binding.viewpager.currentItem] as VideoPlayFragment)
            return Child(fragment.getChildType(), true)
        }

    /**
     * The empty check keeps a recreated view from adding a second recommend page; the existing
     * instances are reused with a new adapter.
     */
    private fun initTab() {
        val titles = ArrayList<String>()
        if (fragments.isEmpty()) {
            fragments += RecommendFragment().apply {
                userTag = "/opus/recommend"
                arguments = Bundle().apply {
                    // Tells the child its own position in the pager.
                    putInt("fragment_index", RECOMMEND_INDEX)
                }
            }
        }
        // One title per page, so the titles array lines up with the single fragment.
        titles.add(getString(R.string.GAIHome_Base_forYou))

        val vpAdapter = CommPagerAdapter(
            childFragmentManager,
            fragments,
            titles.toTypedArray()
        )
        binding.viewpager.adapter = vpAdapter
        binding.viewpager.currentItem = RECOMMEND_INDEX
        binding.viewpager.setHost(this)
        // Starts page tracking for the first page shown.
        if (fragments[RECOMMEND_INDEX] is IPageLife){
            (fragments[RECOMMEND_INDEX] as IPageLife).onPageStart()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.search.doubleClick {
            // as? gives null when the current page is not a VideoPlayFragment.
            val fragment: VideoPlayFragment? = fragments?.get(getCurrIndex()) as? VideoPlayFragment
            // Falls back to "0" when there is no fragment, media model or id, so the search page
            // always gets a value.
            val currMediaId: String? = fragment?.getCurrMediaModel()?.id ?: "0"
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_DISCOVER_FRAGMENT,"搜索入口")
            GAIRouter.build("/gai/search/search_page")
                .putExtra(SEARCH_MEDIA_KEY, currMediaId)
                .putExtra("default_category", "video") // 添加 default_category 参数
                .start()
            searchStatistics()
        }
        initTab()
        // The job is kept so onDestroyView can stop the comment collector. The refresh collector
        // below ends with the view lifecycle.
        contollerJob = lifecycleScope.launch(Dispatchers.Main) {
            // Each emission goes to onDialogShow through the collector.
            controllerViewModel.commentFlow.collect(DialogShowCollector(this@HomeFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // This collector ends with the view lifecycle, so no job is stored for it.
            controllerViewModel.refreshFollow.collect(RefreshFollowCollector(this@HomeFragment))
        }
    }


    /**
     * Both this and RefreshFollowCollector set the tab bar's visibility, so the later emission
     * decides its state.
     */
    fun onDialogShow(isShow: Boolean) {
        Logger.i(TAG, "onDialogShow() isShow = $isShow")
        binding.tablayout.visibility = if (isShow) View.GONE else View.VISIBLE
        binding.search.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this the comment collector keeps running on the fragment's scope after the view
        // is gone.
        contollerJob?.cancel()
    }

    /**
     * Bolds the tab equal to the given one and sets all others to normal; a tab whose child at
     * index 1 is not a TextView is skipped.
     */
    private fun setTabText(tab: TabLayout.Tab) {
        for (i in 0 until binding.tablayout.tabCount) {
            val tabAt = binding.tablayout.getTabAt(i)
            val tabview: TextView? =
                tabAt?.view?.getChildAt(1) as? TextView
            tabview?.setTypeface(null, if (tabAt == tab) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    /**
     * Restores the overlays hidden by a long press, then passes the event up when the parent
     * implements IGestureControl.
     */
    override fun onGestureActionUp() {
        binding.tablayout.visibility = View.VISIBLE
        binding.search.visibility = View.VISIBLE
        if (parentFragment is IGestureControl) {
           val fragment = parentFragment as IGestureControl
            fragment.onGestureActionUp()
        }
    }

    /**
     * Hides the overlays during a long press and informs an IGestureControl parent.
     */
    override fun onGestureLongPress() {
        binding.tablayout.visibility = View.GONE
        binding.search.visibility = View.GONE
        if (parentFragment is IGestureControl) {
            val fragment = parentFragment as IGestureControl
            fragment.onGestureLongPress()
        }
    }

    /**
     * Reports a search action with no extra parameters, after the click event above.
     */
    private fun searchStatistics() {
        StatisticsUtil.statistics(
            "123465",
            "HOME",
            StatisticsConstant.ActionType.SEARCH.value,
            null,
            null,
            LinkedHashMap()
        )
    }

    /**
     * The current child must implement IVisibleControl or the cast throws.
     */
    override fun setVisible(visible: Boolean) {
        Log.d("HomeFragment", "setVisible() isVisible = "+ visible)
        if (fragments.size > getCurrIndex()) {
            (fragments[getCurrIndex()] as IVisibleControl).setVisible(visible)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.d("HomeFragment", "setUserVisibleHint() isVisibleToUser = "+ isVisibleToUser)
    }

    /**
     * isOutController is only logged; there is no size check, so initTab must have run and the
     * child must be a BaseFragment.
     */
    override fun onBackpressed() {
        val isOutController = (requireActivity() as BaseActivity).isOutController
        Logger.i(TAG, "onBackpressed() currIndex = "+ currIndex+"    isOutController = "+ isOutController)
        (fragments[getCurrIndex()] as BaseFragment).onBackpressed()
    }

    /**
     * Waits until the lifecycle is at least STARTED, then jumps without animation to the first
     * BaseFragment whose userTag matches; for example "/opus/recommend" gives index 0, and an
     * unknown tag gives -1 and leaves the pager unchanged.
     */
    fun onShareAction(tabTAG: String) {
        lifecycleScope.launch {
            lifecycle.withStarted {
                val tabIndex = fragments.indexOfFirst {
                    it is BaseFragment && it.userTag == tabTAG
                }
                if (tabIndex >= 0) {
                    binding.viewpager.setCurrentItem(tabIndex, false)
                }
            }
        }
    }

    /**
     * Returns null when the current child cannot supply a control view.
     */
    override fun getVideoControlView(): View? {
        Log.i(TAG, "getVideoControlView()")
        val fragment = fragments[getCurrIndex()]
        if (fragment is IOrientationControl) {
            return fragment.getVideoControlView()
        }
        return null
    }

    /**
     * Only acts when the current index is the recommend page and that page is a RecommendFragment.
     */
    override fun onHomeTabClick() {
        Logger.i(TAG, "onHomeTabClick()  currIndex = " + getCurrIndex())
        if (getCurrIndex() == RECOMMEND_INDEX) {
            if (fragments.isNotEmpty() && fragments.size > getCurrIndex()) {
                val fragemnt = fragments[getCurrIndex()]
                if (fragemnt is RecommendFragment) {
                    fragemnt.onHomeClick()
                }
            }
        }
    }
}
