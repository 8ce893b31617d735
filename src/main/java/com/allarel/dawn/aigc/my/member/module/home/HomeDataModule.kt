/*
 * Loads and shows the member home page's data. onCreate binds the page layout to parent, starts
 * two collectors on the fragment's view lifecycle scope, then requests member resources and goods
 * while a loading view is shown. A member result switches the root view to content, a net-error
 * view or an empty view with retry. On success it also posts the state as a LOAD_DATA_SUCCESS
 * message and, if isPremiumPlus is false, asks for the latest popup. That popup can show
 * MemberUpNewDialog once per version, with the last shown version kept in MMKV.
 */
package com.allarel.dawn.aigc.my.member.module.home

import android.content.Context
import android.os.Message
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.commonbusiness.member.state.LatestPopState
import com.allarel.dawn.aigc.commonbusiness.member.state.MemberState
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.my.member.databinding.MemberHomeFragmentBinding
import com.allarel.dawn.aigc.my.member.dialog.MemberUpNewDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeDataModule : BaseHomeModule(), IHomeData {
    private companion object {
        const val TAG = "HomeDataModule"
    }

    private lateinit var binding: MemberHomeFragmentBinding

    /**
     * Resolved on first use from ViewModelPool. The same instance serves the collectors, loadData
     * and onDestroy.
     */
    private val viewModel: MemberViewModel by lazy {
        ViewModelPool.getViewModel(
            MemberViewModel::class.java
        )
    }

    override fun getKey(): Class<IHomeData> {
        return IHomeData::class.java
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super<BaseHomeModule>.onCreate(context, parent)
        // Must be set before init(), because loadData there reads binding.root right away.
        binding = MemberHomeFragmentBinding.bind(parent)
        init()
    }

    private fun init() {
        // If the fragment or its view lifecycle owner is null, the safe calls skip the launch
        // silently and no states are ever handled.
        fragment?.viewLifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
            viewModel.memberRightsInfoFlow.collect { state ->
                handleResp(state)
            }
        }

        fragment?.viewLifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
            viewModel.latestPopFlow.collect {
                handleLatest(it)
            }
        }

        // Runs after both collectors are launched, so its result is collected.
        loadData()
    }

    private fun handleLatest(state: LatestPopState) {
        Logger.d(TAG, "handleLatest()")
        when (state) {
            is LatestPopState.Success -> {
                val userOperationInfo = state.popInfo
                fragment?.let {
                    // Skips the dialog when the fragment is detached, so no fragment manager is
                    // used while it is not added.
                    if (it.isAdded) {
                        userOperationInfo?.let {
                            try {
                                // Show the upgrade dialog only once per pop version
                                val oldVersion = MMkvUtils.mmKv.getInt("new_last_pop_key", 0)
                                val version = it.version
                                Logger.d(TAG, "version = $version    oldVersion = $oldVersion")
                                // Example: stored 3 and popup version 4 shows the dialog and
                                // stores 4, so a later emission with version 4 is skipped. A
                                // version of 0 or below never shows.
                                if (version > 0 && version != oldVersion) {
                                    val dialog = MemberUpNewDialog().apply {
                                        popInfo = userOperationInfo
                                    }
                                    fragment?.childFragmentManager?.let { manager ->
                                        dialog.showSafe(manager, "")
                                    }
                                    // Stored right after showSafe, so this version is not offered
                                    // again. Any exception in this block is swallowed.
                                    MMkvUtils.mmKv.putInt("new_last_pop_key", version)
                                }
                            } catch (_: Exception) {
                            }
                        }
                    }
                }
            }

            is LatestPopState.Error -> {

            }
        }
    }

    private fun handleResp(state: MemberState) {
        Logger.d(TAG, "handleResp()")

        // Ignores states until binding is set, because reading an unset lateinit would throw.
        if (::binding.isInitialized) {
            when (state) {
                is MemberState.Success -> {
                    binding.root.showContent()
                    // Takes a pooled Message that carries the whole success state in obj, with
                    // what set to LOAD_DATA_SUCCESS, for post.
                    val msg = Message.obtain()
                    msg.obj = state
                    msg.what = MemberEventConstant.LOAD_DATA_SUCCESS
                    post(msg)

                    if (!isPremiumPlus()) {
                        viewModel.getLatestPopup()
                    }
                }
                is MemberState.Error -> {
                    // Network errors get a net-error view and other errors an empty view with a
                    // button. Both retry through loadData, which shows the loading view again.
                    if (state.result.isNetworkError()) {
                        binding.root.showNetError {
                            loadData()
                        }
                    } else {
                        binding.root.showEmpty(
                            getString(R.string.Main_tab_search_note1),
                            getString(R.string.Main_tab_search_note2),
                            false,
                            isShowButton = true,
                            buttonStr = getString(R.string.Main_tab_search_note3)
                        ) {
                            loadData()
                        }
                    }
                }
            }
        }
    }

    private fun loadData() {
        Logger.d(TAG, "loadData()")
        // The result comes back through memberRightsInfoFlow into handleResp, which replaces the
        // loading view shown next.
        viewModel.requestMemberResourceAndGoods()
        binding.root.showLoading(
            tip = getString(R.string.please_wait_later))
    }

    private fun isPremiumPlus(): Boolean {
        return MemberModelManager.isPlusRight()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d(TAG, "onDestroy()")
        // Clears the view model that the collectors and requests shared.
        viewModel.clear()
    }
}
