/*
 * Shows a user's reward answers as a paged list and lets the viewer open, share or delete each
 * one. onViewCreated first resolves the user through initData, then builds the adapter, whose
 * callbacks start sharing, deletion or navigation. Next it wires RecycleListHelper, whose loading
 * block asks AuthorViewModel for pages. Page results come back through rewardAnswerState, where
 * they both feed the list and report the total to the host. Delete results come back through
 * rewardLiveData into handleUIState, which removes the row and reports the change to the same
 * host.
 */
package com.allarel.dawn.aigc.personal.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseViewBindingFragment
import com.allarel.dawn.aigc.base.ISizeChange
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.recyclerview.CommonFooterAdapter
import com.allarel.dawn.aigc.base.recyclerview.ListUiState
import com.allarel.dawn.aigc.base.recyclerview.RecycleListHelper
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.personal.activity.MyRewardListActivity
import com.allarel.dawn.aigc.personal.adapter.MyRewardSubAnswerAdapter
import com.allarel.dawn.aigc.personal.databinding.CompositionViewHolderBinding
import com.allarel.dawn.aigc.personal.module.loaddata.viewmodel.AuthorViewModel
import com.allarel.dawn.aigc.personal.state.AuthorUIState
import com.allarel.dawn.aigc.reward.DataX
import com.allarel.dawn.aigc.share.spi.bean.GenerateLinkUrlRequest
import com.allarel.dawn.aigc.share.spi.bean.QuestionShareDto
import com.allarel.dawn.aigc.share.spi.bean.ShareTargetType
import com.allarel.dawn.aigc.share.spi.view.RewardShareDialog
import kotlinx.coroutines.launch

class MyRewardSubAnswerFragment : BaseViewBindingFragment<CompositionViewHolderBinding>() {
    
    /**
     * Scoped to this fragment, so page requests and delete results share one view model instance.
     */
    val viewModel: AuthorViewModel by viewModels()
    lateinit var listHelper:RecycleListHelper<DataX>
    
    private lateinit var adapter: CommonFooterAdapter<DataX>

    /**
     * Filled by initData from the arguments, or from AccountManager's current user when the
     * arguments carry none.
     */
    var userInfo: UserInfo? = null
    /**
     * True when the shown user is the signed-in account; it picks the adapter mode, the request's
     * user id and the empty-state text.
     */
    private var isHome = false

    /**
     * closeLoading runs for every state because deletion shows a loading tip before calling the
     * view model. Rows whose id string equals offerId are removed, and the host is told through
     * onSizeModify("answer", 0, 2).
     */
    private fun handleUIState(state: AuthorUIState) {
        closeLoading()
        when (state) {
            is AuthorUIState.DeleteRewardAnswerSuccess -> {
                adapter.remove {
                    it.id.toString() == state.offerId
                }
                when (val actUI = activity) {
                    is MyRewardListActivity -> {
                        actUI.onSizeModify("answer", 0, 2)
                    }

                    else -> {
                        // When the host is neither MyRewardListActivity nor an ISizeChange parent,
                        // the change is not reported anywhere.
                        if (parentFragment is ISizeChange) {
                            (parentFragment as ISizeChange).onSizeModify("answer", 0, 2)

                        }
                    }
                }
            }

            is AuthorUIState.DeleteRewardAnswerFailed -> {
                showToast(state.result.errorMsg)
            }

            else -> {

            }
        }
    }

