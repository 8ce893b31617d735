/*
 * Binds one reward item to a row view and handles its three taps: the row opens the reward's
 * answer list, the delete icon hands the item to a listener, and the share icon opens a share
 * dialog. The last bound item, the fragment manager and the delete listener are kept in fields. A
 * tap on delete or share does nothing until the adapter sets a non-null listener or fragment
 * manager.
 */
package com.allarel.dawn.aigc.personal.viewholder

import android.view.View
import androidx.fragment.app.FragmentManager
import com.allarel.dawn.aigc.base.utils.TimeFormatter
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.base.utils.getResColor
import com.allarel.dawn.aigc.base.utils.getResString
import com.allarel.dawn.aigc.base.utils.onSingleClick
import com.allarel.dawn.aigc.base.utils.round
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.personal.databinding.ItemMySendRewardBinding
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.reward.RewardBean
import com.allarel.dawn.aigc.share.spi.bean.GenerateLinkUrlRequest
import com.allarel.dawn.aigc.share.spi.bean.QuestionShareDto
import com.allarel.dawn.aigc.share.spi.bean.ShareTargetType
import com.allarel.dawn.aigc.share.spi.view.RewardShareDialog
import listener.OnDeleteRewardListener
import page.PageContext
import com.didi.drouter.api.GAIRouter as Router
import tracking.EventTracker
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.personal.R as PersonalR

class SendRewardViewHolder(private val binding: ItemMySendRewardBinding) : BaseViewHolder<RewardBean>(binding.root) {
    /**
     * Holds the last item passed to onBind. The row click registered in init reads it, so before
     * any bind the tracked id and the route extras are null.
     */
    private var reward: RewardBean? = null
    private var fragmentManager: FragmentManager? = null
    private var onDeleteRewardListener: OnDeleteRewardListener? = null

    init {
        // This handler is registered once per holder, not on every bind, so it reads the reward
        // field instead of capturing an item.
        binding.root.onSingleClick(onClick = ::onRewardClick)
    }

    private fun onRewardClick(view: View) {
        EventTracker.track(PageContext.curPage, "查看悬赏详情", mutableMapOf("reward_id" to "${reward?.id}"))
        // Opens the answer list with orderMode fixed to "1". The hot offer's id goes in as
        // entranceOfferID and the reward id as id; missing values are passed as null.
        Router.build("/gai/reward/answer_list")
            .putExtra("orderMode", "1")
            .putExtra("entranceOfferID", reward?.hotOffer?.id)
            .putExtra("id", reward?.id)
            .start()
    }

    fun setOnDeleteRewardListener(listener: OnDeleteRewardListener?) {
        onDeleteRewardListener = listener
    }

    override fun onBind(item: RewardBean, position: Int) {
        reward = item
        binding.teRewardTitle.text = item.description?.trimStart(*charArrayOf())?.trimEnd(*charArrayOf())
        try {
            // Any exception from toLong or from formatting is swallowed, which leaves the date
            // view's text as it was.
            binding.teDate.text = item.publishTimestamp?.let { TimeFormatter.formatDate(it.toLong()) }
        } catch (e: Exception) {
        }

        // State "3" shows the ended label. Any other state shows the remaining time, but if
        // dueTimestamp or currentTimestamp is null the status text is left unchanged.
        if (item.state == "3") {
            binding.teEndStatus.text = getResString(BaseR.string.Personal_Center_Mybounty_ended_150)
        } else {
            item.dueTimestamp?.let { end ->
                binding.teEndStatus.text = binding.root.context.getString(
                    BaseR.string.Personal_Center_Mybounty_End_Time_150,
                    TimeFormatter.formatRemaining(item.currentTimestamp?.toLong() ?: return@let, end.toLong()).toString()
                )
            }
        }

        // The selected flag sets the text, background and text colour together, and a null flag
        // counts as not accepted.
        binding.teAdoptStatus.text =
            if (item.selected == true) getResString(BaseR.string.Personal_Center_Mybounty_Accepted_150) else getResString(
                BaseR.string.Personal_Center_Mybounty_NoAccept_150
            )
        binding.teAdoptStatus.setBackgroundResource(if (item.selected == true) R.drawable.shape_bg_mina_color_stroke_round else R.drawable.shape_bg_666666_stroke_round)
        binding.teAdoptStatus.setTextColor(if (item.selected == true) getResColor(R.color.main_theme_color) else getResColor(R.color.color_DCDCDC))
        // A reward with one or more offers gets the gray delete icon, which matches the refusal
        // toast in the click handler below. A null count is treated as zero.
        binding.ivRewardDelete.setBackgroundResource(
            if ((item.offerCount ?: 0) > 0) PersonalR.drawable.icon_reward_delete_gray else PersonalR.drawable.icon_reward_delete
        )
        binding.ivRewardDelete.round(50.dp)
        binding.ivRewardShare.round(50.dp)

        // These handlers are replaced on each bind, so they capture this item and position rather
        // than the reward field.
        binding.ivRewardDelete.onSingleClick {
            if (item.offerCount ?: 0 > 0) {
                showToast(BaseR.string.Bounty_DeleteProblem_Text2_150)
                return@onSingleClick
            }
            onDeleteRewardListener?.onDelete(item, position)
        }
        // If no fragment manager has been set, tapping share does nothing.
        binding.ivRewardShare.onSingleClick(onClick = {
            val fragmentManager = fragmentManager
            if (fragmentManager != null) {
                // Shares the reward as a question target, using the text of its id for both
                // targetId and questionId.
                RewardShareDialog(
                    shareRequest = GenerateLinkUrlRequest(
                        shareTarget = ShareTargetType.QUESTION.value,
                        targetId = item.id.toString(),
                        question = QuestionShareDto(questionId = item.id.toString(), shareType = "1"),
                    )
                ).apply {
                    setOnShareItemClickListener(object : RewardShareDialog.OnShareItemClickListener {
                        override fun copyLink() {
                            EventTracker.track(PageContext.curPage, "", mutableMapOf("reward_id" to "${reward?.id}"))
                        }

                        override fun shareSys() {
                            EventTracker.track(PageContext.curPage, "", mutableMapOf("reward_id" to "${reward?.id}"))
                        }
                    })
                }.show(
                    fragmentManager, "RewardShareDialog"
                )

            }
        })
    }

    /**
     * The value is stored and read on each share tap, so it can be set before or after onBind.
     */
    fun setFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }
}
