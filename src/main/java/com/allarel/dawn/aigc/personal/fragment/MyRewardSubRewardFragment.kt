/*
 * Shows a paged list of reward posts for one user, either the signed-in account or another user
 * passed in the arguments. It opens a post's details on tap, and offers delete and share actions
 * through the adapter listener. onViewCreated first resolves the user and isHome, then builds the
 * adapter and RecycleListHelper. The helper pulls pages through AuthorViewModel.requestRewardNew,
 * and rewardListState results flow back into the helper. Deletions go out through
 * AnswerListModel.deleteReward and come back on its deleteFlow, where the row is removed and the
 * host is told the count changed via onSizeModify.
 */
package com.allarel.dawn.aigc.personal.fragment

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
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
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.utils.getString as getStringCommon
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.personal.activity.MyRewardListActivity
import com.allarel.dawn.aigc.personal.adapter.MyRewardSubRewardAdapter
import com.allarel.dawn.aigc.personal.databinding.CompositionViewHolderBinding
import com.allarel.dawn.aigc.personal.module.loaddata.viewmodel.AuthorViewModel
import com.allarel.dawn.aigc.reward.RewardBean
import com.allarel.dawn.aigc.reward.http.state.DeRewardState
import com.allarel.dawn.aigc.reward.viewmodel.AnswerListModel
import com.allarel.dawn.aigc.share.spi.bean.GenerateLinkUrlRequest
import com.allarel.dawn.aigc.share.spi.bean.QuestionShareDto
import com.allarel.dawn.aigc.share.spi.bean.ShareTargetType
import com.allarel.dawn.aigc.share.spi.view.RewardShareDialog
import kotlinx.coroutines.launch

open class MyRewardSubRewardFragment: BaseViewBindingFragment<CompositionViewHolderBinding>() {
    val viewModel: AuthorViewModel by viewModels()
    var userInfo: UserInfo? = null
    lateinit var listHelper: RecycleListHelper<RewardBean>
    private lateinit var adapter: CommonFooterAdapter<RewardBean>
    /**
     * Obtained through ViewModelPool rather than the fragment's viewModels() delegate; both the
     * delete request and its result flow use this same instance.
     */
    private val answerViewModel = ViewModelPool.getViewModel(AnswerListModel::class.java)

    /**
     * True when the shown user is the account owner; it picks the adapter mode, whether a user id
     * is sent with page requests, and the empty-state text.
     */
    private var isHome = false

    /**
     * Hides the loading shown by the delete confirmation before branching, so it closes on failure
     * as well as success.
     */
    private fun handleDeleteReward(data: DeRewardState) {
        closeLoading()
        when (data) {
            is DeRewardState.DeFailed -> {
                showToast(data.result.errorMsg)
            }
            is DeRewardState.DeSuccess -> {
                // Rows match when the numeric id's string equals the returned value, e.g. id 42
                // matches "42".
                adapter.remove {
                    it.id.toString() == data.data
                }
                // The activity is checked first, so only one host is notified, and a parent
                // fragment hears nothing when hosted by MyRewardListActivity.
                if (activity is MyRewardListActivity) {
                    (activity as? MyRewardListActivity)?.onSizeModify("reward", 0, 2)
                } else if (parentFragment is ISizeChange) {
                    (parentFragment as? ISizeChange)?.onSizeModify("reward", 0, 2)
                }
            }
        }
    }


