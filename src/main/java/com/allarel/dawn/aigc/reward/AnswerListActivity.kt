/*
 * Shows one reward question and its answers: a header with the publisher, coin amount and
 * countdown, above a two-tab answer list, plus a menu for inviting, reporting, editing and
 * deleting. The header is fetched again on every resume through AnswerListModel, and its LiveData
 * result fills the fields that the click handlers later read. Writing an answer goes through the
 * AI editor, and its result arrives on the model's write flow. Deletion results come back on a
 * separate LiveData. The observers must be registered in onCreate before onResume makes the first
 * request, so that no result is missed.
 */
package com.allarel.dawn.aigc.reward

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.dialog.getProblemAnswerMoreDialog
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.NO_OP_HANDLER
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.setNvaStyle
import com.allarel.dawn.aigc.base.utils.setStatusBarStyle
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditManager
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.reward.adapter.TabFragmentAdapter
import com.allarel.dawn.aigc.reward.databinding.ActivityAnswerListBinding
import com.allarel.dawn.aigc.reward.dialog.CoinDescribeDialog
import com.allarel.dawn.aigc.reward.http.state.AnswerHeaderState
import com.allarel.dawn.aigc.reward.http.state.DeRewardState
import com.allarel.dawn.aigc.reward.http.state.WriteAnswerState
import com.allarel.dawn.aigc.reward.manager.RewardPublishManager
import com.allarel.dawn.aigc.reward.viewmodel.AnswerListModel
import com.allarel.dawn.aigc.serviceapi.share.OnReportClick
import com.allarel.dawn.aigc.share.ReportParam
import com.allarel.dawn.aigc.share.ShareBean
import com.allarel.dawn.aigc.share.ShareListBean
import com.allarel.dawn.aigc.share.spi.bean.GenerateLinkUrlRequest
import com.allarel.dawn.aigc.share.spi.bean.QuestionShareDto
import com.allarel.dawn.aigc.share.spi.bean.ShareTargetType
import com.allarel.dawn.aigc.share.spi.view.RewardShareDialog
import com.google.android.material.appbar.AppBarLayout
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Holds the last loaded header in plain fields. Until the first successful header load these
 * fields keep their defaults: zero timestamps, an empty owner id and myOfferID 0. The click
 * handlers check for those defaults before acting.
 */
class AnswerListActivity : BaseActivity() {


    /**
     * The model comes from ViewModelPool rather than the standard provider, and it is resolved
     * lazily on first use in onCreate.
     */
    private val viewModel: AnswerListModel by lazy {
        ViewModelPool.getViewModel(AnswerListModel::class.java)
    }

    /**
     * Copied from the header's state on each successful load; the value 3 is the one treated as
     * ended, in both the countdown and the edit and delete handlers.
     */
    var rewardState = 0

    /**
     * Header audit state; in the menu, 2 adds only a delete entry for the owner, and 3 adds both
     * delete and edit.
     */
    private var auditStateHeader = 0

    /**
     * Read from the "id" extra; 0 means the extra is absent, and onCreate then finishes the
     * activity.
     */
    var rewardId: Long = 0

    /**
     * Read from the "entranceOfferID" extra and passed unchanged to the tab adapter.
     */
    var entranceOffId: Long = 0

    /**
     * Read from the "orderMode" extra; a null value is replaced with "0" when the tab adapter is
     * built.
     */
    var orderMode: String? = ""

    private var rewardAmt = 0

    private var description: String = ""

    /**
     * Nonzero once the current user has already answered; writeAnswer then opens that answer
     * instead of the editor.
     */
    private var myOfferID: Long = 0

    /**
     * 发布者userNameId
     */
    private var rewardUserNameId = ""

    /**
     * True when the header's offerCount is neither null nor 0; it is passed to the edit screen
     * through EditBean.
     */
    var isAnswered: Boolean = false
    /**
     * Both timestamps stay 0 until a header arrives, and writeAnswer uses that to ignore clicks
     * made before loading.
     */
    private var dueTimestamp: Long = 0L
    private var currentTimestamp: Long = 0L

    /**
     * Assigned only on a successful header load; the title-bar listener checks isInitialized
     * before reading it.
     */
    private lateinit var answerHeaderBean: AnswerHeaderBean

