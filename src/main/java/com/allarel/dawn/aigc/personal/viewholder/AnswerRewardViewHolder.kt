/*
 * Binds one reward answer into a list row, showing the reward description, the answer body, the
 * formatted answer date, a best-answer badge picked by the current language, and a delete icon
 * whose look and behaviour depend on whether the answer was selected. onBind stores the item in
 * currentItem, so the row click handler reads the most recently bound item. Deletes are handed to
 * the listener registered through setOnDeleteRewardListener. Sharing only works once the owner has
 * assigned fragmentManager. A row tap logs an event and routes to the answer details page with the
 * reward id and the item id.
 */
package com.allarel.dawn.aigc.personal.viewholder

import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.FragmentManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.language.GAILanguage
import com.allarel.dawn.aigc.base.utils.ImageUrlBuilder
import com.allarel.dawn.aigc.base.utils.TimeFormatter
import com.allarel.dawn.aigc.base.utils.dpToPx
import com.allarel.dawn.aigc.base.utils.increaseClickArea
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.utils.singleClick
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.personal.R as PersonalR
import com.allarel.dawn.aigc.personal.databinding.ItemMyAnswerRewardBinding
import com.allarel.dawn.aigc.reward.DataX
import com.allarel.dawn.aigc.share.spi.bean.GenerateLinkUrlRequest
import com.allarel.dawn.aigc.share.spi.bean.QuestionShareDto
import com.allarel.dawn.aigc.share.spi.bean.ShareTargetType
import com.allarel.dawn.aigc.share.spi.view.RewardShareDialog
import language.LanguageManager
import listener.OnDeleteRewardListener
import page.PageInfo
import com.didi.drouter.api.GAIRouter as Router
import tracker.EventTracker

/**
 * 赏金回复
 */
open class AnswerRewardViewHolder(private val binding: ItemMyAnswerRewardBinding) :
        BaseViewHolder<DataX>(binding.root) {

    /**
     * While this is null, tapping the share icon does nothing, so the owner must assign it before
     * the user can share.
     */
    var fragmentManager: FragmentManager? = null  // 启动 RewardShareDialog 需要传入

    private var deleteListener: OnDeleteRewardListener? = null

    /**
     * Replaced on every bind. The row click handler and the share callbacks read it for the offer
     * id.
     */
    private var currentItem: DataX? = null

    override fun onBind(item: DataX, position: Int) {
        currentItem = item
        binding.teRewardTitle.text = item.reward?.description?.trim()
        binding.teRewardIntro.text = item.body?.trim()

        try {
            // A null answerTimestamp makes let return null, which clears the text. The value is
            // converted with toLong before formatting.
            binding.teDate.text = item.answerTimestamp?.let { TimeFormatter.formatDate(it.toLong()) }
        } catch (e: Exception) {
            // 时间格式化失败时保持原文本
        }

        // 是否最佳答案
        if (item.selected == true) {
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size first. If the drawable is null, the width and height fall back to
            // 0.
            val drawable: Drawable?
            when (LanguageManager.currentLanguage()) {
                // Only CHINESE gets the plain badge. Every other language, including unknown ones,
                // gets the _jp variant.
                GAILanguage.CHINESE -> {
                    drawable = ImageUrlBuilder.appContext().getDrawable(PersonalR.drawable.icon_reward_best_answer)
                    drawable?.setBounds(
                            0,
                            0,
                            drawable?.minimumWidth ?: 0,
                            drawable?.minimumHeight ?: 0
                    )
                    // 设置左侧 Drawable
                    binding.teDate.setCompoundDrawables(drawable, null, null, null)
                }

                else -> {
                    drawable = ImageUrlBuilder.appContext().getDrawable(PersonalR.drawable.icon_reward_best_answer_jp)
                    drawable?.setBounds(
                            0,
                            0,
                            drawable?.minimumWidth ?: 0,
                            drawable?.minimumHeight ?: 0
                    )
                    // 设置左侧 Drawable
                    binding.teDate.setCompoundDrawables(drawable, null, null, null)
                }
            }
        } else {
            // Clearing the badge here stops one set by an earlier bind of this holder from staying
            // on an unselected answer.
            binding.teDate.setCompoundDrawables(
                    null,
                    null,
                    null,
                    null
            )  // Clear Drawable
        }


        // Only selected == false gets the normal delete icon. Both true and null get the gray one.
        binding.ivRewardDelete.setBackgroundResource(
                if (item?.selected == false) PersonalR.drawable.icon_reward_delete else
                    PersonalR.drawable.icon_reward_delete_gray
        )


        // Both icons get their tap area enlarged by 50 dp, which makes the small icons easier to
        // hit.
        binding.ivRewardDelete.increaseClickArea(dpToPx(50))
        binding.ivRewardShare.increaseClickArea(dpToPx(50))
        binding.ivRewardDelete.singleClick { view ->
            if (item?.selected == false) {
                // The position passed here is the one captured when this bind ran.
                deleteListener?.onDelete(item, position)
            } else {
                // This branch covers a selected answer and also a null selected flag, so neither
                // can be deleted.
                showToast(R.string.Bounty_DeleteProblem_Whether_second_Text2_150)
            }
        }
        binding.ivRewardShare.singleClick {
            fragmentManager?.let { it1 ->
                val shareTarget = ShareTargetType.QUESTION
                // Both targetId and questionId come from the item id. In Kotlin, toString on a
                // null id yields the text "null".
                val req = GenerateLinkUrlRequest(
                        targetId = item?.id.toString(),
                        targetType = shareTarget.value,
                        questionShareData = QuestionShareDto(
                                questionId = item.id.toString(),
                                rewardId = item.rewardID.toString(),
                                userType = "2"
                        )
                )
                val dialog = RewardShareDialog(req)
                // Both share callbacks log the same event with an empty name. The reward id comes
                // from the captured item, and the offer id comes from currentItem.
                dialog.setOnShareItemClickListener(object : RewardShareDialog.OnShareItemClickListener {
                    override fun shareSys() {
                        EventTracker.trackEvent(
                                PageInfo.currentPageId(), "", mutableMapOf(
                                "reward_id" to item?.rewardID.toString(),
                                "offer_id" to currentItem?.id.toString()
                        )
                        )
                    }

                    override fun copyLink() {
                        EventTracker.trackEvent(
                                PageInfo.currentPageId(), "", mutableMapOf(
                                "reward_id" to item?.rewardID.toString(),
                                "offer_id" to currentItem?.id.toString()
                        )
                        )
                    }
                }
                )
                dialog.show(it1, "RewardShareDialog")
            }
        }
        // 点击条目事件
        binding.root.singleClick { onAnswerRewardClick(it) }
    }

    private fun onAnswerRewardClick(view: View) {
        // Falls back to 0 when there is no bound item or the item has no rewardID. entranceOfferID
        // may be null.
        val rewardID = currentItem?.rewardID ?: 0.toLong()

        EventTracker.trackEvent(
                PageInfo.currentPageId(), "查看回答详情", mutableMapOf(
                "reward_id" to rewardID.toString(),
                "offer_id"

                        to currentItem?.id.toString()
        )
        )
        //答案详情
        Router.build("/gai/reward/answer_details").putExtra("id", rewardID)
                .putExtra("entranceOfferID", currentItem?.id)
                .start()
    }

    /**
     * Passing null detaches the listener, after which delete taps on unselected answers do
     * nothing.
     */
    fun setOnDeleteRewardListener(listener: OnDeleteRewardListener?) {
        deleteListener = listener
    }
}
