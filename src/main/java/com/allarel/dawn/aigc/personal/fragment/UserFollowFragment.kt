/*
 * Shows a paged list of people related to the signed-in account (fans, followed users or followed
 * roles), chosen by an int passed in the arguments. onViewCreated runs initView first, which reads
 * the type and sets up the empty view, the list and load-more, and then initData. initData
 * observes AuthorViewModel's LiveData, collects the FollowViewModel flow that matches the type,
 * and requests page 1. handleUIState turns each result into list contents, a footer and the
 * load-more switch. Follow events update one row and a running count that is sent to the listener.
 * currentPage is shared state: the load-more listener increments it, requestData resets it to 1,
 * and a failed later page rolls it back. viewModel is lateinit, so initViewModel must assign it
 * before initData runs.
 */
package com.allarel.dawn.aigc.personal.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MyClassFooter
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.base.widget.EmptyDataView
import com.allarel.dawn.aigc.base.widget.UserFollowNoDataFooter
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.follow.FollowViewModel
import com.allarel.dawn.aigc.commonbusiness.follow.state.FollowUIState
import com.allarel.dawn.aigc.commonbusiness.follow.state.RoleFollowState
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.adapter.UserFollowAdapter
import com.allarel.dawn.aigc.personal.databinding.FragmentUserRelationBinding
import com.allarel.dawn.aigc.personal.module.loaddata.viewmodel.AuthorViewModel
import com.allarel.dawn.aigc.personal.serviceloader.OnFollowSizeChangeListener
import com.allarel.dawn.aigc.personal.state.AuthorUIState
import com.allarel.dawn.aigc.role.BriefRole
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.res.R as Res

open class UserFollowFragment: BaseFragment() {

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentUserRelationBinding

    /**
     * Taken from AccountManager.userInfo in initData. The retry callbacks and requestData calls go
     * through it, so while it is null no request is sent.
     */
    var userInfo: UserInfo? = null

    /**
     * Lazily built. Its data list is what changeFollowForId searches and what the end-of-list
     * check compares against totalCount.
     */
    private val adapter: UserFollowAdapter by lazy {
        UserFollowAdapter(R.layout.item_user_view_holder)
    }

    /**
     * One-based page index sent with every relation request.
     */
    private var currentPage = 1

    /**
     * Defaults to USER_FOLLOW and is replaced from the arguments in initView. It selects the total
     * field, the flow to collect, the click behaviour and the statistics page id.
     */
    var relationType = USER_FOLLOW

    private var searchKey:String? = ""

    /**
     * Running count shown through the listener. It is seeded with the server total on page 1 and
     * then adjusted locally on each follow or unfollow event.
     */
    private var followSize:Int = 0

    private val followViewModel by lazy {
        ViewModelPool.getViewModel(FollowViewModel::class.java)
    }

    /**
     * Created from the fragment's context on first use, which is in initView after the fragment is
     * attached.
     */
    private val emptyDataView by lazy {
        EmptyDataView(context)
    }
    /**
     * Stays null when there is no context, so every footer step wrapped in let is skipped.
     */
    private val noDataFooter by lazy {
        context?.let { UserFollowNoDataFooter(it) }
    }

    lateinit var viewModel: AuthorViewModel

    /**
     * Handles for the flow collectors started in initData. Only the one that matches relationType
     * is ever assigned.
     */
    private var followJob:Job?=null
    private var followRoleJob:Job?=null

    /**
     * Receives formatted counts, and only for USER_FOLLOW_USER and USER_FOLLOW_ROLE.
     */
    var onFollowSizeChangeListener: OnFollowSizeChangeListener? = null

    companion object{
        private const val TAG="UserFollowFragment"

        // 关注
        const val USER_FOLLOW = 1

        // 粉丝
        const val USER_FANS = 2

        // 好友
        const val USER_FRIENDS = 0

        /**
         * Followed-users list. Its counts go to changeFollowUserSize and it is filled from
         * userTotal.
         */
        const val USER_FOLLOW_USER = 4

        /**
         * Followed-roles list. It is filled from npcTotal and updated by roleFollowFlow.
         */
        const val USER_FOLLOW_ROLE = 3

        const val USER_FOLLOW_INDEX = 0

        const val USER_FANS_INDEX = 1

        // 用于区分不同类型的键
        const val USER_TYPE = "userType"
    }