    /**
     * Must run before the adapter is built, because isHome is passed to its constructor.
     */
    private fun initData() {
        val mBundle = arguments
        userInfo = mBundle?.getParcelableCus("user_info_key", UserInfo::class.java)
        if (userInfo == null) {
            userInfo = AccountManager.getUserInfo()
        }
        isHome = AccountManager.isOneSelf(userInfo?.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        adapter = MyRewardSubAnswerAdapter(isHome,object : MyRewardSubAnswerAdapter.MySubAnswerAdapterListener {
            override fun onShareClick(item: DataX) {
                // The share request carries the answer id as itemId and, in the question DTO, the
                // answer id plus its rewardID.
                val shareData = GenerateLinkUrlRequest(
                    tergetType = ShareTargetType.QUESTION.value, itemId = item.id.toString(),
                    questionShareDto = QuestionShareDto(
                        item.id.toString(), item.rewardID.toString(), "2"
                    )
                )
                val shareDialog = RewardShareDialog(shareData)
                // The share callbacks only log click events; the dialog itself does the sharing.
                shareDialog.setOnShareItemClickListener(object :
                    RewardShareDialog.OnShareItemClickListener {
                    override fun copyLink() {
                        StatisticsUtil.clickEvent(
                            PageIds.PAGER_ID_MY_REWARD, "复制链接",
                            mutableMapOf("reward_id" to item.rewardID.toString(),"offer_id" to item.id.toString())
                        )
                    }
                    override fun shareSys() {
                        StatisticsUtil.clickEvent(
                            PageIds.PAGER_ID_MY_REWARD, "分享",
                            mutableMapOf("reward_id" to item.rewardID.toString(),"offer_id" to item.id.toString())
                        )
                    }

                })
                shareDialog.showSafe(this@MyRewardSubAnswerFragment, "RewardShareDialog")
            }

            override fun onDeleteClick(item: DataX) {
                // The delete call only happens after the user confirms. Confirming dismisses the
                // dialog, shows a loading tip, logs the event and calls deleteRewardAnswer; the
                // result arrives later through rewardLiveData.
                val dialog = dialogTxtActionHor(
                    getString(R.string.Bounty_DeleteProblem_Whether_second_150),
                    getString(R.string.Bounty_DeleteProblem_Whether_second_Text1_150),
                    getString(R.string.Bounty_DeleteProblem_Sure_150),
                    getString(R.string.GAIComment_CommentRootView_cancel_150),
                    onPositiveClick = {
                        it.safeDismiss(true)
                        showBlackTipLoading()
                        StatisticsUtil.clickEvent(PageIds.PAGER_ID_MY_REWARD, "删除回答",mutableMapOf("reward_id" to item.rewardID.toString(),"offer_id" to item.id.toString()))
                        viewModel.deleteRewardAnswer(item.id.toString())
                    }, onNegativeClick = {
                        it.safeDismiss(true)
                    }
                )
                dialog.show(childFragmentManager)
            }

            override fun onItemClick(position: Int) {
                // getDataByPosition may return null, for example for a footer position, in which
                // case the click does nothing.
                val item=adapter.getDataByPosition(position)
                item?.let {
                    val rewardId=it.rewardID
                    StatisticsUtil.clickEvent(PageIds.PAGER_ID_MY_REWARD, "查看回答详情",
                        mutableMapOf("reward_id" to rewardId.toString(),"offer_id" to it.id.toString()))
                    // Opens answer details for the reward, passing this answer's id as
                    // entranceOfferID.
                    GAIRouter.build("/gai/reward/answer_details").putExtra("id", rewardId)
                        .putExtra("entranceOfferID",it.id)
                        .start()
                }
            }

            // Both long-press variants return false, so long presses are not consumed.
            override fun onItemLongClick(position: Int): Boolean {
                return false
            }

            override fun onItemLongClick(position: Int, event: MotionEvent?): Boolean {
                return false
            }
        })
        // Uses a page size of 10. The block ignores pageIndex and pageSize and reads its third
        // argument as a Long cursor, using 0 when it is null or not a Long. It sends a null user
        // id for the signed-in user's own list and the viewed user's id otherwise.
        listHelper=RecycleListHelper(binding.slAll, null,
                        binding.smartResfreshLayout, true, 2,
                        binding.recyclerView, adapter, 10,
                        block ={
                                pageIndex: Int, pageSize: Int, any: Any? ->
                            viewModel.requestAnswerRewardListNew(any as? Long ?: 0L,if (isHome){
                                null
                            }else{
                                userInfo?.id
                            }
                            )
                           }).apply {
            // The empty view title depends on isHome. Its top offset is 115dp inside
            // MyRewardListActivity and 37dp in any other host.
            emptyBlock = {
                it?.showEmpty(title = if (isHome){
                    getString(R.string.Bounty_Manage_Text1_150)
                }else{
                    com.allarel.dawn.aigc.base.utils.getString(R.string.GAIEmptyView_resultEmpty_detail)
                }, subTitle = "", white = false, resIcon = com.allarel.dawn.aigc.res.R.drawable.ic_black_empty_occupy,
                    gravity = Gravity.TOP, yOffset = ScreenUtil.dpToPx(AppUtil.context,
                        if (activity is MyRewardListActivity){
                            115F
                        }else{
                            37F
                        }
                    ))
            }
        }

        viewModel.rewardAnswerState.observe(
            viewLifecycleOwner,
            Observer {
                // Only a success state with a non-negative total updates the host count, using 0
                // as the third argument. Every state, including failures, is still passed to
                // listHelper.onUiState.
                if (it is ListUiState.ListDataSuccess) {
                    val total = it.total
                    if (total >= 0) {
                        when (val actUI = activity) {
                            is MyRewardListActivity -> {
                                actUI.onSizeModify("answer", total, 0)
                            }

                            else -> {
                                if (parentFragment is ISizeChange) {
                                    (parentFragment as ISizeChange).onSizeModify("answer", total, 0)

                                }
                            }

                        }
                    }
                }

                listHelper.onUiState(it)
            }
        )
        listHelper.setItemSpace(10F)
        // withResumed postpones the first request until the lifecycle reaches RESUMED, so creating
        // the view alone does not trigger loading.
        lifecycleScope.launch {
            lifecycle.withResumed {
                listHelper.requestData()
            }
        }
        // Delivers delete results, and any other AuthorUIState, to handleUIState.
        viewModel.rewardLiveData.observe(viewLifecycleOwner, Observer {
            handleUIState(it)
        })

    }

}
