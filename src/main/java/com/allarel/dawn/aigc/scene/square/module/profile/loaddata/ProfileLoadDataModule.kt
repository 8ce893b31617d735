/*
 * Loads a role's profile data through QueryHomePageNpsViewModel and drives the slAll state layout
 * through loading, content and error views. setSlideData stores the role and calls requestData,
 * which queries by npcId. The view model's liveData feeds handleUIState. On success, handleUIState
 * posts the bean to other modules as a LOAD_DATA_SUCCESS Message. On failure, it shows a retry
 * view, and a tap on retry requests again and posts RE_LOAD_DATA. onCreate must run before any
 * request, since it sets the binding and view model. It also registers three extra refresh
 * triggers: adventure creation, role creation and pay state changes.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.loaddata

import android.content.Context
import android.os.Message
import android.util.Log
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.allarel.dawn.aigc.base.livedata.GlobalLiveManager
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.commonbusiness.role.rolePayState
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.scene.square.R
import com.allarel.dawn.aigc.scene.square.databinding.NewRoleProfileFragmentBinding
import com.allarel.dawn.aigc.scene.square.http.QueryHomePageNpsBean
import com.allarel.dawn.aigc.scene.square.module.profile.BaseProfileModule
import com.allarel.dawn.aigc.scene.square.module.profile.IProfileManager
import com.allarel.dawn.aigc.scene.square.module.profile.ProfileModuleConstant
import com.allarel.dawn.aigc.scene.square.state.QueryHomePageNpsState
import com.allarel.dawn.aigc.scene.square.ui.RoleProfileActivity
import com.allarel.dawn.aigc.scene.square.vm.QueryHomePageNpsViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.launch

/**
 * 角色信息
 */
class ProfileLoadDataModule : BaseProfileModule(), ILoadData {

    companion object {
        private const val TAG = "ProfileLoadDataModule"
    }
    /**
     * Set in onCreate; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: NewRoleProfileFragmentBinding
    /**
     * Stays null if there was no fragment at onCreate, in which case requests are silently
     * skipped.
     */
    private var viewModle: QueryHomePageNpsViewModel? = null
    /**
     * Re-read from role on every requestData; an empty value blocks the query.
     */
    var npcId = ""
    var id = Long.MAX_VALUE

    /**
     * Copied from isHome in setSlideData and passed to the query.
     */
    private var isMaster: Boolean = false
    private var role: BriefRole? = null

    private fun handleUIState(uiState: QueryHomePageNpsState) {
        // Content is always shown first; the failure branch then covers it with an error view.
        binding.slAll.showContent()
        when (uiState) {
            is QueryHomePageNpsState.RecordSuccess -> {
                getFragment()?.activity?.let { StatusBarUtil.setNavigationBarColor(it, getColor(R.color.sq_profile_list_bg)) }
                sendHomePageNps(uiState.data)
            }

            is QueryHomePageNpsState.RecordFailed -> {
                getFragment()?.activity?.let { StatusBarUtil.setNavigationBarColor(it, getColor(R.color.sq_page_bg)) }

                // Network failures get the net-error view; every other failure gets the load-fail
                // view and possibly a toast.
                if (uiState.error.isNetworkError()) {
                    binding.slAll.showNetError {
                        requestData(true)
                        sendReyLoadData()
                    }
                } else {
                    binding.slAll.showLoadFailError {
                        requestData(true)
                        sendReyLoadData()
                    }
                    try {
                        // Elvis binds tighter than ==, so a null code becomes 0 and only code 600
                        // shows its message.
                        if (uiState.error?.errorCode ?: 0 == 600) {
                            showToast(uiState.error?.errorMsg ?: "")
                        }
                    } catch (e: Exception) {
                        // a failing error toast is ignored
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * The spinner is off by default, so a refresh keeps the current content visible.
     */
    private fun requestData(isShowLoading: Boolean = false) {
        Log.d(TAG, "requestData")
        npcId = role?.npcId ?: ""
        // Without an npc id, it logs a statistic and shows a retryable failure view instead of
        // querying.
        if (npcId.isEmpty()) {
            StatisticsUtil.commonError("角色详情页", "npc_id is null")
            binding.slAll.showLoadFailError {
                requestData(true)
                sendReyLoadData()
            }
            return
        }
        // Retries force the spinner. A role with no name yet also gets it, since there is nothing
        // meaningful to show.
        if (isShowLoading || role?.npcName.isNullOrEmpty()) {
            binding.slAll.showLoading(
                showTip = true,
                tip = getString(com.allarel.dawn.aigc.base.R.string.please_wait_later),
                white = false
            )
        }

        // The result arrives later through the liveData observed in onCreate, not as a return
        // value.
        viewModle?.queryDialogueListRequest(npcId, isMaster)
    }

    private fun sendHomePageNps(data: QueryHomePageNpsBean) {
        // A pooled Message carrying what LOAD_DATA_SUCCESS and obj set to the bean, handed to
        // post.
        val message = Message.obtain()
        message.what = ProfileModuleConstant.LOAD_DATA_SUCCESS
        message.obj = data
        post(message)
    }

    private fun sendReyLoadData() {
        val message = Message.obtain()
        // It carries no payload and is sent after every retry tap.
        message.what = ProfileModuleConstant.RE_LOAD_DATA
        post(message)
    }

    override fun getKey(): Class<ILoadData> = ILoadData::class.java

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        binding = NewRoleProfileFragmentBinding.bind(parent)
        // The view model is scoped to the fragment, so it survives for as long as that fragment
        // does.
        viewModle = getFragment()?.run { ViewModelProvider(this).get(QueryHomePageNpsViewModel::class.java) }

        // Throws ClassCastException if the root module is not an IProfileManager.
        val lifecycleOwner = (getRootModule(this) as IProfileManager).lifecycleOwner
        viewModle?.liveData?.observe(lifecycleOwner) {
            handleUIState(it)
        }
        GlobalLiveManager.adventureCreate.observe(lifecycleOwner) {
            requestData()
        }
        getFragment()?.run {
            LiveEventBus.get<Any>("create_role_success").observe(this) {
                Log.d(TAG, "onCreate() CREATE_ROLE_SUCCESS   isLoginde = ${AccountManager.isLogined()}   isHome = $isHome")
                // Role creation only triggers a refresh on the home profile of a logged-in user.
                if (AccountManager.isLogined() && isHome) {
                    requestData()
                }

            }
        }

        // Each pay state emission re-requests until the fragment's view lifecycle scope ends.
        getFragment()?.viewLifecycleOwner?.lifecycleScope?.launch {
            rolePayState.collect {
                requestData()
            }
        }

    }

    override fun onPageStart() {
        super.onPageStart()
    }

    override fun onPageClose() {
        super.onPageClose()
    }

    override fun setSlideData(brief: BriefRole) {
        Logger.d(TAG, "setSlideData()")
        super.setSlideData(brief)
        role = brief
        isMaster = isHome
        //非单独的角色详情页，需要实时取消对话列表的请求
        if (this.context !is RoleProfileActivity && viewModle?.queryJob?.isCancelled == false) {
            Logger.d(TAG, "setSlideData() is not cancel  state = ${if (viewModle?.queryJob?.isActive == true) "Active" else if (viewModle?.queryJob?.isCompleted == true) "Completed" else "Cancel"}")
            viewModle?.queryJob?.cancel()
        }
        // It runs after any cancellation, so the new role's query replaces the old one.
        requestData()
    }

    override fun switchToPage() {
        super.switchToPage()
        // It only logs; switching pages triggers no reload.
        Logger.d(TAG, "switchToPage()")
    }
}
