/*
 * Shows one user's roles in a two-column grid with pull-to-refresh and paged loading. When a
 * request returns nothing or fails, it swaps in an empty, network-error or load-failure screen
 * instead. Arguments supply the user, the home flag and the column type. initData observes
 * AuthorViewModel's role LiveData and requests page 0, and every result comes back through
 * handleUIState. handleUIState fills MyCreateRoleListAdapter and then ends the refresh or
 * load-more through onHandleRequestResponse. currentPage is shared by the refresh, load-more and
 * failure paths: a refresh resets it, load-more advances it and a failed later page steps it back.
 */
package com.allarel.dawn.aigc.personal.fragment

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.livedata.GlobalLiveManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MyClassFooter
import com.allarel.dawn.aigc.base.utils.MyClassicsBlackHeader
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.base.widget.GridAllDecor
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.follow.FollowViewModel
import com.allarel.dawn.aigc.commonbusiness.follow.state.RoleFollowState
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.activity.MyRoleListActivity
import com.allarel.dawn.aigc.personal.adapter.MyCreateRoleListAdapter
import com.allarel.dawn.aigc.personal.databinding.CompositionViewHolderBinding
import com.allarel.dawn.aigc.personal.module.loaddata.viewmodel.AuthorViewModel
import com.allarel.dawn.aigc.personal.state.AuthorUIState
import com.allarel.dawn.aigc.serviceapi.ai.IAIService
import com.allarel.dawn.aigc.serviceapi.scene.ConversationService

import java.util.ServiceLoader

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent.inject

import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.res.R as ResR

/**
 * Open so subclasses can override setSpanSizeLookup, setAdapter, requestData and onLoadMoreData,
 * while the grid, state layout and refresh wiring stay here.
 */
open class PublicRoleFragment: BaseFragment() {
    companion object {
        private const val TAG = "MyCreateRoleFragment"
    }

    lateinit var viewModel: AuthorViewModel

    lateinit var binding: CompositionViewHolderBinding

    /**
     * Zero-based page index sent with each role list request. requestData resets it to 0, the
     * load-more listener raises it, and a failed later page lowers it again.
     */
    var currentPage = 0

    /**
     * Read from the "isHome" argument. When true, requests pass followerState 0, the adapter is
     * told, the empty screen for public or all roles offers a create button, and the follow and
     * connection flows are not collected.
     */
    var isHome = false
    var userInfo: UserInfo? = null
    var myCreateRoleListAdapter: MyCreateRoleListAdapter? = null

    /**
     * Top offset in dp for the loading, empty and error views: 122 when hosted by
     * MyRoleListActivity, otherwise 60. It is converted with ScreenUtil.dpToPx at each use.
     */
    private var topMargin = 0f

    /**
     * Overwritten in initData by the "columnType" argument. If the argument is missing it becomes
     * null, so no empty screen matches and the deletion observer is not registered.
     */
    private var columnType: String? = "public_role"

    //関注
    private val followVM = ViewModelPool.getViewModel(FollowViewModel::class.java)
    /**
     * Both jobs are launched in viewLifecycleOwner's scope only when isHome is false, and they are
     * also cancelled in onDestroy.
     */
    private var followJob: Job? = null

    //亲密度
    private val chatService: ConversationService by inject(ConversationService::class.java)
    private var intimacyJob: Job? = null