    private fun initData() {
        // With no user in the arguments, the signed-in account's own info is used.
        userInfo = arguments?.getParcelableCus("user_info_key", UserInfo::class.java)
        if (userInfo == null) {
            userInfo = AccountManager.getUserInfo()
        }
        // Evaluated after the fallback, so it reflects whichever user was finally chosen.
        isHome = AccountManager.isOneSelf(userInfo?.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the adapter is built, because isHome is passed into
        // MyRewardSubRewardAdapter by value at construction.
        initData()

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            answerViewModel.deleteFlow.collect {
                handleDeleteReward(it)
            }
        }

        adapter = MyRewardSubRewardAdapter(isHome, object : MyRewardSubRewardAdapter.MySubRewardAdapterListener{
            override fun onDeleteClick(item: RewardBean) {
                // Confirming dismisses the dialog, shows loading, logs the click and requests
                // deletion; the outcome is handled later in handleDeleteReward.
                val dialog = dialogTxtActionHor(getString(R.string.Bounty_DeleteProblem_Whether_150),
                    getString(R.string.Bounty_DeleteProblem_Text1_150),
                    getString(R.string.Bounty_DeleteProblem_Sure_150),
                    getString(R.string.GAIComment_CommentRootView_cancel_150),
                    onPositiveClick = {
                        it.safeDismiss(true)
                        showBlackTipLoading()
                        StatisticsUtil.clickEvent(PageIds.PAGER_ID_MY_REWARD, "删除悬赏", mutableMapOf(
                            "reward_id" to item.id.toString()
                        ))
                        answerViewModel.deleteReward(item.id.toString())
                    }, onNegativeClick = {
                        it.safeDismiss(true)
                    })
                dialog.show(childFragmentManager)
            }

            // Returning false leaves long presses unconsumed.
            override fun onItemLongClick(position: Int): Boolean {
                return false
            }

            override fun onItemLongClick(position: Int, event: MotionEvent?): Boolean {
                return false
            }

            override fun onItemClick(position: Int) {
                val item = adapter.getDataByPosition(position)
                // Positions with no backing data are ignored.
                item ?: return
                StatisticsUtil.clickEvent(PageIds.PAGER_ID_MY_REWARD, "查看悬赏详情", mutableMapOf(
                    "reward_id" to item.id.toString()
                ))
                // entranceOfferID is null when the item has no hotOffer.
                GAIRouter.build("/gai/reward/answer_details")
                    .putExtra("orderMode", "1")
                    .putExtra("entranceOfferID", item.hotOffer?.id)
                    .putExtra("id", item.id)
                    .start()
            }

            override fun onShareClick(item: RewardBean) {
                val fm = parentFragmentManager
                fm?.let {
                    // The reward id is used both as the share target id and inside
                    // QuestionShareDto.
                    val linkUrlRequest = GenerateLinkUrlRequest(
                        null, ShareTargetType.QUESTION.value, item.id.toString(), QuestionShareDto(
                            null, item.id.toString(),"1", 1, null
                        ), null
                    )
                    val dialog = RewardShareDialog(linkUrlRequest)
                    dialog.setOnShareItemClickListener(object : RewardShareDialog.OnShareItemClickListener {
                        override fun copyLink() {
                            StatisticsUtil.clickEvent(PageIds.PAGER_ID_MY_REWARD, "复制链接", mutableMapOf(
                                "reward_id" to item.id.toString()
                            ))
                        }

                        override fun shareSys() {
                            StatisticsUtil.clickEvent(PageIds.PAGER_ID_MY_REWARD, "分享", mutableMapOf(
                                "reward_id" to item.id.toString()
                            ))
                        }

                    })
                    dialog.show(it, "RewardShareDialog")
                }
            }
        })
        // The loader lambda uses lastData as a cursor: a Long continues from that value, anything
        // else (such as the first load) sends 0. Your own list sends no user id; another user's
        // list sends userInfo's id. The index and page arguments are not used.
        listHelper = RecycleListHelper(
            binding.slAll, null, binding.smartResfreshLayout,
            true, 2, binding.recyclerView, adapter, 10
        ) { index, page, lastData ->
            viewModel.requestRewardNew(
                (lastData as? Long) ?: 0,
                if (isHome) null else userInfo?.id
            )
        }
        listHelper.setItemSpace(10f)
        // The empty view's bottom offset is 115dp inside MyRewardListActivity and 37dp elsewhere,
        // converted to pixels.
        listHelper.emptyBlock = {
            it?.showEmpty(
                if (isHome) getString(R.string.Bounty_Manage_Text1_150) else getStringCommon(
                    R.string.GAIEmptyView_resultEmpty_detail
                ), "", false, 0, com.allarel.dawn.aigc.res.R.drawable.ic_black_empty_occupy, false,
                null, 48, ScreenUtil.dpToPx(
                    AppUtil.context, if (activity is MyRewardListActivity) 115f else 37f
                )
            )
        }
        viewModel.rewardListState.observe(viewLifecycleOwner) { state ->
            if (state is ListUiState.ListDataSuccess) {
                // Only non-negative totals are reported, e.g. a total of 0 is sent but -1 is not;
                // the third argument is 0 here versus 2 after a deletion.
                if (state.total >= 0) {
                    if (activity is MyRewardListActivity) {
                        (activity as? MyRewardListActivity)?.onSizeModify("reward", state.total, 0)
                    } else if (parentFragment is ISizeChange) {
                        (parentFragment as? ISizeChange)?.onSizeModify("reward", state.total, 0)
                    }
                }
            }
            // Every state is forwarded, not only successes, so the helper also handles loading and
            // error states.
            listHelper.onUiState(state)
        }
        // The first page load waits until the fragment is resumed; withResumed runs the block once
        // at that point.
        lifecycleScope.launch {
            lifecycle.withResumed {
                listHelper.requestData()
            }
        }
    }
}
