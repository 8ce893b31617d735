/*
 * Loads an author profile page's data (current user info, role list, member level and account
 * amount) and passes each result on as a `Message` through `post`. `onCreate` builds the view
 * model and subscribes to its LiveData and to the member flows, so `init` must run before
 * `onResume` or `setHomeStatus` touch `viewModel`. On the first load the four results are
 * buffered, and loading or error views are shown until all four have arrived. Then `sendAllMsg`
 * shows the content and posts them together. After that, each new result is posted as it arrives
 * and failures are no longer shown.
 */
package com.allarel.dawn.aigc.personal.module.loaddata

import android.content.Context
import android.os.Message
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.setNvaStyle
import com.allarel.dawn.aigc.base.utils.setStatusBarStyle
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.commonbusiness.member.entity.MemberBean
import com.allarel.dawn.aigc.commonbusiness.member.state.AccountAmountState
import com.allarel.dawn.aigc.commonbusiness.member.state.CurrUserMemberState
import com.allarel.dawn.aigc.commonbusiness.member.state.MemberAllRoleState
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.personal.AuthorEventType
import com.allarel.dawn.aigc.personal.module.MyBaseAuthorModule
import com.allarel.dawn.aigc.personal.module.MyIAuthorManager
import com.allarel.dawn.aigc.personal.module.loaddata.viewmodel.AuthorViewModel
import com.allarel.dawn.aigc.personal.state.AuthorUIState
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.role.CreateRoleBean
import kotlinx.coroutines.launch

class MyLoadDataModule : MyBaseAuthorModule(), MyILoadData {
    private lateinit var viewModel: AuthorViewModel
    private val memberViewModel: MemberViewModel by lazy {
        ViewModelPool.getViewModel(MemberViewModel::class.java)
    }
    private lateinit var userInfo: UserInfo
    /**
     * Decides whether the first logged-in `onResume` shows the loading view before asking for user
     * info; later resumes only re-request it.
     */
    private var isFirst: Boolean = true
    /**
     * Stays true until `sendAllMsg` opens the gate. While true, results are buffered into the
     * fields below and failures show an error view. After that, results are posted directly and
     * failures are ignored.
     */
    private var isFirstLoad: Boolean = true
    /**
     * Gate flags for the first load: `sendAllMsg` needs role, user, member and wallet all true.
     * `tryLoad` does not clear them, so parts that already arrived still count after a retry.
     */
    private var loadRole: Boolean = false
    private var loadUser: Boolean = false
    private var loadMember: Boolean = false
    private var loadWallet: Boolean = false
    private var loadReward: Boolean = false
    /**
     * Null until the first `setHomeStatus` call, so that first call only records the state and
     * loads nothing.
     */
    private var isInit: String? = null

    private var memberBean: MemberBean? = null
    private var roleList: List<CreateRoleBean> = mutableListOf()
    private var totalElements: Int = 0
    private var loadUserInfo: UserInfo? = null

    /**
     * A login clears every buffered result and gate flag, so the next `onResume` or `loadData`
     * repeats the full gated first load for the new account.
     */
    override fun setUserInfo(userInfo: UserInfo, isLogin: Boolean) {
        this.userInfo = userInfo
        Log.d(TAG, "setUserInfo() $userInfo")
        if (isLogin) {
            isFirst = true
            isFirstLoad = true
            loadRole = false
            loadUser = false
            loadMember = false
            loadWallet = false
            memberBean = null
            roleList = mutableListOf()
            totalElements = 0
            loadUserInfo = null
        }
    }

    override fun requestRedcords(userId: String) {
        Log.d(TAG, "requestRedcords()")
    }

    override fun setHomeStatus(isHome: Boolean) {
        // Refreshes only on a later call with `isHome` true while logged in. A call with `isHome`
        // false sets the marker again without loading.
        if (isInit != null && isHome) {
            if (AccountManager.isLogined()) {
                viewModel.getCurrUserInfo()
                loadData()
            }
        } else {
            isInit = "isHome"
        }
    }

    override fun getKey(): Class<MyILoadData> {
        return MyILoadData::class.java
    }

    override fun loginOut() {
        memberViewModel.getAllUserResource()
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        init()
    }

    override fun onResume() {
        super.onResume()
        // `userInfo` is a lateinit set only through `setUserInfo`, so user info is requested only
        // after that call. `loadData` below still runs on every resume.
        if (::userInfo.isInitialized && AccountManager.isLogined()) {
            if (isFirst) {
                isFirst = false
                loadUserInfo()
            } else {
                viewModel.getCurrUserInfo()
            }
        }
        loadData()
    }