    private lateinit var binding: ActivityAnswerListBinding


    override fun getStatisticPageId(): Int {
        return PageIds.ANSWER_LIST
    }

    /**
     * Copies the base page parameters into an ordered map and then adds reward_id, so the reward
     * id overrides any base entry with the same key.
     */
    override fun getCustomPageParam(): MutableMap<String, String>? {
        val hashMap = LinkedHashMap<String, String>()
        super.getCustomPageParam()?.let { hashMap.putAll(it) }
        hashMap["reward_id"] = "" + rewardId
        return hashMap
    }

    /**
     * Reads the extras and registers the two LiveData observers and the write-flow collector
     * before initView, so results from requests made in onResume have a receiver.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.darkMode(this, false)
        StatusBarUtil.immersive(this)
        setStatusBarStyle(window, true)
        setNvaStyle(window, false)
        binding = ActivityAnswerListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        orderMode = intent.getStringExtra("orderMode")
        entranceOffId = intent.getLongExtra("entranceOfferID", 0)
        rewardId = intent.getLongExtra("id", 0L)
        // Here finish only schedules the close; the observers and views below are still set up in
        // the same call.
        if (rewardId == 0L) {
            finish()
        }
        viewModel.headerliveData.observe(this) {
            handleUIState(it)
        }

        viewModel.deliveData.observe(this) {
            deUIState(it)
        }

        // The collector runs for as long as the activity's lifecycle scope is active, so write
        // results are handled even while the activity is not resumed.
        lifecycleScope.launch {
            viewModel.writeFlow.collect {
                writeHandleUIState(it)
            }
        }
        initView()
    }

    /**
     * Reloads the header on every return to the screen, so edits made elsewhere (for example
     * through RewardPublishManager) show up here.
     */
    override fun onResume() {
        super.onResume()
        binding.stateRoot.showLoading()
        viewModel.rewardHeader(rewardId)
    }

    /**
     * Handles the delete request started in deleteRole. The black tip loading shown there is
     * closed first; success closes the screen and failure shows the result's text.
     */
    private fun deUIState(it: DeRewardState) {
        closeLoading()
        when (it) {
            is DeRewardState.DeSuccess -> {
                finish()
            }

            is DeRewardState.DeFailed -> {
                showToast(it.result?.toString())
            }
        }
    }

