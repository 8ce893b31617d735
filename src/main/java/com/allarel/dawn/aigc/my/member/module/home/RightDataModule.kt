/*
 * Drives the rights part of the member home screen. onCreate binds the layout, launches two
 * collectors on the fragment's view lifecycle scope and requests the current user's membership
 * data. Each membership state switches the root view between loading, network error, load failure,
 * a message without a button, or content. On content, the state is posted as a
 * RIGHT_LOAD_DATA_SUCCESS message, and plus-right users then trigger a popup request that may show
 * a dialog once per version. binding must be set before loadData runs, since loadData uses it
 * without a check.
 */
package com.allarel.dawn.aigc.my.member.module.home

import android.content.Context
import android.os.Message
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.commonbusiness.member.state.CurrUserMemberState
import com.allarel.dawn.aigc.commonbusiness.member.state.LatestPopState
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.my.member.databinding.MemberHomeFragmentBinding
import com.allarel.dawn.aigc.my.member.dialog.MemberUpNewDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RightDataModule : BaseHomeModule(), IHomeData {
    private lateinit var binding: MemberHomeFragmentBinding
    private val viewModel: MemberViewModel by lazy {
        ViewModelPool.getViewModel(MemberViewModel::class.java)
    }

    /**
     * A dialog shows only when the popup version is above zero and differs from the one stored
     * under new_last_pop_key. For example, stored 3 and incoming 4 shows the dialog and stores 4,
     * and a later Success with 4 shows nothing.
     */
    private fun handleLatest(state: LatestPopState) {
        Logger.d(TAG, "handleLatest()")
        when (state) {
            is LatestPopState.Error -> {
                //todo deal with error
            }

            is LatestPopState.Success -> {
                // A fragment that is not added, or a null popInfo, drops the popup without
                // touching the stored version.
                if (fragment?.isAdded == true) {
                    state.popInfo?.let {
                        try {
                            val lastVersion = MMkvUtils.mmKv.getInt("new_last_pop_key", 0)
                            val version = it.version
                            Logger.d(TAG, "version = $version    oldVersion = $lastVersion")
                            if (version > 0 && version != lastVersion) {
                                val dialog = MemberUpNewDialog().apply {
                                    this.popInfo = it
                                }
                                fragment?.childFragmentManager?.let { manager ->
                                    dialog.showSafe(manager, "")
                                }
                                // The version is stored even when childFragmentManager is null,
                                // but an exception from showSafe skips this write.
                                MMkvUtils.mmKv.putInt("new_last_pop_key", version)
                            }
                        } catch (e: Exception) {
                        }


                    }

                }

            }
        }
    }

    private fun handleResp(state: CurrUserMemberState) {
        Logger.d(TAG, "handleResp()")
        // A state arriving while binding is unset is dropped instead of throwing.
        if (::binding.isInitialized) {
            when (state) {
                is CurrUserMemberState.Error -> {
                    // Both error views offer a retry that reruns loadData, which shows the loader
                    // again and refetches.
                    if (state.result.isNetworkError()) {
                        binding.root.showNetError {
                            loadData()
                        }

                    } else {
                        binding.root.showLoadFailError {
                            loadData()
                        }
                    }
                }

                is CurrUserMemberState.Success -> {
                    // With the new-benefit switch on and no valid old subscription, the screen
                    // shows a title-only error with no button, so content and the success message
                    // are skipped.
                    if (PublishConfigManager.isNewBenefitOpen && !MemberModelManager.isOldSubscribeValid()) {
                        binding.root.showError(
                            title = getString(R.string.Subscription_Charge_xcoin_61_270),
                            buttonStr = "",
                            isShowButton = false
                        )
                    } else {
                        binding.root.showContent()
                        // what carries the event id and obj carries the whole Success state for
                        // whatever receives post.
                        val msg = Message.obtain()
                        msg.obj = state
                        msg.what = MemberEventConstant.RIGHT_LOAD_DATA_SUCCESS
                        post(msg)

                        // The popup is only requested after content is shown, so handleLatest sees
                        // results only for plus-right users after a successful load.
                        if (isPremiumPlus()) {
                            viewModel.getLatestPopup()
                        }
                    }


                }

            }
        }
    }


    private fun init() {
        // Each collect suspends until its scope is cancelled, so each flow needs its own launch.
        // Both end with the fragment's view lifecycle.
        fragment?.viewLifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
            viewModel.userMemberFlow.collect {
                handleResp(it)
            }
        }

        fragment?.viewLifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
            viewModel.latestPopFlow.collect {
                handleLatest(it)
            }
        }

        loadData()

    }

    private fun isPremiumPlus() = MemberModelManager.isPlusRight()

    private fun loadData() {
        Logger.d(TAG, "loadData()")
        viewModel.getCurrUserResource(true)
        binding.root.showLoading(
            showTip = true,
            tip = getString(R.string.please_wait_later))
    }

    private companion object {
        const val TAG = "HomeDataModule"
    }

    override fun getKey(): Class<out IHomeData> {
        return IHomeData::class.java
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        // binding must be assigned before init, because init calls loadData, which reads binding
        // directly.
        binding = MemberHomeFragmentBinding.bind(parent)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d(TAG, "onDestroy()")
        viewModel.clear()
    }
}