    private fun init() {
        // The root module must implement `MyIAuthorManager`, since its lifecycle owner and
        // view-model store are used without a type check.
        val lifecycleOwner = (getRootModule(this@MyLoadDataModule) as MyIAuthorManager).lifecycleOwner
        // The factory always returns a new `AuthorViewModel`. `ViewModelProvider` calls it only
        // when the root's store has none yet, so modules sharing that store share one instance.
        viewModel = ViewModelProvider((getRootModule(this@MyLoadDataModule) as MyIAuthorManager).viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return AuthorViewModel() as T
            }
        }).get(AuthorViewModel::class.java)

        // All four LiveData feed one handler, which branches on the concrete `AuthorUIState`
        // subtype.
        viewModel.recordLiveData.observe(lifecycleOwner) { handleUIState(it) }
        viewModel.userInfoData.observe(lifecycleOwner) { handleUIState(it) }
        viewModel.roleLiveData.observe(lifecycleOwner) { handleUIState(it) }
        viewModel.rewardLiveData.observe(lifecycleOwner) { handleUIState(it) }

        // Each flow is collected in its own coroutine on the root lifecycle scope, so collection
        // stops when that scope ends.
        lifecycleOwner.lifecycleScope.launch {
            memberViewModel.userMemberFlow.collect { handleResp(it) }
        }

        lifecycleOwner.lifecycleScope.launch {
            memberViewModel.allRoleResourceFlow.collect { handleAllResp(it) }
        }

        lifecycleOwner.lifecycleScope.launch {
            MemberModelManager.userMemberUpdateFlow.collect { handleUserResUpdate(it) }
        }

        lifecycleOwner.lifecycleScope.launch {
            memberViewModel.amountFlow.collect { handleAmountUpdate(it) }
        }
    }

    private fun loadData() {
        // Logged-out users only get the generic role resources, which `handleAllResp` turns into a
        // member message. The gated first load applies only when logged in.
        if (!AccountManager.isLogined()) {
            memberViewModel.getAllUserResource()
        } else {
            if (isFirstLoad) {
                memberViewModel.getCurrUserResource()
            } else {
                memberViewModel.updateCurUserResource()
            }

            memberViewModel.getAccountAmount()
            if (::userInfo.isInitialized) {
                // The role list is requested only once `setUserInfo` has run. Until then
                // `loadRole` stays false and the first-load gate stays closed.
                viewModel.requestAllRoleList(userInfo.id ?: "0")
            }
        }
    }

    private fun loadUserInfo() {
        // White background with a loading view while the first user info is fetched. `sendAllMsg`
        // or a later user-info success swaps in the content view and the dark background.
        binding.slAll.setBackgroundColor(getColor(R.color.white))
        binding.slAll.showLoading()
        if (AccountManager.isLogined()) {
            viewModel.getCurrUserInfo()
        }
    }

    private fun handleAmountUpdate(amountUpdate: AccountAmountState) {
        // During the first load a success only marks the wallet as loaded and re-checks the gate.
        // Afterwards the amount is posted directly in `obj`.
        if (amountUpdate is AccountAmountState.Success) {
            if (isFirstLoad) {
                loadWallet = true
                sendAllMsg()
            } else {
                val msg = Message.obtain()
                msg.what = AuthorEventType.LOAD_AMOUNT_SUCCESS
                msg.obj = amountUpdate.amount
                post(msg)
            }
        } else if (amountUpdate is AccountAmountState.Error) {
            if (isFirstLoad) {
                showLoadFail(amountUpdate.result)
            }
        }


    }

    /**
     * 未登录下，发送普通用户角色的权限
     */
    private fun handleAllResp(memberAllRoleState: MemberAllRoleState) {
        // Acts only when logged out. It posts the first entry whose `roleCode` is "NormalUser" as
        // a `MemberBean`; if no entry matches, nothing is posted.
        if (memberAllRoleState is MemberAllRoleState.Success) {
            val msg = Message.obtain()
            msg.what = AuthorEventType.LOAD_MEMBER_SUCCESS
            if (!AccountManager.isLogined()) {
                memberAllRoleState.data.roleResourceVos?.let { vos ->
                    for (vo in vos) {
                        if (vo.roleCode == "NormalUser") {
                            msg.obj = MemberBean(
                                    roleId = vo.roleId, roleName = vo.roleName,
                                    roleCode = vo.roleCode, roleDescribe = vo.roleDescribe)
                            post(msg)
                            return
                        }
                    }
                }
            } else {
                return
            }
        }
    }

    private fun handleResp(memberUIState: CurrUserMemberState) {
        if (memberUIState is CurrUserMemberState.Success) {
            if (isFirstLoad) {
                memberBean = memberUIState.memberBean
                loadMember = true
                sendAllMsg()
            } else {
                val msg = Message.obtain()
                msg.what = AuthorEventType.LOAD_MEMBER_SUCCESS
                msg.obj = memberUIState.memberBean
                post(msg)
            }
        } else if (memberUIState is CurrUserMemberState.Error) {
            if (isFirstLoad) {
                showLoadFail(memberUIState.result)
            }
        }
    }


    private fun sendAllMsg() {
        if (AccountManager.isLogined()) {
            // Arrival order does not matter. For example, if the role list, user info and amount
            // come first, each call returns here, and the member result that comes last opens the
            // gate.
            if (loadRole && loadUser && loadMember && loadWallet) {
                setStatusStyle(true)
                binding.slAll.showContent()
                binding.slAll.setBackgroundColor(getColor(R.color.color_171719))
                // Cleared before posting, so any result arriving after this point goes straight to
                // `post` instead of being buffered.
                isFirstLoad = false
                var msg = Message.obtain()
                msg.what = 1002
                msg.obj = roleList
                msg.arg1 = totalElements
                post(msg)
                // Uses the freshly fetched user info if one was buffered, otherwise the `UserInfo`
                // given to `setUserInfo`.
                if (null == loadUserInfo) {
                    sendUserInfo(userInfo)
                } else {
                    loadUserInfo?.let { sendUserInfo(it) }
                }
                msg = Message.obtain()
                msg.what = AuthorEventType.LOAD_MEMBER_SUCCESS
                msg.obj = memberBean
                post(msg)
                msg = Message.obtain()
                // This batched amount message carries no `obj`, unlike the per-update message in
                // `handleAmountUpdate`.
                msg.what = AuthorEventType.LOAD_AMOUNT_SUCCESS
                post(msg)
            }
        }
    }

    private fun sendUserInfo(userInfo: UserInfo) {
        val msg = Message.obtain()
        msg.what = AuthorEventType.LOAD_USERINFO_SUCCESS
        msg.obj = userInfo
        post(msg)
    }

    private fun handleUIState(uiState: AuthorUIState) {
        Log.d(TAG, "handleUIState() state = $uiState")
        if (uiState is AuthorUIState.allRoleListSuccess) {
            if (isFirstLoad) {
                roleList = uiState.roleList
                totalElements = uiState.totalElements
                loadRole = true
                sendAllMsg()
            } else {
                val msg = Message.obtain()
                msg.what = 1002
                msg.obj = uiState.roleList
                msg.arg1 = uiState.totalElements
                post(msg)

            }
        } else if (uiState is AuthorUIState.allRoleListFail) {
            if (isFirstLoad) {
                showLoadFail(uiState.result)
            }
        } else if (uiState is AuthorUIState.CurrentUserInfoSuccess) {
            // Every successful fetch is saved to `AccountManager` before branching, both during
            // and after the first load.
            AccountManager.saveUserInfo(uiState.userInfo, true)
            if (isFirstLoad) {
                loadUserInfo = uiState.userInfo
                loadUser = true
                sendAllMsg()
            } else {
                // After the first load, each user-info success also restores the dark status bar
                // and the content view, which replaces any loading view left by `loadUserInfo`.
                setStatusStyle(true)
                binding.slAll.showContent()
                binding.slAll.setBackgroundColor(getColor(R.color.color_171719))
                sendUserInfo(uiState.userInfo)
            }
        } else if (uiState is AuthorUIState.CurrentUserInfoFailed) {
            if (isFirstLoad) {
                showLoadFail(uiState.result)
            }
        }
    }

    /**
     * The `isSuccess` value is not read; the member is always taken from
     * `memberViewModel.currMemberBean`, and on the first load this marks the member as loaded.
     */
    private fun handleUserResUpdate(isSuccess: Boolean) {
        if (isFirstLoad) {
            memberBean = memberViewModel.currMemberBean
            loadMember = true
            sendAllMsg()
        } else {
            val msg = Message.obtain()
            msg.what = AuthorEventType.LOAD_MEMBER_SUCCESS
            msg.obj = memberViewModel.currMemberBean
            post(msg)
        }
    }

    private fun setStatusStyle(pDark: Boolean) {
        if (null != context) {
            // Assumes `context` is an `AppCompatActivity`, since its window is used for both
            // status and navigation bar styling.
            setStatusBarStyle((context as AppCompatActivity).window, pDark)
            setNvaStyle((context as AppCompatActivity).window, pDark)
        }
    }

    /**
     * 显示加载失败
     *
     */
    private fun showLoadFail(result: Resource.Error) {
        // Network errors and other failures get different error views, but both retry buttons run
        // `tryLoad`.
        if (result.isNetworkError()) {
            binding.slAll.showNetError(true, 1) {
                tryLoad()
            }
        } else {
            binding.slAll.showLoadFailError(
                white = true, errorButtonTheme = 1
            ) {
                tryLoad()
            }
        }
    }

    private fun tryLoad() {
        // Shows the loading view, re-requests user info and then repeats `loadData`. The gate
        // flags are kept, so only missing parts still have to arrive.
        loadUserInfo()
        loadData()
    }

    companion object {
        private const val TAG = "MyLoadDataModule"
    }
}