    /**
     * The factory ignores modelClass and always builds a plain AuthorViewModel scoped to this
     * fragment. viewModel must be set before initData observes it, or the lateinit access throws.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return AuthorViewModel() as T
                }
            }
        )[AuthorViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching, since the fragment framework adds the returned view to its
        // container.
        val root = LayoutInflater.from(context).inflate(R.layout.composition_view_holder, container, false)
        binding = CompositionViewHolderBinding.bind(root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first. It sets isHome, which setAdapter copies into the adapter, and
        // columnType, which the check below reads.
        initData()
        initView()
        if (columnType == "public_role") {
            // Any deletion event, whatever its string, reloads page 0 with the loading view. If
            // userInfo is null nothing happens.
            GlobalLiveManager.roleDeleteLive.observe(viewLifecycleOwner) { _: String ->
                Logger.d(TAG, "公开角色删除刷新")
                userInfo?.let {
                    requestData(it)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        followJob?.cancel()
        intimacyJob?.cancel()
    }

    private fun initData() {
        arguments?.let {
            isHome = it.getBoolean("isHome")
        }
        userInfo = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("user_info_key", UserInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<UserInfo>("user_info_key")
            }
        }
        topMargin= if (activity is MyRoleListActivity) 122f else 60f
        columnType = arguments?.getString("columnType")
        // LiveData delivers only once the view lifecycle is started, which is after initView has
        // created the adapter, so results land in a ready list.
        viewModel.roleLiveData.observe(viewLifecycleOwner, ::handleUIState)

        // Without a user argument nothing is requested.
        userInfo?.let {
            requestData(it)
        }

        if (!isHome) {
            // Follow results arriving on the flow update the follow count on the matching card
            // through onRoleFollowRet.
            followJob = viewLifecycleOwner.lifecycleScope.launch {
                followVM.roleFollowFlow.collect(::onRoleFollowRet)
            }
            intimacyJob = viewLifecycleOwner.lifecycleScope.launch {
                // Each connection to one of these roles counts on its card.
                chatService.roleConnectFlow.collect { info ->
                    myCreateRoleListAdapter?.addConnectSize(info.npcId)
                }
            }
        }
    }

    private fun initView() {
        binding.apply {
            initRecyclerView()
            initSmartRefresLayout()
        }
    }

    private fun initSmartRefresLayout() {
        Log.d(TAG,"initSmartRefresLayout()")
        val headerView = MyClassicsBlackHeader(context)
        headerView.setBacColor(getColor(ResR.color.color_19191D))
        binding.smartResfreshLayout.setRefreshHeader(headerView)
        binding.smartResfreshLayout.setRefreshFooter(MyClassFooter(context))
        binding.smartResfreshLayout.setEnableLoadMore(true)
        // A pull refresh reloads page 0 without the loading view, since the refresh header is
        // already shown.
        binding.smartResfreshLayout.setOnRefreshListener {
            userInfo?.let { info ->
                requestData(info,false)
            }
        }
        binding.smartResfreshLayout.setOnLoadMoreListener {
            Log.d(TAG,"onLoadMore()")
            // Load-more is turned off at once so it cannot fire again before the response arrives.
            // onHandleRequestResponse turns it back on unless the last page was reached.
            binding.smartResfreshLayout.setEnableLoadMore(false)
            // The page advances only when the list already holds items. With 20 items and
            // currentPage 0 the request asks for page 1, while an empty list asks for page 0 again
            // as a load-more.
            val isHasData = myCreateRoleListAdapter?.data?.isNotEmpty() == true
            if (isHasData) currentPage++
            onLoadMoreData()
        }
    }

    private fun initRecyclerView() {
        // 创建一个包含两列的网格布局管理器
        val gridLayoutManager =  GridLayoutManager(context, 2,RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.addItemDecoration(
            GridAllDecor(
            )
        )
        setSpanSizeLookup(gridLayoutManager)
        setAdapter()
    }

    /**
     * An item flagged isEnd fills both columns. Every other item takes one of the two spans.
     */
    open fun setSpanSizeLookup(layoutManager: GridLayoutManager) {
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With no data every position gets span 1. getOrNull below also yields span 1 for
                // positions past the data list.
                if (myCreateRoleListAdapter?.data?.count() == 0) {
                    return 1
                }
                return if (myCreateRoleListAdapter?.data?.getOrNull(position)?.isEnd == true) {
                    2 // 如果是末尾条目，设置跨度为2
                } else {
                    1 // 其他情况下设置跨度为1
                }
            }
        }
    }

    /**
     * Reads isHome, so it must run after initData. Each call builds a fresh adapter and replaces
     * the one on the RecyclerView.
     */
    open fun setAdapter() {
        myCreateRoleListAdapter = MyCreateRoleListAdapter()
        myCreateRoleListAdapter?.let {
            it.isHome = isHome
            it.fragmentManager = childFragmentManager
            binding.recyclerView.adapter = it
        }
    }

    /** 处理 UI State */
    private fun handleUIState(uiState: AuthorUIState) {
        // Clears any loading, empty or error view first, so only the branches below decide what
        // covers the list.
        binding.slAll.showContent()
        Log.d(TAG,"handleUIState()")
        when (uiState) {
            is AuthorUIState.RoleSuccess -> {
                // Non-empty pages are appended when they came from load-more and replace the list
                // otherwise.
                if (!uiState.roleList.isNullOrEmpty()) {
                    if (uiState.isLoadMore) {
                        myCreateRoleListAdapter?.setDataList(uiState.roleList,true)
                    } else {
                        // 刷新数据
                        myCreateRoleListAdapter?.setDataList(uiState.roleList)
                    }
                } else {
                    // An empty load-more page leaves the current list as it is; only
                    // onHandleRequestResponse below reacts to it.
                    if (uiState.isLoadMore) {

                    } else {
                        // 显示对应的空数据界面
                        if (columnType == "public_role" || columnType == "all_role") {
                            // Column types other than the four checked here get no empty screen,
                            // so the list area stays shown. In home mode the empty screen offers a
                            // create button; otherwise the text has no button.
                            if (isHome) {
                                binding.slAll.showEmpty(
                                    getString(BaseR.string.Creat_Role_null_role_text1),
                                    getString(BaseR.string.Creat_Role_null_role_text2),
                                    false,
                                    0,
                                    ResR.drawable.ic_black_empty_role,
                                    true,
                                    getString(BaseR.string.Creat_Role_null_role_creat),
                                    Gravity.TOP,
                                    ScreenUtil.dpToPx(context, topMargin)
                                ) {
                                    // The create action runs only while the host activity is
                                    // neither destroyed nor finishing, and it uses the first
                                    // IAIService found by ServiceLoader. If none is registered,
                                    // the tap does nothing; the two handlers below work the same
                                    // way.
                                    activity?.let { act ->
                                        if (!act.isDestroyed && !act.isFinishing) {
                                            ServiceLoader.load(IAIService::class.java).elementAtOrNull(0)?.let {
                                                it.createRole(act)
                                            }
                                        }
                                    }
                                }
                            } else {
                                binding.slAll.showEmpty(
                                    getString(BaseR.string.User_Profile_no_roles),
                                    getString(BaseR.string.User_Profile_no_roles_copy),
                                    false,
                                    0,
                                    ResR.drawable.ic_black_empty_role,
                                    false,
                                    null,
                                    Gravity.TOP,
                                    ScreenUtil.dpToPx(context, topMargin),
                                    null
                                )
                            }
                        } else if (columnType == "no_public_role") {
                            binding.slAll.showEmpty(
                                getString(BaseR.string.Creat_Role_null_role_text3),
                                getString(BaseR.string.Creat_Role_null_role_text4),
                                false,
                                0,
                                ResR.drawable.ic_black_empty_role,
                                true,
                                getString(BaseR.string.Creat_Role_null_role_creat),
                                Gravity.TOP,
                                ScreenUtil.dpToPx(context, topMargin)
                            ) {
                                activity?.let { act ->
                                    if (!act.isDestroyed && !act.isFinishing) {
                                        ServiceLoader.load(IAIService::class.java).elementAtOrNull(0)?.let {
                                            it.createRole(act)
                                        }
                                    }
                                }
                            }
                        } else if (columnType == "pay_role") {
                            binding.slAll.showEmpty(
                                getString(BaseR.string.PaidRole_null1_210),
                                getString(BaseR.string.PaidRole_null2_210),
                                false,
                                0,
                                ResR.drawable.ic_black_empty_role,
                                true,
                                getString(BaseR.string.Creat_Role_null_role_creat),
                                Gravity.TOP,
                                ScreenUtil.dpToPx(context, topMargin)
                            ) {
                                activity?.let { act ->
                                    if (!act.isDestroyed && !act.isFinishing) {
                                        ServiceLoader.load(IAIService::class.java).elementAtOrNull(0)?.let {
                                            it.createRole(act)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // isEnd decides whether load-more stays enabled after this page.
                onHandleRequestResponse(uiState.isEnd)
            }
            is AuthorUIState.RoleFailed -> {
                // A failed first page replaces the list with a full-screen error and a retry. A
                // failed later page only shows a toast and keeps the loaded items. Errors that are
                // neither network nor server errors add nothing.
                if (currentPage == 0) {
                    if (uiState.result.isNetworkError()) {
                        binding.slAll.showNetError(
                            false, 0, Gravity.TOP, ScreenUtil.dpToPx(context, topMargin), false, null
                        ) {
                            // Retry shows the loading view itself and passes false, so requestData
                            // does not show it a second time.
                            userInfo?.let {
                                showLoading()
                                requestData(it,false)
                            }
                        }
                    } else if (uiState.result.isServerError()) {
                        binding.slAll.showLoadFailError(
                            false,
                            0,
                            Gravity.TOP,
                            ScreenUtil.dpToPx(context, topMargin),
                            false,
                            null,
                            null
                        ) {
                            userInfo?.let {
                                showLoading()
                                requestData(it,false)
                            }
                        }
                    }
                } else {
                    if (uiState.result.isNetworkError()) {
                        showToast(BaseR.string.gaiyunxin_network_error)
                    } else if (uiState.result.isServerError()) {
                        showToast(BaseR.string.GAIEmptyView_GAIEmptyView_loadFail_message)
                    }
                }
                // Undoes the advance made by the load-more listener so the next load-more asks for
                // the same page. For example, a failed page 2 sets currentPage back to 1, and the
                // listener raises it to 2 again.
                if (currentPage > 0) {
                    currentPage--
                }
                // Passing false re-enables load-more so the failed page can be tried again.
                onHandleRequestResponse(false)
            }
            else -> {}
        }
    }

    /**
     * Inside MyRoleListActivity the spinner is centred without offset; elsewhere it sits at the
     * top, pushed down by topMargin.
     */
    private fun showLoading() {
        if (activity is MyRoleListActivity) {
            showCenterLoading()
        } else {
            binding.slAll.showLoading(Gravity.TOP, ScreenUtil.dpToPx(context, topMargin),false, null, false)
        }
    }

    /**
     * Always loads from page 0. In home mode it asks with followerState 0, otherwise with null,
     * and a user without an id is requested as "0". isLoadMore is passed through so handleUIState
     * knows whether to append.
     */
    open fun requestData(userInfo:UserInfo,isShowLoading:Boolean = true,isLoadMore:Boolean = false) {
        if (isShowLoading) {
            showLoading()
        }

        var followerState:Int? = null
        if (isHome) {
            followerState = 0
        }
        currentPage = 0

        viewModel.requestRoleList(userInfo.id ?: "0",currentPage,1, isLoadMore,followerState)
    }

    /**
     * Called after every success and failure. Both finish calls are made because the caller does
     * not know whether a refresh or a load-more started the request.
     */
    private fun onHandleRequestResponse(isEnd: Boolean = false) {
        Log.d(TAG,"onHandleRequestResponse() isEnd = $isEnd")
        binding.smartResfreshLayout.finishRefresh()
        binding.smartResfreshLayout.finishLoadMore()
        binding.smartResfreshLayout.setEnableLoadMore(if (isEnd) false else true)
    }

    /**
     * Sends the page the load-more listener has already chosen and marks it as load-more so the
     * result is appended. Unlike requestData, it shows no loading view and leaves currentPage
     * unchanged.
     */
    open fun onLoadMoreData() {
        var followerState:Int? = null
        if (isHome) {
            followerState = 0
        }
        viewModel.requestRoleList(userInfo?.id ?: "0", currentPage,1,true,followerState)
    }

    private fun onRoleFollowRet(uiState: RoleFollowState) {
        when (uiState) {
            is RoleFollowState.Succeed -> {
                // The action type is compared as text: "1" raises and "2" lowers the follow count
                // of the card with that npcId. Other types and non-success states are ignored.
                when (uiState.actionType.toString()) {
                    "1" -> {
                        myCreateRoleListAdapter?.changeFollowSize("add", uiState.npcId)
                    }
                    "2" -> {
                        myCreateRoleListAdapter?.changeFollowSize("reduce", uiState.npcId)
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Used instead of the top-aligned loading view when the host is MyRoleListActivity.
     */
    fun showCenterLoading() {
        binding.slAll.showLoading(0,  0,false, null, false)
    }
}
