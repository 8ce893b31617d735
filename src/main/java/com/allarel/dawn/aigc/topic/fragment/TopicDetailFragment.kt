/*
 * Shows a topic's detail page: a header with the cover, name, view count, initiator and rank
 * badges, above a ViewPager2 with two tabs that host the hot and newest fragments for the same
 * topic id. onViewCreated runs initView first, which reads the topic id and starting tab from the
 * arguments and builds the tabs and click handlers. It then runs initData, which registers the
 * LiveData observer before it requests the detail. handleUIState maps Success and Failed states
 * onto the status layout slAll, and both failure views retry through getTopicDetail. The click
 * handlers later read topicId and userId to route to other pages.
 */
package com.allarel.dawn.aigc.topic.fragment

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.share.ReportParam
import com.allarel.dawn.aigc.topic.adapter.TopicTabAdapter
import com.allarel.dawn.aigc.topic.databinding.TopicDetailFragmentBinding
import com.allarel.dawn.aigc.topic.uistate.TopicDetailUIState
import com.allarel.dawn.aigc.topic.viewmodel.TopicViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.loper7.tab_expand.text.BaseText
import com.allarel.dawn.aigc.res.R as GAIRes

class TopicDetailFragment : BaseFragment() {

    companion object {
        private const val TAG = "TopicDetailFragment"
    }

    private lateinit var binding: TopicDetailFragmentBinding
    private lateinit var viewModel: TopicViewModel
    private lateinit var tabAdapter: TopicTabAdapter

    private val tabTitles = listOf(
        R.string.GAITopic_TopicDetailiPagingPage_hot,
        R.string.GAITopic_TopicDetailiPagingPage_new,
    )
    /**
     * Filled by initTab in tab order, hot then newest, so each index lines up with the same index
     * in tabTitles.
     */
    private val fragments: MutableList<BaseFragment> = mutableListOf()
    /**
     * Nullable because arguments may be absent; every reader falls back to 0 with the elvis
     * operator.
     */
    private var topicId: Int? = 0
    /**
     * Index of the tab to select once the tabs exist: 0 is hot and 1 is newest, following the
     * order of tabTitles.
     */
    private var selectPosition: Int? = 0
    /**
     * Set only when a Success state carries a detail; until then onInitiatorClick sends this
     * initial value.
     */
    private var userId: String? = ""

    /**
     * Shows the loading view 60dp from the top, then asks the view model; the result comes back
     * through topicDetailLiveData, observed in initData, so this serves both the first load and
     * the retry buttons.
     */
    private fun getTopicDetail() {
        binding.slAll.showLoading(Gravity.TOP, ScreenUtil.dpToPx(context, 60f))
        viewModel.getTopicDetail(topicId ?: 0)
    }

