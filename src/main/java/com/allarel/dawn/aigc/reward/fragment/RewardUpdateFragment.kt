/*
 * Shows a form for editing an existing reward post and sends the edited fields back to the server.
 * The EditBean passed in the arguments fills the description, genre label, tag list and default
 * coin choice. A config request on RewardCommonViewModel drives the loading, content and error
 * states and fills the due-day and coin grids. The publish button gathers the description, days,
 * coin amount and tags into a PublishUpdateBody and sends it after a confirm dialog; the result
 * flow then shows a toast and, on success, closes the activity. The member balance is fetched once
 * when the form opens and then observed for as long as the fragment's lifecycle runs.
 */
package com.allarel.dawn.aigc.reward.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.didi.drouter.api.GAIRequest
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.aichat.bean.Block
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagBean
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.commonbusiness.member.state.AccountAmountState
import com.allarel.dawn.aigc.commonbusiness.reward.RewardCommonViewModel
import com.allarel.dawn.aigc.commonbusiness.reward.request.PublishUpdateBody
import com.allarel.dawn.aigc.commonbusiness.reward.state.PublishConfigState
import com.allarel.dawn.aigc.commonbusiness.reward.state.PublishUpdateState
import com.allarel.dawn.aigc.reward.Coin
import com.allarel.dawn.aigc.reward.Due
import com.allarel.dawn.aigc.reward.EditBean
import com.allarel.dawn.aigc.reward.PublishDialogData
import com.allarel.dawn.aigc.reward.RewardPublishConfigBean
import com.allarel.dawn.aigc.reward.adapter.PublishChargeAdapter
import com.allarel.dawn.aigc.reward.adapter.PublishDayAdapter
import com.allarel.dawn.aigc.reward.databinding.RewardPublishUpdateDialogBinding
import com.allarel.dawn.aigc.reward.decoration.PublishChargeDecoration
import com.allarel.dawn.aigc.reward.dialog.CoinDescribeDialog
import com.allarel.dawn.aigc.reward.dialog.TerminalDayDialog
import com.allarel.dawn.aigc.reward.manager.RewardPublishManager
import kotlinx.coroutines.launch

class RewardUpdateFragment : BaseFragment() {

    // 常量
    companion object {

        private const val TAG: String = "RewardPublishDialog"

        /**
         * The EditBean is stored under "edit_bean_key", the same key init reads back, so both
         * strings must change together.
         */
        fun newInstance(editBean: EditBean): RewardUpdateFragment {
            val fragment = RewardUpdateFragment()
            fragment.arguments = bundleOf("edit_bean_key" to editBean)
            return fragment
        }

    }

    // Fragment View Binding
    private lateinit var binding: RewardPublishUpdateDialogBinding

    /**
     * Assigned in init before the config flow is collected, so handleData always finds both
     * adapters set.
     */
    private lateinit var dayAdapter: PublishDayAdapter
    private lateinit var chareAdapter: PublishChargeAdapter

    private var isBackground: Boolean = false
    private var isReqeustCharge: Boolean = false

    /**
     * Fetched from ViewModelPool on first access, which happens inside init.
     */
    private val viewModel: RewardCommonViewModel by lazy { ViewModelPool.getViewModel(RewardCommonViewModel::class.java) }

    private var currDue: Due? = null
    private var currCoin: Coin? = null
    private var config: RewardPublishConfigBean? = null

    private var editBean: EditBean? = null
    private var tagBean: TagBean = TagBean()
    /**
     * days starts at 0 and changes only when a day cell is tapped, so an untouched day grid sends
     * 0.
     */
    private var publishData: PublishDialogData = PublishDialogData(0, 0)

    /**
     * On success the balance is read from MemberModelManager rather than from the state; an error
     * leaves the previous text on screen.
     */
    private fun handleAmountState(state: AccountAmountState) {
        when (state) {
            is AccountAmountState.Success -> {
                Logger.d(TAG, "handleAmountState() success")
                binding.tvRewardAmount.text = MemberModelManager.getBalanceAmount().toString()
            }

            is AccountAmountState.Error -> {
            }
        }
    }

