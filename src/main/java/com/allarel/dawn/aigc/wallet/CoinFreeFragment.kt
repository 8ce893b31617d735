/*
 * Builds the free-coin page, which gathers a rewarded-ad card, an invite card, daily tasks and a
 * Compose sign-in view. onCreateView reads the fromCoinHome flag, inflates the binding and calls
 * init(). init() starts collectors on the view lifecycle and then asks CoinFreeVM for page data.
 * The child views call back into onInviteClick, onTaskClick and showRewardAd, and the results come
 * back through CoinFreeVM flows or ShareViewModel LiveData to the matching on*Ret and on*State
 * handlers. A loading dialog is shown before task and invite requests, and those handlers close
 * it.
 */
package com.allarel.dawn.aigc.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.dialog.dialogImgTop
import com.allarel.dawn.aigc.base.dialog.getCurrentShareDialog
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.utils.toLongOrDefault
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.member.entity.Activity
import com.allarel.dawn.aigc.commonbusiness.member.entity.RewardRetResp
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.my.member.databinding.MemberCoinFragmentFreeBinding
import com.allarel.dawn.aigc.share.CurrentShareParam
import com.allarel.dawn.aigc.share.spi.bean.GenerateLinkUrlRequest
import com.allarel.dawn.aigc.share.spi.bean.ShareActivity
import com.allarel.dawn.aigc.share.spi.model.ShareUIState
import com.allarel.dawn.aigc.share.spi.model.ShareViewModel
import com.allarel.dawn.aigc.wallet.dialog.SignRandomDialog
import com.allarel.dawn.aigc.wallet.module.CoinFreeState
import com.allarel.dawn.aigc.wallet.module.CoinFreeVM
import com.allarel.dawn.aigc.wallet.module.JoinState
import com.allarel.dawn.aigc.wallet.view.CoinSign

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CoinFreeFragment : BaseFragment() {

    companion object {

        const val KEY_IS_FROM_COIN_HOME = "from_home"

        /**
         * 是否来自coin home
         */
        fun instance(fromCoinHome: Boolean): Fragment =
            CoinFreeFragment().apply {
                // The flag travels in the arguments Bundle so that it is still there when
                // onCreateView reads it back.
                arguments = Bundle().apply {
                    putBoolean(KEY_IS_FROM_COIN_HOME, fromCoinHome)
                }
            }
    }

    private lateinit var binding: MemberCoinFragmentFreeBinding
    /**
     * Holds the invite-link request that is still running, so a later invite click can cancel it.
     */
    private var shareJob: Job? = null
    /**
     * Used only to refresh the account balance, after an ad reward and on an error retry.
     */
    private val memberVM: MemberViewModel by lazy { ViewModelPool.getViewModel(MemberViewModel::class.java) }
    /**
     * Scoped to the host activity, so every fragment in the same activity shares one CoinFreeVM.
     */
    private val vm: CoinFreeVM by activityViewModels()
    /**
     * Scoped to this fragment, so share results reach only this page.
     */
    private val shareVM: ShareViewModel by lazy { ViewModelProvider(this)[ShareViewModel::class.java] }

    /**
     * Read in init() during onCreateView, so the collectors below run only while the current view
     * exists.
     */
    private val scope get() = viewLifecycleOwner.lifecycleScope

    /**
     * Set again on each onCreateView and passed to every reqPageData call.
     */
    private var fromCoinHome: Boolean = true

    private fun init() {
        scope.launch {
            vm.pageState.collect(::onPageRet)
        }

        scope.launch {
            vm.rewardRet.collect(::onAdEarn)
        }

        scope.launch {
            vm.joinRet.collect(::onJoinRet)
        }

        scope.launch {
            // Context is taken once when the collector starts; if the fragment is detached by
            // then, no loading dialog is ever toggled for ad loading.
            val context = this@CoinFreeFragment.context ?: return@launch
            vm.adLoadingState.collect {
                when {
                    it -> DialogUtil.showLoadingDialog(context)
                    else -> DialogUtil.closeLoading()
                }
            }
        }

        // Null share states are dropped before they reach onShareState.
        shareVM.shareData.observe(viewLifecycleOwner) { onShareState(it ?: return@observe) }

        binding.signView.setContent {
            CoinSign(vm, this@CoinFreeFragment, modifier = Modifier.fillMaxWidth())
        }

        vm.reqPageData(fromCoinHome)
    }

    /**
     * Shows a toast only when the reward carries a non-empty sendNum, then always passes the
     * result to the ad card and refreshes the balance.
     */
    fun onAdEarn(data: RewardRetResp) {
        val num = data.rewardAdSetting?.sendNum

        if (!num.isNullOrEmpty()) {
            showToast(getString(R.string.xcoin_center_free_xcoin_tips, num))
        }

        binding.adView.onAdEarn(data)

        memberVM.getAccountAmount()
    }

    fun onJoinRet(state: JoinState) {
        // Closes the loading dialog that onTaskClick opened, before either the error branch or the
        // success branch runs.
        DialogUtil.closeLoading()

        if (state is JoinState.Error) {
            showToast(state.err.toString())
            return
        }

        // Once the Error branch has returned, the state is cast to Success.
        val data = (state as JoinState.Success).data

        binding.taskView.onRet(data)

        val taskExpireTime = data.rewardDesc?.expireTime ?: ""

        val now = data.rewardDesc?.now ?: ""

        // Seconds left until expiry; for example, expireTime 90000 and now 0 give 90000.
        val diffSecond = taskExpireTime.toLongOrDefault(0L) - now.toLongOrDefault(0L)

        // remaining days, rounded up
        val diffDay = when {
            // An expiry that has already passed, or one that is missing, still shows one day.
            diffSecond <= 0 -> "1"

            else -> {
                // 86400 seconds; for example, 90000 / 86400 = 1 with 3600 left over, so the text
                // shown is "2".
                val DAY_SECONDS = 60 * 60 * 24
                "${(diffSecond / DAY_SECONDS) + if (diffSecond % DAY_SECONDS > 0) 1 else 0}"
            }
        }

        // Type 3 picks the claim-success title, text and button.
        val isClaim = data.type == 3

        Logger.d("CoinFreeFragment", "onJoinRet: $data")

        // Type 13 with source type 2 opens SignRandomDialog instead of the generic dialog and
        // skips everything below.
        if (data.type == 13 && data.rewardDesc?.source?.type == 2) {
            SignRandomDialog.show(parentFragmentManager, data)
            return
        }

        val title = when {
            isClaim -> R.string.m_user_task_claim_success_title
            else -> R.string.Subscription_Charge_xcoin_54_270
        }

        val content = when {
            isClaim -> R.string.m_user_task_claim_success_subtitle
            else -> R.string.Subscription_Charge_xcoin_541_270
        }

        val positiveTxt = when {
            isClaim -> R.string.m_user_task_claim_success_share
            else -> R.string.m_soulmate_setting_describe_relationship_button
        }

        // Both buttons only dismiss the dialog; the title is filled with the reward amount and the
        // description with the rounded-up day count.
        showSafe(
            dialogImgTop(
                title = getString(title, data.rewardDesc?.amount ?: ""),
                desc = getString(content, diffDay),
                positive = getString(positiveTxt),
                onPositiveClick = { it.safeDismiss() },
                onNegativeClick = { it.safeDismiss() }),
            parentFragmentManager,
            "JoinActivity"
        )
    }

    fun onPageRet(state: CoinFreeState) {
        when (state) {
            is CoinFreeState.Success -> {
                val data = state.data

                // On success the content is shown first, then each card gets its slice of the
                // data; a missing task section gives the cards null.
                binding.stateLayout.showContent()

                binding.adView.setData(this, data.reward)

                binding.inviteView.setData(this, data.task?.invite)

                binding.taskView.setData(this, data.task?.dailyTasks)

                // The sign-in view is shown only when signDay exists and valid() returns true.
                binding.signView.isVisible = data.task?.signDay?.valid() ?: false
            }

            is CoinFreeState.Error -> {
                // The retry action reloads both the balance and the page data with the same
                // fromCoinHome flag.
                binding.stateLayout.extError(state.err) {
                    memberVM.getAccountAmount()
                    vm.reqPageData(fromCoinHome)
                }
            }

            // The Loading state only switches the state layout; no dialog is used.
            CoinFreeState.Loading -> binding.stateLayout.showLoading()
        }
    }

    fun onShareState(state: ShareUIState) {
        Logger.d("CoinFreeFragment", "onShareState()")
        // Closes the dialog opened in onInviteClick, whatever state arrives.
        DialogUtil.closeLoading()
        if (state is ShareUIState.GenerateLinkUrlSuccess) {
            val linkUrl = state.generateLinkUrlResponse.linkUrl ?: ""

            var shareText = state.generateLinkUrlResponse.shareText

            // A null or empty share text falls back to the localized text, so shareText is
            // non-null when it reaches the !! below.
            if (shareText.isNullOrEmpty()) {
                shareText = getString(R.string.m_user_task_reward_share_text)
            }

            Logger.d("CoinFreeFragment", "onShareState() linkUrl = $linkUrl")

            getCurrentShareDialog(
                CurrentShareParam(
                    title = "",
                    linkUrl = linkUrl,
                    shareText = shareText!!,
                    source = "CoinHome"
                )
            ).show(parentFragmentManager, "CoinFree")
        } else if (state is ShareUIState.GenerateLinkUrlFailed) {
            showToast(state.error.toString())
        }
    }

    override fun getStatisticPageId(): Int {
        // The page id depends on the host: WalletActivity reports the coin-home id, and any other
        // host reports the pop-up id.
        return if (context !is WalletActivity) {
            PageIds.PAGE_ID_COIN_POP_FREE
        } else {
            PageIds.PAGE_ID_COIN_HOME_FREE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.d("CoinFreeFragment", "onCreateView: ")

        // With no arguments the flag defaults to true; if arguments exist but lack the key,
        // Bundle.getBoolean returns false.
        fromCoinHome = arguments?.getBoolean(KEY_IS_FROM_COIN_HOME) ?: true

        // The binding has to exist before init(), because init() uses it straight away.
        binding = MemberCoinFragmentFreeBinding.inflate(inflater, container, false)
        init()
        return binding.root
    }

    fun onInviteClick(inviteCode: String) {
        // Cancels any earlier link request so that only the newest invite produces a share result.
        shareJob?.cancel()

        context?.let { DialogUtil.showLoadingDialog(it) }
        val userId = AccountManager.userInfo?.id
        Logger.d("CoinFreeFragment", "doInvite: userId = $userId, inviteCode = $inviteCode")

        // 生成邀请链接
        shareJob = shareVM.generateLinkUrl(
            GenerateLinkUrlRequest(
                null,
                21,
                "-1",
                null,
                ShareActivity(activityCode = inviteCode, userId = userId)
            )
        )
    }

    fun onTaskClick(task: Activity) {
        // Without a context nothing happens: no loading dialog and no join request.
        val context = this.context ?: return
        DialogUtil.showLoadingDialog(context)
        vm.joinActivity(task)
    }

    fun showRewardAd() {
        // Ads are requested only when the host is an AppCompatActivity; any other host does
        // nothing.
        val activity = activity as? AppCompatActivity ?: return
        vm.reqShowAd(activity)
    }
}