    /**
     * A success fills all header views and stores the values that later clicks depend on. A
     * failure shows a retry view when the error is a network or server error, and the retry
     * repeats the same request.
     */
    private fun handleUIState(it: AnswerHeaderState) {
        when (it) {
            is AnswerHeaderState.RecordSuccess -> {
                binding.stateRoot.showContent()
                binding.linWriteHeader.visibility = View.VISIBLE
                binding.ivMore.visibility = View.VISIBLE
                answerHeaderBean = it.data
                auditStateHeader = it.data.auditState ?: 0
                rewardState = it.data.state
                myOfferID = answerHeaderBean.myOfferID
                // A header without a publisher closes the screen before any publisher-dependent
                // view or field below is touched.
                if (answerHeaderBean.rewardUser == null) {
                    finish()
                    return
                }

                rewardUserNameId = answerHeaderBean.rewardUser.id.toString()
                description = answerHeaderBean.description

                // For example, offerCount null or 0 gives false, and 5 gives true.
                isAnswered = (answerHeaderBean.offerCount ?: 0) != 0

                // Must run after rewardUserNameId and myOfferID are set above, because it reads
                // both.
                writeAnswerUI()
                // This listener is set again on every header load, and each time it captures the
                // newest header bean.
                binding.headContainer.linHeaderWriteAnAnswer.setOnClickListener {
                    writeAnswer(answerHeaderBean)
                }

                //跳转悬赏主人页
                binding.headContainer.imHeaderPic.setOnClickListener {
                    val tempMap = mutableMapOf<String, String>()
                    tempMap["reward_id"] = "" + this.rewardId
                    StatisticsUtil.clickEvent(this, "查看悬赏主", tempMap)
                    GAIRouter.build("/gai/personal/personal_activity")
                        .putExtra(
                            "user_info_key", UserInfo(
                                id = answerHeaderBean.rewardUser.id.toString(),
                            )
                        )
                        .start()
                }

                binding.tvNavigationTotalCount.text = getString(
                    R.string.Bounty_Problem_All_Answer_150,
                    "" + it.data.offerCount
                )

                binding.headContainer.ivExplain.setOnClickListener {
                    val dialog = CoinDescribeDialog()
                    dialog.coinDesc = answerHeaderBean.coinDesc
                    dialog.show(supportFragmentManager, "")
                }


                dueTimestamp = answerHeaderBean.dueTimestamp
                currentTimestamp = answerHeaderBean.currentTimestamp

                // State 3 always shows the ended text, whatever the timestamps say.
                if (answerHeaderBean.state == 3) {
                    binding.headContainer.tvFinishTime.visibility = View.VISIBLE
                    binding.headContainer.linTrueExistenceTime.visibility = View.GONE
                    binding.headContainer.tvFinishTime.text =
                        getString(R.string.Bounty_Problem_Ended_150)
                } else {
                    // The bold digit font is applied inside try blocks, so a failure to load it
                    // only prints a stack trace and the default typeface stays.
                    binding.headContainer.tvShowDay?.run {
                        try {
                            this.setTypeface(getDxmDigitBoldFont());
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace();
                        }
                    }
                    binding.headContainer.tvShowDay1?.run {
                        try {
                            this.setTypeface(getDxmDigitBoldFont());
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace();
                        }
                    }
                    // Both times come from the server response, so the countdown does not depend
                    // on the device clock. It is computed once per load and does not tick.
                    if (answerHeaderBean.dueTimestamp > answerHeaderBean.currentTimestamp) {
                        binding.headContainer.tvFinishTime.visibility = View.GONE
                        binding.headContainer.linTrueExistenceTime.visibility = View.VISIBLE
                        // 将毫秒间隔转换成天、小时、分钟等
                        val timeDiffInMillis =
                            answerHeaderBean.dueTimestamp - answerHeaderBean.currentTimestamp
                        // Shows the two largest nonzero units, down to one unit below an hour. For
                        // example, 90,061,000 ms gives 1 day and 1 hour. 3,725,000 ms gives 1 hour
                        // and 2 minutes. Anything under a minute shows seconds only.
                        val days = TimeUnit.MILLISECONDS.toDays(timeDiffInMillis)
                        val hours =
                            TimeUnit.MILLISECONDS.toHours(timeDiffInMillis) % 24 // 剩余的小时数
                        val minutes =
                            TimeUnit.MILLISECONDS.toMinutes(timeDiffInMillis) % 60
                        val seconds =
                            TimeUnit.MILLISECONDS.toSeconds(timeDiffInMillis) % 60
                        binding.headContainer.tvShowDay1.visibility = View.VISIBLE
                        binding.headContainer.tvDay1.visibility = View.VISIBLE
                        // The second number pair is hidden in the minutes-only and seconds-only
                        // branches, so it is made visible again first in case an earlier load hid
                        // it.
                        if (days > 0) {
                            binding.headContainer.tvShowDay.text = days.toString()
                            binding.headContainer.tvDay.text =
                                getString(R.string.Bounty_Problem_Day_150)
                            binding.headContainer.tvShowDay1.text = hours.toString()
                            binding.headContainer.tvDay1.text =
                                getString(R.string.Bounty_Problem_Hour_150)
                        } else if (hours > 0) {
                            binding.headContainer.tvShowDay.text = hours.toString()
                            binding.headContainer.tvDay.text =
                                getString(R.string.Bounty_Problem_Hour_150)
                            binding.headContainer.tvShowDay1.text = minutes.toString()
                            binding.headContainer.tvDay1.text =
                                getString(R.string.Bounty_Problem_Min_150)
                        } else if (minutes > 0) {
                            binding.headContainer.tvShowDay.text = minutes.toString()
                            binding.headContainer.tvDay.text =
                                getString(R.string.Bounty_Problem_Min_150)
                            binding.headContainer.tvShowDay1.visibility = View.GONE
                            binding.headContainer.tvDay1.visibility = View.GONE
                        } else {
                            binding.headContainer.tvShowDay.text = seconds.toString()
                            binding.headContainer.tvDay.text =
                                getString(R.string.Bounty_Problem_Sen_150)
                            binding.headContainer.tvShowDay1.visibility = View.GONE
                            binding.headContainer.tvDay1.visibility = View.GONE
                        }
                    } else {
                        binding.headContainer.tvFinishTime.visibility = View.VISIBLE
                        binding.headContainer.linTrueExistenceTime.visibility = View.GONE
                        binding.headContainer.tvFinishTime.text =
                            getString(R.string.Bounty_Problem_Ended_150)
                    }
                }
                // Concatenating with an empty string turns a null URL into the text "null". The
                // placeholder and error drawable cover a failed load.
                Glide.with(this).load("" + it.data.rewardUser.imgUrl)
                    .placeholder(R.drawable.ic_default_head)
                    .error(R.drawable.ic_default_head)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.headContainer.imHeaderPic)

                binding.headContainer.tvAnswerHeaderName.text = it.data.rewardUser.nickname

                Glide.with(binding.headContainer.ivHeaderCoin)
                    .load(PublishConfigManager.bountyIconUrl)
                    .placeholder(R.drawable.coin_icon)
                    .error(R.drawable.coin_icon)
                    .into(binding.headContainer.ivHeaderCoin)

                binding.headContainer.tvOptimalHeaderCoin?.run {
                    try {
                        this.setTypeface(getDxmDigitBoldFont());
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace();
                    }
                }

                binding.headContainer.tvOptimalHeaderCoin.text =
                    "" + it.data.rewardAmt

                rewardAmt = it.data.rewardAmt

                // A new adapter is created on every successful load, and since onResume reloads,
                // that happens on every resume. The tabs are keyed by orderMode, the entrance
                // offer and the reward id.
                val tabFragmentAdapter =
                    TabFragmentAdapter(this, orderMode ?: "0", entranceOffId, rewardId)
                binding.viewpager.adapter = tabFragmentAdapter

            }

            is AnswerHeaderState.RecordFailed -> {
                binding.linWriteHeader.visibility = View.VISIBLE
                binding.ivMore.visibility = View.VISIBLE
                // Network and server errors get the same retry view, pinned to the top with a 122
                // dp offset. The retry lambda shows loading and repeats the header request.
                if (it.result.isNetworkError()) {
                    binding.stateRoot.showNetError(
                        false,
                        0,
                        Gravity.TOP,
                        ScreenUtil.dpToPx(this, 122f)
                    ) {
                        binding.stateRoot.showLoading()
                        viewModel.rewardHeader(rewardId)
                    }
                }
                if (it.result.isServerError()) {
                    binding.stateRoot.showNetError(
                        false,
                        0,
                        Gravity.TOP,
                        ScreenUtil.dpToPx(this, 122f)
                    ) {
                        binding.stateRoot.showLoading()
                        viewModel.rewardHeader(rewardId)
                    }
                }
            }
        }
    }


    /**
     * Sets the listeners that do not depend on header data. These include the title-bar write
     * button, the collapsing toolbar toggle, the two tab switches and the more menu.
     */
    private fun initView() {
        binding.back.setOnClickListener {
            finish()
        }
        //标题栏写回答
        binding.linWriteHeader.setOnClickListener {
            if (!::answerHeaderBean.isInitialized) {
                return@setOnClickListener
            }
            writeAnswer(answerHeaderBean)
        }
        // The title-bar write button is shown only when the app bar is fully collapsed. For
        // example, with a scroll range of 300, only an offset of -300 shows it.
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
            val isCollapsed =
                abs(verticalOffset) == appBarLayout.totalScrollRange
            if (isCollapsed) {
                binding.linWriteHeader.visibility = View.VISIBLE
            } else {
                binding.linWriteHeader.visibility = View.GONE
                //列表展开
            }
        }
        // Swiping is disabled, so the pages change only through the two tab labels below, which
        // also swap the highlight colour.
        binding.viewpager.setUserInputEnabled(false)

        binding.tvDefault.setOnClickListener {
            binding.viewpager.setCurrentItem(0);
            binding.tvDefault.setTextColor(getColor(R.color.color_00D9D1));
            binding.tvNew.setTextColor(getColor(R.color.color_999999));
        }
        binding.tvNew.setOnClickListener {
            binding.viewpager.setCurrentItem(1);
            binding.tvNew.setTextColor(getColor(R.color.color_00D9D1));
            binding.tvDefault.setTextColor(getColor(R.color.color_999999));
        }

        // Builds the menu from whatever the last header load stored. For the owner, the delete and
        // edit entries depend on auditStateHeader; everyone else sees only the invite and report
        // entries.
        binding.ivMore.setOnClickListener {

            val send = ShareBean(
                11,
                getString(R.string.Bounty_Problem_NoSupport_Invite_150),
                R.drawable.icon_share_to
            )
            val report = ReportParam("REPORT", "35", "" + rewardId)
            val shareList = arrayListOf<ShareBean>()
            shareList.add(send)

            // When no user is signed in, the id is null and never equals the stored string, so the
            // menu is built as for a non-owner.
            val isOwnRole = AccountManager.userInfo?.id == rewardUserNameId
            if (isOwnRole) {
                when (auditStateHeader) {
                    2 -> {
                        // Inside the owner branch, isOwnRole != true is always false. That
                        // argument is passed the same way to every owner item.
                        var delete = ShareBean(
                            8,
                            getString(R.string.Bounty_Problem_Delete_150),
                            R.drawable.icon_share_delete,
                            isOwnRole != true,
                            ashesBgRes = R.drawable.icon_share_delete_gray
                        )
                        shareList.add(delete)
                    }

                    3 -> {
                        var delete = ShareBean(
                            8,
                            getString(R.string.Bounty_Problem_Delete_150),
                            R.drawable.icon_share_delete,
                            isOwnRole != true,
                            ashesBgRes = R.drawable.icon_share_delete_gray
                        )
                        shareList.add(delete)
                        var edit = ShareBean(
                            9,
                            getString(R.string.Bounty_Problem_Edit_150),
                            R.drawable.ic_share_edit,
                            isOwnRole != true,
                            ashesBgRes = R.drawable.ic_share_edit_gray
                        )
                        shareList.add(edit)
                    }

                    else -> {

                    }
                }
            }


            val reportItem = ShareBean(
                6,
                getString(R.string.Bounty_Problem_Report_150),
                R.drawable.icon_share_report
            )
            shareList.add(reportItem)

            // Creates a runtime implementation of OnReportClick whose calls all go to
            // NO_OP_HANDLER. The object below delegates to it, so it only needs to override
            // editRole, share and deleteRole.
            val onReportClick =
                Proxy.newProxyInstance(
                    OnReportClick::class.java.classLoader,
                    arrayOf<Class<*>>(OnReportClick::class.java),
                    NO_OP_HANDLER
                ) as OnReportClick

            val detailsMoreDialog = getProblemAnswerMoreDialog(
                ShareListBean(report, shareList),
                object : OnReportClick by onReportClick {

                    // Ownership is checked again here instead of relying on the menu contents. An
                    // ended reward (state 3) shows a toast instead of opening the editor.
                    override fun editRole() {
                        if (AccountManager.userInfo?.id != rewardUserNameId) {
                            return
                        }

                        val tempMap = mutableMapOf<String, String>()
                        tempMap["reward_id"] = "" + rewardId
                        StatisticsUtil.clickEvent(this@AnswerListActivity, "编辑悬赏", tempMap)

                        if (rewardState == 3) {
                            showToast(
                                getString(R.string.Bounty_Editquestion_Text2_150),
                            )
                            return
                        }
                        val editBean =
                            EditBean(
                                rewardId,
                                description = description,
                                dueTimestamp = dueTimestamp,
                                rewardAmt = rewardAmt,
                                isAnswered = isAnswered
                            )
                        // When editing finishes, the callback reloads the header so the page shows
                        // the edited values.
                        RewardPublishManager.startEdit(editBean) {
                            viewModel.rewardHeader(rewardId)
                        }
                    }

                    override fun share() {
                        val tempMap = mutableMapOf<String, String>()
                        tempMap["id"] = "" + rewardId
                        StatisticsUtil.clickEvent(this@AnswerListActivity, "邀请回答", tempMap)

                        // The share link targets the question type with this reward id as both
                        // item id and question id, with question type "1".
                        var request = GenerateLinkUrlRequest(tergetType = ShareTargetType.QUESTION.value, itemId = rewardId.toString()
                            , questionShareDto = QuestionShareDto(questionId = rewardId.toString(), type = "1"))
                        val shareDialog = RewardShareDialog(request)
                        shareDialog.setOnShareItemClickListener(object : RewardShareDialog.OnShareItemClickListener {
                            override fun copyLink() {
                                val tempMap = mutableMapOf<String, String>()
                                tempMap["reward_id"] = "" + rewardId
                                StatisticsUtil.clickEvent(this@AnswerListActivity, "复制链接", tempMap)
                            }

                            override fun shareSys() {
                                val tempMap = mutableMapOf<String, String>()
                                tempMap["reward_id"] = "" + rewardId
                                StatisticsUtil.clickEvent(this@AnswerListActivity, "分享", tempMap)
                            }
                        })
                        shareDialog.show(supportFragmentManager, "RewardShareDialog")
                    }

                    // Deletion requires ownership and a reward that has not ended. It then asks
                    // for confirmation, and only the positive button logs the event, shows loading
                    // and sends the request. The result comes back through deUIState.
                    override fun deleteRole() {
                        if (AccountManager.userInfo?.id != rewardUserNameId) {
                            return
                        }

                        if (rewardState == 3) {
                            showToast(
                                getString(R.string.Bounty_DeleteProblem_Text3_150)
                            )
                            return
                        }

                        val deleteReward = dialogTxtActionHor(
                            title = getString(R.string.Bounty_DeleteProblem_Whether_150),
                            desc = getString(R.string.Bounty_DeleteProblem_Text1_150),
                            positive = getString(R.string.Bounty_DeleteProblem_Sure_150),
                            negative = getString(R.string.GAIComment_CommentRootView_cancel_150),
                            onPositiveClick = {
                                it.safeDismiss(true)

                                val tempMap = mutableMapOf<String, String>()
                                tempMap["reward_id"] = "" + rewardId
                                StatisticsUtil.clickEvent(this@AnswerListActivity, "删除悬赏", tempMap)

                                showBlackTipLoading()
                                viewModel.deleteReward(rewardId.toString())
                            },
                            onNegativeClick = {
                                it.safeDismiss(true)
                            }
                        )
                        deleteReward.show(supportFragmentManager)
                    }

                })

            detailsMoreDialog.show(supportFragmentManager, "")
        }
    }


    /**
     * The checks run in a fixed order. First it returns if no header has loaded. Then the
     * publisher gets a toast, and a user who already answered is sent to their own answer. An
     * ended or expired reward asks for confirmation before opening the AI editor; otherwise the
     * editor opens directly. The final click event is recorded only when none of the early returns
     * is taken.
     */
    fun writeAnswer(
        answerHeaderBean: AnswerHeaderBean,
    ) {
        if (dueTimestamp == 0L || currentTimestamp == 0L) {
            return
        }

        val tempMap = mutableMapOf<String, String>()
        tempMap["reward_id"] = "" + rewardId
        if (AccountManager.userInfo?.id == rewardUserNameId) {
            showToast(getString(R.string.Bounty_Answerfeedback_not_150))
            StatisticsUtil.clickEvent(this, "无法回答", tempMap)
            return
        }
        // The toast and the navigation happen together; the answer details screen opens with this
        // user's own offer id and the reward id.
        if (myOfferID != 0L) {
            showToast(getString(R.string.Bounty_Answerfeedback_Answered_150))
            GAIRouter.build("/gai/reward/answer_details")
                .putExtra("entranceOfferID", myOfferID)
                .putExtra("id", rewardId)
                .start()
            StatisticsUtil.clickEvent(this, "无法回答", tempMap)
            return
        }


        if (answerHeaderBean.state == 3) {
            val continueEditDialog = dialogTxtActionHor(
                title = getString(R.string.Bounty_Answerfeedback_Whether_150),
                desc = getString(R.string.Bounty_Answerfeedback_Whether_Text1_150),
                positive = getString(R.string.Bounty_Answerfeedback_Sure_150),
                negative = getString(R.string.GAIComment_CommentRootView_cancel_150),
                onPositiveClick = {

                    val tempMap = mutableMapOf<String, String>()
                    tempMap["reward_id"] = "" + rewardId
                    StatisticsUtil.clickEvent(this, "继续回答", tempMap)
                    editAI()
                    it.safeDismiss(true)
                },
                onNegativeClick = {
                    it.safeDismiss(true)
                }
            )
            continueEditDialog.show(supportFragmentManager)
        } else {
            // This covers a reward that is past due but has not yet been marked ended by the
            // server. It shows the same confirmation as state 3.
            if (dueTimestamp < currentTimestamp) {
                val continueEditDialog = dialogTxtActionHor(
                    title = getString(R.string.Bounty_Answerfeedback_Whether_150),
                    desc = getString(R.string.Bounty_Answerfeedback_Whether_Text1_150),
                    positive = getString(R.string.Bounty_Answerfeedback_Sure_150),
                    negative = getString(R.string.GAIComment_CommentRootView_cancel_150),
                    onPositiveClick = {
                        val tempMap = mutableMapOf<String, String>()
                        tempMap["reward_id"] = "" + rewardId
                        StatisticsUtil.clickEvent(this, "继续回答", tempMap)
                        editAI()
                        it.safeDismiss(true)
                    },
                    onNegativeClick = {
                        it.safeDismiss(true)
                    }
                )
                continueEditDialog.show(supportFragmentManager)
            } else {
                editAI()
            }

        }
        StatisticsUtil.clickEvent(this, "写回答", tempMap)
    }


    /**
     * Handles the result of submitting an answer from the AI editor. Success opens the new
     * answer's details with the returned id, closes the AI editor and this screen, and then opens
     * the user's reward list on its send_reward type. Failure logs and toasts the result.
     */
    private fun writeHandleUIState(state: WriteAnswerState) {
        binding.stateRoot.showContent()
        DialogUtil.closeLoading()
        when (state) {
            is WriteAnswerState.RecordSuccess -> {
                binding.linWriteHeader.visibility = View.VISIBLE
                binding.ivMore.visibility = View.VISIBLE
                GAIRouter.build("/gai/reward/answer_details")
                    .putExtra("entranceOfferID", state.data.id)
                    .putExtra("id", rewardId)
                    .start()
                DialogUtil.closeLoading()
                //关闭ai编辑
                AiEditManager.closeAiEdit()
                finish()
                //返回悬赏列表页
                GAIRouter.build("/gai/personal/user_reward")
                    .putExtra("key_jump_reward_type", "send_reward")
                    .start()
            }

            is WriteAnswerState.RecordFailed -> {
                Log.w("发评论", "AnswerListActivity发评论失败" + state.result)
                showToast(state.result.toString())
            }
        }
    }


    /**
     * Opens the AI answer editor empty for this reward.
     */
    fun editAI() {
        // Opens the AI editor for this reward id, prefilled with the stored description. The
        // message id and the active source fields are left null.
        AiEditManager.startAiAnswer(
            questionId = rewardId,
            messageId = null, answer = description,
            utmSource = "悬赏社区页", activeSource = null, activeId = null,
        )
    }


    /**
     * The publisher, a user who has already answered and everyone else are handled as separate
     * cases. All three set the same label on both the title bar and the header.
     */
    fun writeAnswerUI() {
        if (AccountManager.userInfo?.id == rewardUserNameId) {
            binding.tvWriteHeader.text = getString(R.string.Bounty_Feeds_Reward_Write_Support_150)
            binding.headContainer.tvHeaderPublisher.text =
                getString(R.string.Bounty_Feeds_Reward_Write_Support_150)
            return
        }

        if (myOfferID != 0L) {
            binding.tvWriteHeader.text = getString(R.string.Bounty_Feeds_Reward_Write_Support_150)
            binding.headContainer.tvHeaderPublisher.text =
                getString(R.string.Bounty_Feeds_Reward_Write_Support_150)
            return
        }
        binding.tvWriteHeader.text = getString(R.string.Bounty_Feeds_Reward_Write_Support_150)
        binding.headContainer.tvHeaderPublisher.text =
            getString(R.string.Bounty_Feeds_Reward_Write_Support_150)
    }

    companion object {
        const val OFFER_ID = "offer_id"
        const val REWARD_ID = "reward_id"
    }

}
