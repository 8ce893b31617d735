/*
 * Bottom sheet where the user picks a deadline and a coin amount for a reward post, then publishes
 * it after a confirmation prompt. The caller sets the public fields (content, reward type, tags,
 * activity data and listener) before showing it. On start, init wires two three-column grids whose
 * selections write into publishData, requests the config and collects the view model's config,
 * publish and balance flows. Publishing checks the selections and the balance, and routes to the
 * wallet when coins are short. Otherwise it sends the request, and the publish flow's result
 * either shows a toast or dismisses the sheet and opens the user's reward page.
 */
package com.allarel.dawn.aigc.reward.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.CommonBottomSheetDialog
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditManager
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.commonbusiness.member.state.AccountAmountState
import com.allarel.dawn.aigc.commonbusiness.reward.RewardCommonViewModel
import com.allarel.dawn.aigc.commonbusiness.reward.request.PublishRequestBody
import com.allarel.dawn.aigc.commonbusiness.reward.state.PublishConfigState
import com.allarel.dawn.aigc.commonbusiness.reward.state.PublishState
import com.allarel.dawn.aigc.reward.Coin
import com.allarel.dawn.aigc.reward.Due
import com.allarel.dawn.aigc.reward.PublishDialogData
import com.allarel.dawn.aigc.reward.RewardPublishConfigBean
import com.allarel.dawn.aigc.reward.adapter.PublishChargeAdapter
import com.allarel.dawn.aigc.reward.adapter.PublishDayAdapter
import com.allarel.dawn.aigc.reward.databinding.RewardPublishDialogBinding
import com.allarel.dawn.aigc.reward.decoration.PublishChargeDecoration
import com.allarel.dawn.aigc.res.R as ResR
import kotlinx.coroutines.launch

class RewardPublishDialog : CommonBottomSheetDialog() {

    private lateinit var binding: RewardPublishDialogBinding
    private lateinit var dayAdapter: PublishDayAdapter
    private lateinit var chareAdapter: PublishChargeAdapter
    /**
     * Zero days or zero coins means nothing is selected yet, and onPublishClick rejects both.
     */
    private var publishData = PublishDialogData(0, 0)
    /**
     * Set to true only when publishing is redirected to the wallet for a top-up; cleared at the
     * start of every publish click and in onDestroyView.
     */
    private var isReqeustCharge = false
    private var config: RewardPublishConfigBean? = null
    /**
     * Obtained from ViewModelPool on first use; its flows deliver both the config result and the
     * publish result handled below.
     */
    private val viewModel: RewardCommonViewModel by lazy {
        ViewModelPool.getViewModel(RewardCommonViewModel::class.java)
    }

    /**
     * Copied into the request body only when non-empty.
     */
    var activityTagList: List<Long>? = null

    /**
     * Invoked with true after a successful publish, right after the sheet is dismissed.
     */
    var publishListener: ((result: Boolean) -> Unit)? = null
    var content: String? = null
    var rewardType: Int = 0
    var chatbotMessageID: String? = null

    /**
     * Sent as the request body's customTagList, and only when non-empty.
     */
    var tags: List<String>? = null

    var customTagList: List<String>? = null

    var activeSource: String? = null

    var activeId: String? = null

    /**
     * Last deadline item tapped in the day grid.
     */
    private var currDue: Due? = null