    /**
     * Never lets the count go below zero. For example, 5 becomes 6 on a follow, and 0 stays 0 on
     * an unfollow. Only the two follow types forward the new value.
     */
    private fun changeFollowSize(isFollow:Boolean){
        followSize = if (isFollow) followSize + 1 else if(followSize > 0) followSize - 1 else followSize
        when(relationType){
            USER_FOLLOW_USER ->{
                onFollowSizeChangeListener?.changeFollowUserSize(followSize.format())
            }
            USER_FOLLOW_ROLE -> {
                onFollowSizeChangeListener?.changeFollowRoleSize(followSize.format())
            }
        }
    }

    /**
     * The count changes even when the id matches no loaded row, because the event may concern a
     * row that is not loaded. Ids are compared as strings, and only the first matching row is
     * flipped and redrawn.
     */
    private fun changeFollowForId(id:String?,isFollow: Boolean){
        changeFollowSize(isFollow)
        for (index in 0 until adapter.data.size) {
            val userInfo = adapter.data[index]
            if (id == userInfo.id) {
                userInfo.follow = isFollow
                adapter.notifyItemChanged(index)
                return
            }
        }
    }

    private fun handleUIState(uiState: AuthorUIState) {
        Logger.d(TAG,"handleUIState()")
        // Clears any loading or error overlay before either branch, so the list becomes visible
        // again.
        binding.slAll.showContent()
        when (uiState) {
            is AuthorUIState.RelationSuccess -> {
                val userFollowInfo = uiState.userFollowInfo
                // USER_FOLLOW and USER_FRIENDS fall to 0 here.
                val totalCount = when(relationType){
                    USER_FANS -> userFollowInfo.total
                    USER_FOLLOW_USER -> userFollowInfo.userTotal
                    USER_FOLLOW_ROLE -> userFollowInfo.npcTotal

                    else -> 0
                }
                val records = userFollowInfo.records
                // Page 1 replaces the list and refreshes the header count. Later pages append to
                // the list.
                if(currentPage == 1){
                    followSize = totalCount
                    when(relationType){
                        USER_FANS -> binding.teRelationName.text = getString(BaseR.string.GAIUserCenter_FansCell_fans_subtitle,totalCount.format())
                        USER_FOLLOW_USER ->{
                            onFollowSizeChangeListener?.changeFollowUserSize(totalCount.format())
                        }
                        USER_FOLLOW_ROLE -> {
                            onFollowSizeChangeListener?.changeFollowRoleSize(totalCount.format())
                        }
                    }

                    // Replaces whatever the adapter held, including rows from an earlier search
                    // key.
                    adapter.setNewInstance(records)
                    if(records == null || records.isEmpty()){
                        adapter.setEmptyView(emptyDataView)
                    } else{
                        if(relationType == USER_FANS)
                            binding.teRelationName.visibility = View.VISIBLE
                        // Loading stops once the loaded row count equals the server total. For
                        // example, with a total of 20 and 20 rows returned, the no-more footer is
                        // added.
                        if (adapter.data.size == totalCount) {
                            binding.smartResfreshLayout.setEnableLoadMore(false)
                            noDataFooter?.let {
                                // Removing existing footers first keeps repeated end states from
                                // stacking several footers.
                                adapter.removeAllFooterView()
                                adapter.addFooterView(it)
                            }

                        } else {
                            binding.smartResfreshLayout.setEnableLoadMore(true)
                        }
                    }
                } else {
                    // An empty later page is treated as the end of the list, whatever the total
                    // says.
                    if (records == null || records.isEmpty()) {
                        binding.smartResfreshLayout.setEnableLoadMore(false)
                        noDataFooter?.let {
                            adapter.removeAllFooterView()
                            adapter.addFooterView(it)
                        }

                    } else {
                        adapter.addData(records)
                        // For example, with a total of 25, pages of 20 and 5 bring the size to 25,
                        // so load-more is turned off and the footer is shown.
                        if (adapter.data.size == totalCount) {
                            binding.smartResfreshLayout.setEnableLoadMore(false)
                            noDataFooter?.let {
                                adapter.removeAllFooterView()
                                adapter.addFooterView(it)
                            }
                        } else {
                            binding.smartResfreshLayout.setEnableLoadMore(true)
                        }
                    }
                }
                // Ends the footer's loading animation whether or not more pages remain.
                binding.smartResfreshLayout.finishLoadMore()
            }

            is AuthorUIState.RelationFailed -> {
                // A failed first page replaces the content with a full error view. Its retry calls
                // requestData, which starts again at page 1.
                if(currentPage == 1){
                    if(uiState.result.isNetworkError()){
                        binding.slAll.showNetError(
                            yOffset = ScreenUtil.dpToPx(context, 60F),
                        ) {
                            userInfo?.let { requestData(it) }
                        }
                    } else if(uiState.result.isServerError()){
                        binding.slAll.showLoadFailError(
                            yOffset = ScreenUtil.dpToPx(context, 60F),
                        ) {
                            userInfo?.let { requestData(it) }
                        }
                        // Server errors also show the message the server returned.
                        showToast(uiState.result.errorMsg)
                    }
                } else{
                    if(uiState.result.isNetworkError())
                        showToast(BaseR.string.gaiyunxin_network_error)
                    else if(uiState.result.isServerError())
                        showToast(BaseR.string.GAIEmptyView_GAIEmptyView_loadFail_message)
                    // The load-more listener turned loading off before the request, so it is
                    // turned back on here to let the user pull again.
                    binding.smartResfreshLayout.setEnableLoadMore(true)
                }

                // Undoes the increment so that the next pull asks for the same page. For example,
                // if page 3 fails, currentPage goes back to 2, and the next pull raises it to 3
                // again.
                if (currentPage > 1) {
                    currentPage--
                }
                binding.smartResfreshLayout.finishLoadMore()
            }
            else -> {}
        }
    }