    /**
     * Pre-selects the coin whose title equals the bean's rewardAmt, resets the "customize" entry's
     * title to 0 and marks every coin as isEdit. If nothing matched, the customize entry takes
     * rewardAmt and is selected. Example: options 10, 20, 50 and customize with rewardAmt 30 give
     * no match, so customize shows 30 selected; rewardAmt 20 selects 20 and customize shows 0.
     */
    private fun handleData(config: RewardPublishConfigBean) {
        Logger.d(TAG, "handleData()")
        this.config = config
        // 设置默认的选项
        editBean?.let { edBean ->
            var hasSelect = false
            config.coin?.forEach { bean ->
                if (edBean.rewardAmt == bean.title) {
                    bean.isSelected = true
                    hasSelect = true
                }
                if ("customize" == bean.detail) {
                    bean.title = 0
                }
                bean.isEdit = true
            }
            if (!hasSelect) {
                config.coin?.forEach { bean ->
                    if ("customize" == bean.detail) {
                        bean.title = edBean.rewardAmt
                        bean.isSelected = true
                    }
                }
            }

        }
        // The due list goes to the adapter unchanged; no day is pre-selected from the bean.
        config.due?.let {
            dayAdapter.setData(it)
        }

        config.coin?.let {
            chareAdapter.setData(it)
        }
        // A missing description detail shows empty text.
        binding.tvDescribe.text = config.rewardDesc?.detail?.trimStart(*charArrayOf())?.trimEnd(*charArrayOf()) ?: ""
    }

    /**
     * The loading dialog is closed first for both outcomes. On failure with HTTP 200 and a
     * positive errorCode, only the server's errorMsg is shown, and nothing at all if it is null.
     * Other failures show the generic failure text. A null error shows no toast.
     */
    private fun handlePublishState(state: PublishUpdateState) {
        DialogUtil.closeLoading()
        when (state) {
            is PublishUpdateState.PublishUpdateSuccess -> {
                Logger.d(TAG, "handlePublishState() success")
                val msg = getString(R.string.Bounty_Answerfeedback_Success_150)
                showToast(msg)
                activity?.finish()
                // The listener is called after finish() has been requested, with true meaning
                // success.
                RewardPublishManager.updateListener?.invoke(true)
            }

            is PublishUpdateState.PublishUpdateFailed -> {
                Logger.d(TAG, "handlePublishState() error = ${state.error}")
                var msg = getString(R.string.Bounty_Answerfeedback_Fail_150)
                state.error?.let { response ->
                    if (response.httpCode == 200 && (response.errorCode ?: 0) > 0) {
                        response.errorMsg?.let {
                            showToast(it)
                        }
                        return
                    }
                    showToast(msg)
                }
            }
        }
    }

    /**
     * A success state with a null config shows the content with empty grids; failure shows a
     * network error view whose retry calls requestData again.
     */
    private fun handleState(state: PublishConfigState) {
        Logger.d(TAG, "handleState()")
        when (state) {
            is PublishConfigState.PublishConfigSuccess -> {
                binding.stateLayout.showContent()
                state.config?.let { config -> handleData(config) }
            }

            is PublishConfigState.PublishConfigFailed -> {
                binding.stateLayout.showNetError {
                    requestData()
                }
            }
        }
    }