    /**
     * Last coin item tapped in the charge grid; custom input writes into this same object.
     */
    private var currCoin: Coin? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = RewardPublishDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        binding.stateLayout.applyWindowInsets()
    }

    private fun init() {
        // Both grids use three columns and the same decoration.
        binding.dayRecyclerview.addItemDecoration(PublishChargeDecoration())
        binding.dayRecyclerview.layoutManager = GridLayoutManager(context, 3)
        dayAdapter = PublishDayAdapter()
        binding.dayRecyclerview.adapter = dayAdapter
        binding.chargeRecyclerview.addItemDecoration(PublishChargeDecoration())
        binding.chargeRecyclerview.layoutManager = GridLayoutManager(context, 3)
        chareAdapter = PublishChargeAdapter()
        binding.chargeRecyclerview.adapter = chareAdapter


        // The top area and the close icon both just dismiss the sheet.
        binding.viewTop.doubleClick {
            onCloseClick(it)
        }
        binding.imgClose.doubleClick {
            onCloseClick(it)
        }
        binding.imgDayPrompt.doubleClick {
            onDayPromptClick(it)
        }
        binding.imgChargePrompt.doubleClick {
            onChargePromptClick(it)
        }
        binding.tvPublish.doubleClick {
            onPublishClick(it)
        }
        binding.totalCoins.doubleClick {
            onTotalCoinsClick(it)
        }
        // copy() gives a fresh instance before the field is set, so any earlier reference to the
        // old object keeps its values.
        dayAdapter.outListener = { due, position ->
            currDue = due
            publishData = publishData.copy()
            publishData.days = due.title
        }
        chareAdapter.outListener = { coin, position ->
            currCoin = coin
            publishData = publishData.copy()
            publishData.conis = coin.title
            if ("customize" == coin.detail) {
                val dialog = RewardInputDialog()
                dialog.coinCount = coin.title
                // The labelled lambda lets return@inner leave only this callback. Entering 60000
                // is dropped, and publishData.conis keeps the title set just above. Entering 3000
                // stores it in publishData, the coin and its custom flag, then redraws the grid.
                dialog.listener = inner@{
                    // custom amounts above the limit are ignored
                    if (it > 50000) {
                        return@inner
                    }
                    publishData.conis = it
                    coin.title = it
                    coin.isCustomSet = true
                    chareAdapter.notifyDataSetChanged()
                }
                dialog.show(childFragmentManager, "")
            }
        }
        // Shows the loading state and fetches the config; the result arrives through
        // rewardConfigFlow, collected below.
        requestData()

        lifecycleScope.launch {
            viewModel.rewardConfigFlow.collect {
                handleState(it)
            }
        }

        lifecycleScope.launch {
            viewModel.rewardPublishFlow.collect {
                handlePublishState(it)
            }
        }

        // The balance button stays disabled until updateAmountAwait finishes and the current
        // balance is shown.
        binding.totalCoins.isEnabled = false
        lifecycleScope.launch {
            MemberModelManager.updateAmountAwait()
            binding.tvRewardAmount.text = MemberModelManager.getBalanceAmount().toString()
            binding.totalCoins.isEnabled = true
        }

        // Later balance changes refresh the label; an Error state leaves the last value in place.
        lifecycleScope.launch {
            MemberModelManager.viewModel.amountFlow.collect {
                handleAmountState(it)
            }
        }

    }

    private fun handleAmountState(state: AccountAmountState) {
        when (state) {
            is AccountAmountState.Success -> {
                Logger.d(TAG,"handleAmountState() success")
                binding.tvRewardAmount.text = MemberModelManager.getBalanceAmount().toString()
            }
            is AccountAmountState.Error -> {
            }
        }
    }

    private fun handlePublishState(state: PublishState) {
        Logger.d(TAG,"handlePublishState()")
        // The loading dialog opened by the publish confirmation is closed for both outcomes.
        DialogUtil.closeLoading()
        when (state) {
            is PublishState.PublishSuccess -> {
                val str = getString(R.string.Bounty_Answerfeedback_Success_150)
                showToast(str)
                // On success the sheet is dismissed first, then the listener is told, the AI edit
                // screen is closed and the reward page opens on its sent-rewards view.
                safeDismiss(true)
                publishListener?.invoke(true)
                AiEditManager.closeAiEdit()
                (
                    GAIRouter
                        .build("/gai/personal/user_reward")
                        .putExtra("key_jump_reward_type","send_reward")
                ).start()
            }

            is PublishState.PublishFailed -> {
                val str = getString(R.string.Bounty_Answerfeedback_Fail_150)
                val error = state.error
                if (error != null) {
                    // a business error from the server carries its own message
                    if (error.httpCode == 200 && (error.errorCode ?: 0) > 0) {
                        error.errorMsg?.let { showToast(it) }
                        return
                    }
                    showToast(str)
                }
            }
        }
    }

    private fun handleState(state: PublishConfigState) {
        Logger.d(TAG,"handleState()")
        when (state) {
            is PublishConfigState.PublishConfigSuccess -> {
                binding.stateLayout.showContent()
                state.config?.let { handleData(it) }
            }

            is PublishConfigState.PublishConfigFailed -> {
                // Retrying calls requestData, which switches the layout back to loading.
                binding.stateLayout.showNetError {
                    requestData()
                }
            }
        }
    }

    /**
     * Keeps the config for the two prompt dialogs, resets every customizable coin to 0 before
     * display, and shows the description trimmed at both ends, or empty when absent.
     */
    private fun handleData(config: RewardPublishConfigBean) {
        Logger.d(TAG,"handleData()")
        this.config = config
        config.due?.let {
            dayAdapter.setData(it)
        }
        config.coin?.let {
            for (coin in it) {
                if ("customize" == coin.detail) {
                    coin.title = 0
                }
            }
            chareAdapter.setData(it)
        }
        binding.tvDescribe.text = config.rewardDesc?.detail?.trimStart()?.trimEnd()?:""

    }


    override fun getNavigationBarColor(): Int {
        return getColor(ResR.color.color_26262B)
    }

    /**
     * The checks run in order: deadline, amount, then balance. The balance check uses
     * getPermanentAmount, not the balance shown in the label. Example: 500 coins chosen with 300
     * available opens the wallet sheet with coin_number 500 and is_charge true, shows an
     * insufficient-balance toast and stops.
     */
    fun onPublishClick(view:View) {
        Logger.d(TAG,"onPublishClick()")
        isReqeustCharge = false
        if (publishData.days == 0) {
            val str = getString(R.string.Bounty_Editquestion_deadline_150)
            showToast(str)
            return
        }
        if (publishData.conis == 0) {
            val str = getString(R.string.Bounty_Editquestion_Describe1)
            showToast(str)
            return
        }
        if (publishData.conis > MemberModelManager.getPermanentAmount()) {
            Logger.d(TAG,"onPublishClick() amount is not enough")
            (
                GAIRouter.build("/gai/wallet/half").putExtra(
                    "coin_number",
                    publishData.conis
                )
                    .putExtra("is_charge", true)
                ).start()
            isReqeustCharge = true
            val str = getString(R.string.Buy_Commodity_Insufficient_Balance_149)
            showToast(str)
            return
        }
        // The values are captured here so the confirm callback and the statistics key use the
        // amounts that were validated.
        val days = publishData.days
        val conis = publishData.conis
        // A null content is sent as an empty string; the first argument is always null here.
        val body = PublishRequestBody(
            null,
            content ?: "",
            days,
            conis,
            rewardType,
            activeId = activeId,
            activeSource = activeSource
        )
        if(!tags.isNullOrEmpty()) {
            body.customTagList = tags
        }
        if (!activityTagList.isNullOrEmpty()) {
            body.activityTagIDList = activityTagList
        }
        chatbotMessageID?.let {
            body.chatbotMessageID = it
        }
        val positive = getString(R.string.Bounty_release_Freeze_button1_150)
        val text = getString(R.string.Bounty_release_Freeze_Text5_150)
        val negative = getString(R.string.GAIComment_CommentRootView_cancel_150)
        val title = getString(R.string.Bounty_release_Freeze_title_150)
        // Confirming dismisses the prompt, sends the request and shows a loading dialog only while
        // the activity is alive. It then logs a click whose key joins days and coins, e.g.
        // "3-500". Cancelling only dismisses the prompt.
        dialogTxtActionHor(title, text, positive, negative, false, {
            it.safeDismiss(true)
            viewModel.publishReward(body)
            activity?.let { act ->
                if (!act.isFinishing && !act.isDestroyed) {
                    DialogUtil.showLoadingDialog(act)
                }
            }
            val pageId = PageIds.PAGER_ID_REWARD_SETTING
            val pageKey = "" + days + "-" + conis
            val pageParams = mutableMapOf<String, String>()
            StatisticsUtil.clickEvent(pageId, pageKey, pageParams)
        }, {
            it.safeDismiss(true)
        }).showSafe(childFragmentManager, null)
    }

    /**
     * Before the config arrives, a tap only logs; the explanation dialog needs the loaded dueDesc.
     */
    fun onDayPromptClick(view:View) {
        if (config == null) {
            Logger.d(TAG,"config is null")
        }
        config?.let {
            val dialog = TerminalDayDialog()
            dialog.dueDesc = config?.dueDesc
            dialog.show(childFragmentManager, "")
        }
    }

    /**
     * Same rule as the deadline prompt, using coinDesc.
     */
    fun onChargePromptClick(view:View) {
        if (config == null) {
            Logger.d(TAG,"config is null")
        }
        config?.let {
            val dialog = CoinDescribeDialog()
            dialog.coinDesc = config?.coinDesc
            dialog.show(childFragmentManager, "")
        }
    }

    fun onCloseClick(view:View) {
        safeDismiss(true)
    }

    /**
     * The loading view covers the content until handleState swaps it for content or a retry
     * screen.
     */
    private fun requestData() {
        viewModel.getRewardPublishConfig()
        binding.stateLayout.showLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.d(TAG,"onDestroyView()")
        // Clears the top-up flag so a recreated view starts without it.
        isReqeustCharge = false
    }

    /**
     * Opens the wallet top-up sheet with coin_number 0, since no shortfall is known here.
     */
    fun onTotalCoinsClick(view: View) {
        Logger.d(TAG,"onTotalCoinsClick()")
        (
            GAIRouter.build("/gai/wallet/half").putExtra(
                "coin_number",
                0
            )
                .putExtra("is_charge", true)
            ).start()
    }

    override fun getStatisticPageId(): Int = PageIds.PAGER_ID_REWARD_SETTING

    companion object {
        private const val TAG = "RewardPublishDialog"
        /**
         * 24 × 60 × 60 × 1000, one day in milliseconds.
         */
        private  const val  ONE_DAY_DURATION = 86400000
    }
}