    private fun initData() {
        Logger.d(TAG,"initData()")

        // Bound to the view lifecycle, so results arriving after the view is destroyed are not
        // delivered.
        viewModel.recordLiveData.observe(viewLifecycleOwner, ::handleUIState)
        // Role lists listen for role follow results. Fans and followed-user lists listen for user
        // follow results. Other types collect nothing.
        if(relationType == USER_FOLLOW_ROLE){
            followRoleJob = viewLifecycleOwner.lifecycleScope.launch {
                followViewModel.roleFollowFlow.collect { state ->
                    // actionType 1 follows, 2 unfollows.
                    if (state is RoleFollowState.Succeed) changeFollowForId(state.npcId, state.actionType == 1)
                }
            }
        }else if(relationType == USER_FANS || relationType == USER_FOLLOW_USER){
            followJob = viewLifecycleOwner.lifecycleScope.launch {
                // Here actionType is a string, and "1" counts as a follow. followedId is turned
                // into a string so that it can match row ids.
                followViewModel.followSharedFlow.collect { state ->
                    if (state is FollowUIState.FollowSuccess) changeFollowForId(state.followedId.toString(), state.actionType == "1")
                }
            }
        }

        // Requests go out only for a signed-in account. Without one, the list stays in its initial
        // state.
        userInfo = AccountManager.userInfo
        userInfo?.let { user ->
            requestData(user)
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        setAdapter()
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
    }

    /**
     * Refresh is off, so paging is the only gesture. A custom footer shows loading.
     */
    private fun initSmartRefresLayout() {
        Logger.d(TAG,"initSmartRefresLayout()")
        binding.smartResfreshLayout.setRefreshFooter(MyClassFooter(context))
        binding.smartResfreshLayout.setEnableLoadMore(true)
        binding.smartResfreshLayout.setEnableRefresh(false)
        binding.smartResfreshLayout.setOnLoadMoreListener {
            Logger.d(TAG,"onLoadMore()")
            // Turned off while the request is in flight so a second pull cannot fire.
            // handleUIState turns it back on when more rows remain.
            binding.smartResfreshLayout.setEnableLoadMore(false)

            // The page advances only when rows are already shown. With an empty list, page 1 is
            // requested again.
            if (adapter.data != null && adapter.data.isNotEmpty()) {
                currentPage++
            }
            onLoadMoreData()
        }
    }

    /**
     * Must run before initData and setAdapter, because both depend on the relationType read here.
     */
    private fun initView() {

        arguments?.run {
            // Falls back to USER_FOLLOW when the key is absent.
            relationType= getInt(USER_TYPE, USER_FOLLOW)
            if (relationType == USER_FOLLOW_ROLE || relationType == USER_FOLLOW_USER) {
                binding.teRelationName.visibility = View.GONE
            }
        }
        // Pins the empty view near the top, 40dp down, instead of centring it.
        emptyDataView.setCustomGravity(Gravity.TOP, ScreenUtil.dpToPx(context, 40F))
        when (relationType) {
            USER_FRIENDS -> {
                emptyDataView.setEmptyIcon(Res.drawable.ic_white_empty_occupy)
                emptyDataView.setTitle(getString(BaseR.string.GAIUserCenter_FriendVC_emptyTitle))
                emptyDataView.setSubTitle(getString(BaseR.string.GAIUserCenter_FriendVC_emptyMessage))
            }

            USER_FOLLOW_USER -> {
                emptyDataView.setEmptyIcon(Res.drawable.ic_white_empty_occupy)
                emptyDataView.setTitle(getString(BaseR.string.GAIUserCenter_FollowVC_emptyTitle))
                emptyDataView.setSubTitle(getString(BaseR.string.GAIUserCenter_FollowVC_emptyMessage))
            }

            USER_FOLLOW_ROLE -> {
                emptyDataView.setEmptyIcon(Res.drawable.ic_white_empty_occupy)
                emptyDataView.setTitle(getString(BaseR.string.GAIUserCenter_FollowRole_emptyTitle))
                emptyDataView.setSubTitle(getString(BaseR.string.GAIUserCenter_FollowRole_emptyMessage))
            }

            USER_FANS -> {
                emptyDataView.setEmptyIcon(Res.drawable.ic_white_empty_occupy)
                emptyDataView.setTitle(getString(BaseR.string.GAIUserCenter_FansVC_emptyTitle))
                emptyDataView.setSubTitle(getString(BaseR.string.GAIUserCenter_FansVC_emptyMessage))
            }
        }

        initRecyclerView()
        initSmartRefresLayout()
    }

    /**
     * Sends the page that the load-more listener has already advanced. A missing account id is
     * sent as "0".
     */
    private fun onLoadMoreData() {
        Logger.d(TAG,"onLoadMoreData() relationType = $relationType")
                viewModel.requestRelation(
                    relationType,
                    userInfo?.id ?: "0",
                    searchKey,
                    currentPage)

    }

    /**
     * Shows the loading overlay and resets to page 1, so results arrive in handleUIState's
     * first-page branch.
     */
    private fun requestData(userInfo: UserInfo) {
        binding.slAll.showLoading(gravity = Gravity.TOP, yOffset = ScreenUtil.dpToPx(context, 60F))
        currentPage = 1
        Logger.d(TAG,"requestData() relationType = $relationType")

        viewModel.requestRelation(relationType, userInfo.id ?: "0", searchKey, currentPage)
    }

    private fun searchUser(searchKey: String?){
        this.searchKey = searchKey
        userInfo?.let{ requestData(it)}
    }

    /**
     * Copies relationType into the adapter, so it must run after initView has read the arguments.
     */
    private fun setAdapter() {
        Logger.d(TAG,"setAdapter()")
        binding.recyclerView.adapter = adapter
        adapter.relationType = relationType
        adapter.addChildClickViewIds(R.id.te_follow, R.id.img_avatar)
        // Tapping the follow button toggles the follow state, and tapping the avatar opens a
        // profile. Signed-out users are sent to login instead.
        adapter.setOnItemChildClickListener { _, view, position ->
            val currentUserInfo = adapter.getItem(position)

            // 区分点击头像还是点击关注的点击事件
            if (view.id == R.id.te_follow) {
                when (relationType) {
                    USER_FANS, USER_FOLLOW_USER -> {
                        if(AccountManager.isLogined()){
                            Logger.d(TAG,"onFollowClick() follow = ${currentUserInfo.follow}")
                            if(currentUserInfo.follow){
                                // "2" requests unfollow and "1" requests follow, matching the "1"
                                // check in the flow collector. A missing id is sent as 0.
                                followViewModel.followRequest("2",currentUserInfo.id?.toLong()?:0L)
                            }else{
                                followViewModel.followRequest("1",currentUserInfo.id?.toLong()?:0L)
                            }
                        } else{
                            GAIRouter.build("/gai/login/LoginActivity")
                                .start()
                        }
                    }
                    USER_FOLLOW_ROLE ->
                        if(AccountManager.isLogined()){
                            Logger.d(TAG,"onFollowClick() follow = ${currentUserInfo.follow}")
                            // Rows without an id are ignored. The request passes the inverse of
                            // the current follow state.
                            val npcId = currentUserInfo.id?:return@setOnItemChildClickListener
                            followViewModel.roleFollow(npcId,!currentUserInfo.follow, currentUserInfo.followedUserId?:"")
                        }else{
                            GAIRouter.build("/gai/login/LoginActivity")
                                .start()
                        }
                }
            } else if (view.id == R.id.img_avatar) {

                // Role rows open the role profile. All other rows open the personal page for that
                // user id.
                if (relationType == USER_FOLLOW_ROLE) {
                    val currentRoleId = AccountManager.userInfo?.id
                    val roleId = currentUserInfo.id?:return@setOnItemChildClickListener
                    // isHome is true when the role's followedUserId equals the signed-in account's
                    // id.
                    GAIRouter.build("/gai/scene/role_profile")
                        .putExtra(
                            "brief_role",
                            BriefRole(
                                npcId = roleId
                            )
                        )
                        .putExtra("isHome", currentRoleId == currentUserInfo.followedUserId)
                        .putExtra("profile_from", "user_follow")
                        .start()
                } else {
                    // Only the id is filled in. The personal page receives just that id.
                    val intent = UserInfo(
                        id = currentUserInfo.id
                    )
                    GAIRouter.build("/gai/personal/personal_activity")
                        .putExtra("user_info_key", intent)
                        .start()
                }

            }
        }
    }

    /**
     * Role lists report the follow page id and fans report the fans id. All other types, including
     * followed users, report the friends id.
     */
    override fun getStatisticPageId(): Int {
        val id = if (relationType == USER_FOLLOW_ROLE) {
            PageIds.PAGE_ID_USER_FOLLOW_FRAGMENT
        } else if(relationType == USER_FANS){
            PageIds.PAGE_ID_USER_FANS_FRAGMENT
        } else {
            PageIds.PAGE_ID_USER_FRIENDS_FRAGMENT
        }

        return id
    }

    /**
     * The factory builds AuthorViewModel with no arguments. ViewModelProvider keeps one instance
     * per fragment, so it survives configuration changes.
     */
    override fun initViewModel() {
        viewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = AuthorViewModel() as T
            }).get(AuthorViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to the container and binds the resulting view.
        binding = FragmentUserRelationBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.fragment_user_relation, container, false))
        return binding.root
    }

    /**
     * Both collectors run in the view lifecycle scope, which ends them when the view is destroyed.
     * followJob is also cancelled here.
     */
    override fun onDestroy() {
        super.onDestroy()
        followJob?.cancel()
    }

    /**
     * initView must come first so that relationType is set before initData chooses a flow and
     * sends the request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()



    }

}