    @SuppressLint("SetTextI18n")
    private fun handleUIState(state: TopicDetailUIState) {
        Logger.i(TAG, "handleUIState()")
        when (state) {
            is TopicDetailUIState.Success -> {
                binding.slAll.showContent()
                val topicDetail = state.topicDetail
                // A Success with a null detail only switches slAll to content and leaves the
                // header as the layout declares it.
                topicDetail?.let {
                    binding.topicInfoContainer.visibility = View.VISIBLE
                    binding.lineTab.visibility = View.VISIBLE
                    val request = Glide.with(this)
                        .load(it.coverUrl)
                        .placeholder(GAIRes.drawable.ic_topic_default_cover)
                        .error(GAIRes.drawable.ic_topic_default_cover)

                    request.into(binding.imgAvatar)

                    // The two leading spaces reserve index 0 for the icon span and keep index 1 as
                    // a gap before the name, since the span covers only the range from 0 to 1.
                    val stringSpan = SpannableString("  ${it.topicName}")
                    // When the fragment has no context, the whole topic name line is skipped, not
                    // just the icon.
                    context?.let { ctx ->
                        val drawableLeft: Drawable? = ContextCompat.getDrawable(ctx, GAIRes.drawable.ic_topic)
                        // ImageSpan draws the drawable at its bounds, so without this 14dp square
                        // the icon would have zero size.
                        drawableLeft?.setBounds(
                            0,
                            0,
                            ScreenUtil.dpToPx(ctx, 14f),
                            ScreenUtil.dpToPx(ctx, 14f),
                        )
                        val imageSpanLeft = drawableLeft?.let { ImageSpan(drawableLeft, ImageSpan.ALIGN_BASELINE) }
                        stringSpan.setSpan(imageSpanLeft, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        binding.tvTopicName.text = stringSpan
                    }
                    binding.tvRankScore.text = getString(R.string.GAIOpusFlow_OpusVO_PlayCount, it.viewCount.format())
                    binding.tvName.text = it.nickname
                    // Kept as a string for onInitiatorClick, which builds a UserInfo from it.
                    userId = "${it.userId}"

                    // The container shows if either rank is positive; for example topHot 3 and
                    // topCreate 0 shows the hot badge and hides the create badge. The texts are
                    // set even for hidden badges.
                    binding.rankContainer.visibility = if (it.topHot > 0 || it.topCreate > 0) VISIBLE else GONE
                    binding.tvHotRank.visibility = if (it.topHot > 0) VISIBLE else GONE
                    binding.tvHotRank.text = getString(R.string.hot_rank_one, it.topHot.toString())
                    binding.tvCreateRank.visibility = if (it.topCreate > 0) VISIBLE else GONE
                    binding.tvCreateRank.text = getString(R.string.creat_rank, it.topCreate.toString())

                    val requestBuilder = Glide.with(this)
                        .load(it.imgUrl)
                        .placeholder(GAIRes.drawable.ic_default_head)
                        .error(GAIRes.drawable.ic_default_head)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    requestBuilder.into(binding.initiatorAvator)
                }
            }

            is TopicDetailUIState.Failed -> {
                // Only network and server errors change the view; any other failure leaves the
                // loading view from getTopicDetail on screen.
                if (state.result.isNetworkError()) {
                    binding.slAll.showNetError(
                        true,
                        1,
                        Gravity.TOP,
                        ScreenUtil.dpToPx(context, 40f)
                    ) {
                        getTopicDetail()
                    }
                } else if (state.result.isServerError()) {
                    binding.slAll.showLoadFailError(
                        true,
                        1,
                        Gravity.TOP,
                        ScreenUtil.dpToPx(context, 40f)
                    ) {
                        getTopicDetail()
                    }
                }
            }
        }
    }

    private fun initData() {
        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed, and it is
        // registered before the request is sent.
        viewModel.topicDetailLiveData.observe(viewLifecycleOwner) {
            handleUIState(it)
        }
        getTopicDetail()
    }

    private fun initTab(topicId: Int) {
        // Both tab fragments get this same bundle and differ only in their class.
        val bundleHot = Bundle().apply { putInt("topic_id_key", topicId) }
        TopicHotFragment().apply {
            arguments = bundleHot
            fragments.add(this)
        }
        TopicNewestFragment().apply {
            arguments = bundleHot
            fragments.add(this)
        }

        tabAdapter = TopicTabAdapter(this, fragments)

        val baseText = BaseText()
        baseText.bindTabLayout(binding.tabLayout)
        baseText.setNormalTextSize(15f)
            .setSelectTextSize(15f)
            .setNormalTextBold(false)
            .setSelectTextBold(true)
            .bind()
        binding.viewpager.adapter = tabAdapter

        // ViewPager2 holds its pages in an internal RecyclerView child, and this turns off its
        // overscroll glow; the safe call skips any index that has no child.
        binding.viewpager.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
        binding.viewpager.getChildAt(1)?.overScrollMode = View.OVER_SCROLL_NEVER

        // The mediator creates one tab per adapter page and calls this block for each position, so
        // tabTitles needs at least as many entries as there are fragments.
        TabLayoutMediator(binding.tabLayout, binding.viewpager,) { tab, position ->
            tab.view.setOnLongClickListener { true } // 禁止长按事件
            // View.tooltipText only exists from API 26, so older devices skip this line.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tab.view.tooltipText = null // 禁止长按显示 tooltip
            }
            tab.setText(tabTitles[position])
        }.attach()

        // Runs after attach because tabs only exist once the mediator has created them; an
        // out-of-range index gives a null tab, and nothing is selected.
        selectPosition?.let {
            binding.tabLayout.getTabAt(it)?.select()
        }
    }


    private fun initView() {
        val bundle = arguments
        // getInt returns the default 0 for a missing key; null only comes from a missing bundle.
        topicId = bundle?.getInt("topic_id_key", 0)
        selectPosition = bundle?.getInt("selectPosition", 0)

        initTab(topicId ?: 0)

        binding.ivBack.doubleClick {                                            //返回
            onBackClick(it)
        }

        binding.ivReport.doubleClick(clickBlock = {                        //投诉
            onReportClick(it)
        })
        binding.rlPlaySize.doubleClick(clickBlock = ::onGotoTopicRankClick)             //点击话题榜单
        binding.lineInitiator.doubleClick(clickBlock = ::onInitiatorClick)                             //点击用户头像区域
    }

    /**
     * Finishes the whole host activity rather than popping this fragment.
     */
    fun onBackClick(view: View) {
        requireActivity().finish()
    }

    /**
     * 话题榜详情
     */
    fun onGotoTopicRankClick(view: View) {
        Logger.i(TAG, "onGotoTopicListClick()")
        GAIRouter.build("/gai/topic/list_page")
            .putExtra("jump_source", "TOPIC_SEE_DETAIL")
            .start()
    }

    /**
     * 跳转到用户主页
     */
    fun onInitiatorClick(view: View) {
        Logger.i(TAG, "onInitiatorClick()")
        // Only the id is filled in; the personal page gets nothing else from this screen.
        val userInfo = UserInfo(id = userId)

        GAIRouter.build("/gai/personal/personal_activity")
            .putExtra("user_info_key", userInfo)
            .start()
    }

    /**
     * 投诉
     **/
    fun onReportClick(view: View) {
        // Sends the topic id as a string alongside the fixed type and code values to the common
        // web page.
        val requestParam = ReportParam("REPORT", "30", "${topicId}")
        GAIRouter.build("/gai/login/web/common_web")
            .putExtra("requestParam", requestParam)
            .start()
    }



    /**
     * The factory builds TopicViewModel with no arguments; the cast is sound because only
     * TopicViewModel is ever requested, and the provider keeps the instance in this fragment's
     * store.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return TopicViewModel() as T
                }
            }
        )[TopicViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflates with the fragment's own layoutInflater and does not attach to container, which
        // the fragment manager adds the view to itself.
        binding = TopicDetailFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView must come first, because initData's request uses the topicId that initView
        // reads from the arguments.
        initView()
        initData()
    }
}