    /**
     * editBean is read first because the text, tags, genre, listeners and page params all depend
     * on it.
     */
    private fun init() {
        editBean = arguments?.getParcelable("edit_bean_key")

        binding.dayRecyclerview.addItemDecoration(PublishChargeDecoration())
        // Both grids use three columns with the same decoration.
        binding.dayRecyclerview.layoutManager = GridLayoutManager(context, 3)
        dayAdapter = PublishDayAdapter()
        binding.dayRecyclerview.adapter = dayAdapter
        binding.chargeRecyclerview.addItemDecoration(PublishChargeDecoration())
        binding.chargeRecyclerview.layoutManager = GridLayoutManager(context, 3)
        chareAdapter = PublishChargeAdapter()
        binding.chargeRecyclerview.adapter = chareAdapter

        binding.imgDayPrompt.doubleClick { onDayPromptClick(it) }
        binding.imgChargePrompt.doubleClick { onChargePromptClick(it) }
        binding.tvPublish.doubleClick { onPublishClick(it) }
        binding.imgClose.doubleClick { onCloseClick(it) }
        binding.vMask.doubleClick { onMaskClick(it) }
        // Tapping the scroll area or the title moves focus to scrollView, away from the text
        // field.
        binding.scrollView.doubleClick { binding.scrollView.requestFocus() }
        binding.topTitle.doubleClick { binding.scrollView.requestFocus() }
        binding.editContent.clearFocus()
        editBean?.let {
            // Descriptions over 1500 characters are cut to the first 1500; for example, 1600
            // characters show 1500 with a count of 1500.
            if (it.description.orEmpty().length > 1500) {
                try {
                    val bean = it.description.orEmpty().substring(0, 1500)
                    binding.editContent.setText(bean)
                    binding.tvCount.text = bean.length.toString()
                } catch (e: Exception) {
                }
            } else {
                binding.editContent.setText(it.description ?: "")
                binding.tvCount.text = "${it.description?.length ?: 0}"
            }
            // 已回答时不可编辑
            if (it.isAnswered == true) {
                binding.editContent.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_666666))
                binding.tvCount.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_666666))
                binding.editContent.keyListener = null
                binding.editContent.movementMethod = ScrollingMovementMethod.getInstance()
            }
        }

        // A copy with the new days replaces publishData, so the object read by onPublishClick is
        // swapped rather than mutated.
        dayAdapter.outListener = { data, pos ->
            currDue = data
            val old = publishData.copy()
            old.days = data.title
            publishData = old
            binding.scrollView.requestFocus()
        }

        // The chosen coin is written straight into editBean.rewardAmt, which onPublishClick reads;
        // with no editBean the choice is lost.
        chareAdapter.outListener = { data, pos ->
            editBean?.rewardAmt = data.title
            binding.scrollView.requestFocus()
        }
        initEditText()
        initTags()
        requestData()
        // 初始化类型
        editBean?.genreType?.let { initGenreType(it.toInt()) }
        // 添加订阅
        lifecycleScope.launch {
            viewModel.rewardConfigFlow.collect { handleState(it) }
        }
        lifecycleScope.launch {
            viewModel.rewardPublishUpdateFlow.collect { handlePublishState(it) }
        }
        // 更新金币
        binding.totalCoins.setEnabled(false)
        // The total-coins view stays disabled until updateAmountAwait returns, then shows the
        // balance and is enabled.
        lifecycleScope.launch {
            //获取金币
            MemberModelManager.updateAmountAwait()
            binding.tvRewardAmount.text = MemberModelManager.getBalanceAmount().toString()
            binding.totalCoins.setEnabled(true)
        }
        lifecycleScope.launch {
            // 持续观察全局会员余额
            MemberModelManager.viewModel.amountFlow.collect { handleAmountState(it) }
        }
        // Gets an empty reward_id when no bean or id is present.
        pageParams["reward_id"] = editBean?.rewardId?.toString() ?: ""
    }

    /**
     * The counter is updated on every text change, including the setText calls made in init.
     */
    private fun initEditText() {
        binding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val content = s ?: return

                binding.tvCount.text = content.length.toString()
            }

        })
    }

    /**
     * Only 2 and 3 have their own labels; any other value gets the words label.
     */
    private fun initGenreType(type: Int) {
        when (type) {
            2 -> {
                binding.tvGenere.text = getString(R.string.Bounty_Filter_Photos_210)
            }

            3 -> {
                binding.tvGenere.text = getString(R.string.Bounty_Filter_Vedio_210)
            }

            else -> {
                binding.tvGenere.text = getString(R.string.Bounty_Filter_Words_210)
            }
        }
    }

    /**
     * Builds one itemType 4 group allowing up to 8 choices at once. It holds the bean's activity
     * and custom tags as preselected itemType 3 entries, plus an itemType 1 input item with
     * placeholder text. The group is kept in tagBean so onPublishClick reads the user's edits from
     * the same object. It returns without building anything when there is no context.
     */
    private fun initTags() {
        if (context == null) return
        binding.tagLayout.cusTxtSize = 14f
        val tags = ArrayList<TagBean>()
        editBean?.activityTagList?.forEach {
            val itemBean = TagBean()
            itemBean.itemType = 3
            itemBean.content = it.name ?: ""
            itemBean.select = true
            tags.add(itemBean)
        }

        editBean?.customTagList?.forEach {
            val itemBean = TagBean()
            itemBean.itemType = 3
            itemBean.content = it ?: ""
            itemBean.select = true
            tags.add(itemBean)
        }
        val inputItem = TagBean()
        inputItem.itemType = 1
        inputItem.content = getString(R.string.Bounty_Editquestion_Personalized_210)
        val type = TagBean()
        val items = ArrayList<TagBean>()
        type.max = 8
        type.itemType = 4
        type.multiChoose = true
        type.content = ""
        type.inputItem = inputItem
        type.items = tags
        tagBean = type
        items.add(type)
        binding.tagLayout.setItems(Block(items = items))
    }

    /**
     * True when any activity tag's name equals content; a null name is compared as an empty
     * string.
     */
    private fun isActivityTag(content: String): Boolean {
        var isTag = false
        editBean?.activityTagList?.forEach {
            val name = it.name ?: ""
            if (name == content) {
                isTag = true
            }
        }
        return isTag
    }

    // region 点击事件
    /**
     * 金币说明
     */
    fun onChargePromptClick(view: View?) {
        // A missing config is only logged and no dialog opens.
        if (this.config == null) {
            Logger.d(TAG, "config is null")
        }
        config?.let { conf ->
            val dialog = CoinDescribeDialog()
            dialog.coinDesc = conf.coinDesc
            // Shown with an empty tag in the child fragment manager, so the dialog's lifetime
            // follows this fragment's.
            dialog.show(childFragmentManager, "")
        }
        view?.requestFocus()
    }

    /**
     * 关闭
     */
    fun onCloseClick(view: View) {
        activity?.finish()
    }

    /**
     * 截止天数说明
     */
    fun onDayPromptClick(view: View) {
        // Same null handling as the coin prompt; the dialog shows dueDesc.
        if (this.config == null) {
            Logger.d(TAG, "config is null")
        }
        config?.let { conf ->
            val dialog = TerminalDayDialog()
            dialog.dueDesc = conf.dueDesc
            dialog.show(childFragmentManager, "")
        }
        view.requestFocus()
    }

    /**
     * 点击蒙层
     */
    fun onMaskClick(view: View) {
        // The toast is wrapped in try because getString and showToast need an attached fragment;
        // failures are only logged.
        Logger.d(TAG, "onMaskClick()")
        try {
            val string = getString(R.string.Bounty_Reward_money_Text3_150)
            showToast(string)
            binding.scrollView.requestFocus()
        } catch (e: Exception) {
            Logger.e(TAG, e.message ?: "")
        }
    }

    /**
     * 发布修改
     */
    fun onPublishClick(view: View?) {
        Logger.d(TAG, "onPublishClick()")
        val describe = binding.editContent.text.toString()
        // Only an empty description is rejected; whitespace-only text passes.
        if (describe.isEmpty()) {
            val string = getString(R.string.Bounty_Editquestion_Describe_150)
            showToast(string)
            return
        }
        val dayCount = if (publishData.days > 0) publishData.days else 0

        // The original amount from the bean, or the last coin tapped.
        val coinCount: Int = editBean?.rewardAmt ?: 0

        val rewardId = editBean?.rewardId ?: 0L

        val customTagNames = ArrayList<String>()
        val activationNames = ArrayList<Long>()
        // Selected itemType 3 tags whose text matches an activity tag name send that tag's id,
        // with a null id sent as 0. Other selected tags send their text as custom names, and typed
        // text on an itemType 1 item is also sent as a custom name. Example: selected "A"
        // (activity id 7), selected "B" and typed "C" give ids [7] and names [B, C]. Every
        // activity tag sharing a name adds its own id.
        tagBean.items?.forEach {

            if (it.itemType == 3) {
                // 判断完全自定义
                if (it.select) {
                    val content = it.content
                    if (!content.isNullOrEmpty()) {
                        if (isActivityTag(content)) {
                            editBean?.activityTagList?.forEach { bean ->
                                val contentActivate = it.content ?: ""
                                val activateName = bean.name ?: ""
                                if (contentActivate == activateName) {
                                    activationNames.add(bean.id ?: 0)
                                }
                            }
                        } else {
                            customTagNames.add(it.content ?: "")
                        }
                    }
                }
            } else if (it.itemType == 1) {
                //判断输入自定义
                if (it.inputingContent.isNullOrEmpty().not()) {
                    customTagNames.add(it.inputingContent ?: "")
                }
            }
        }
        // The second field is sent as null, and genreType is passed through from the bean.
        val body = PublishUpdateBody(
            rewardId,
            null,
            describe,
            dayCount,
            coinCount,
            editBean?.genreType
        )
        // Empty lists are not assigned, so those fields keep whatever PublishUpdateBody sets by
        // default.
        if (customTagNames.isNotEmpty()) {
            body.customTagList = customTagNames
        }
        if (activationNames.isNotEmpty()) {
            body.activityTagIDList = activationNames.toLongArray()
        }
        val title = getString(R.string.Bounty_release_Freeze_title_150)
        // The confirm text differs for answered and unanswered posts.
        val contentText = if (editBean?.isAnswered == true) {
            getString(R.string.Bounty_Problem_Describe_Text2_150)
        } else {
            getString(R.string.Bounty_Problem_Describe_Text1_150)
        }
        val negative = getString(R.string.GAIComment_CommentRootView_cancel_150)
        val affirm = getString(R.string.Bounty_release_Freeze_button1_150)
        // Confirming dismisses the dialog, sends the update and shows loading only if the activity
        // is still alive. It then logs a click whose value joins days and coins, for example
        // "3-50". Cancel only dismisses.
        val dialog = dialogTxtActionHor(title, contentText, affirm, negative,
            onPositiveClick = {
                safeDismiss(it, true)
                viewModel.publishUpdateReward(body)
                val context = activity
                if (context != null && context.isFinishing.not() && context.isDestroyed.not()) {
                    DialogUtil.showLoadingDialog(context)
                }
                var value = "${dayCount}-${coinCount}"
                val params = mutableMapOf("reward_id" to rewardId.toString())
                StatisticsUtil.clickEvent(PageIds.PAGER_ID_REWARD_EDIT, value, params)
            }, onNegativeClick = {
                safeDismiss(it, true)
            })
        dialog.showSafe(childFragmentManager, null)
    }

    // 点击金币余额
    private fun onTotalCoinsClick(view: View) {
        // Opens the wallet route with coin_number 0 and is_charge true.
        Logger.d(TAG, "onTotalCoinsClick()")
        GAIRouter
            .build("/gai/wallet/half")
            .putExtra("coin_number", 0)
            .putExtra("is_charge", true)
            .start()
    }

    // 征求数据
    private fun requestData() {
        // The request is fired before loading is shown, and the net-error retry reuses this path.
        viewModel.getRewardPublishConfig()
        binding.stateLayout.showLoading()
    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGER_ID_REWARD_EDIT
    }

    // endregion

    // region 重写方法

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned here, because onViewCreated calls init, which uses it right
        // away.
        binding = RewardPublishUpdateDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the flag when the view is torn down.
        isReqeustCharge = false
    }

    override fun onPause() {
        super.onPause()
        // Set true while paused and cleared in onResume.
        isBackground = true
    }

    override fun onResume() {
        super.onResume()
        isBackground = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets are applied to the root before init wires up the views.
        binding.root.applyWindowInsets()
        init()
    }

    // endregion
}
