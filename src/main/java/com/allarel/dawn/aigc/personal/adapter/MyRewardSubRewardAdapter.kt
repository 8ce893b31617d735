/*
 * Binds RewardBean items into list rows of a footer-capable adapter. A row shows the reward amount
 * with a remotely configured coin icon, a genre icon, a countdown or ended label with the answer
 * count, the description and the publish time. On the home screen it also shows an accepted or
 * not-accepted tag. bind fills the plain fields and passes the genre and timing parts to two
 * private helpers. Delete is allowed only while offerCount is zero or null, and row, delete and
 * share taps all go to the MySubRewardAdapterListener given at construction.
 */
package com.allarel.dawn.aigc.personal.adapter

import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.recyclerview.CommonFooterAdapter
import com.allarel.dawn.aigc.base.recyclerview.CommonHolder
import com.allarel.dawn.aigc.base.recyclerview.ItemClickListener
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.expandTouch
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.databinding.PersonalRewardListItemBinding
import com.allarel.dawn.aigc.reward.RewardBean
import java.util.concurrent.TimeUnit

class MyRewardSubRewardAdapter(val isHome: Boolean, val listener: MySubRewardAdapterListener) : CommonFooterAdapter<RewardBean>() {


    override fun createViewHolder(itemView: View): InnerHolder {
        return InnerHolder(PersonalRewardListItemBinding.bind(itemView))
    }

    override fun getLayoutId(): Int {
        return R.layout.personal_reward_list_item
    }

    inner class InnerHolder(private val binding: PersonalRewardListItemBinding) :
        CommonHolder<RewardBean>(binding.root) {
        /**
         * Visibility is reset to true first, so a recycled row whose icon was hidden shows it
         * again. Genre 2 gets the picture icon and 3 the video icon; any other value, including 0
         * from a null genreType, hides the icon and its divider.
         */
        private fun setGenereType(genreType: Int) {
            binding.imgGenreType.isVisible = true
            binding.vLine1.isVisible = true
            when (genreType) {
                2 -> {
                    binding.imgGenreType.setImageResource(com.allarel.dawn.aigc.reward.R.drawable.gai_reward_list_picture_type)
                }

                3 -> {
                    binding.imgGenreType.setImageResource(com.allarel.dawn.aigc.reward.R.drawable.gai_reward_list_video_type)
                }

                else -> {
                    binding.imgGenreType.isVisible = false
                    binding.vLine1.isVisible = false
                }
            }
        }

        /**
         * Both timestamps default to 0 when null, so with both null the row takes the ended
         * branch; equal timestamps also count as ended.
         */
        private fun setRemainTime(data: RewardBean) {
            val dueTimestamp = data.dueTimestamp ?: 0L
            val currentTimestampTemp = data.currentTimestamp ?: 0L
            val offerCount = data.offerCount ?: 0

            if (dueTimestamp > currentTimestampTemp) {// 尚未截止
                // For example, 90,061,000 ms left gives 1 day, 1 hour, 1 minute and 1 second, so
                // the day string with 1 is used. 5,400,000 ms gives 0 days, 1 hour and 30 minutes,
                // so the hour string is used. 1,800,000 ms gives only the minute string with 30.
                // Below one minute, the minute string shows 0.
                val remainTime = dueTimestamp - currentTimestampTemp
                val days =
                    TimeUnit.MILLISECONDS.toDays(remainTime) // 获取天
                val hours = TimeUnit.MILLISECONDS.toHours(remainTime) % // 获取距离小时
                        24 //取余小时
                val minutes = TimeUnit.MILLISECONDS.toMinutes(remainTime) % // 获取距离分钟
                        60 //取余分钟
                val second = TimeUnit.MILLISECONDS.toSeconds(remainTime) % // 获取距离秒钟
                        60 //取余秒钟

                var stringTime: String? = null
                if (days > 0) {
                    stringTime =
                        binding.root.context.getString(
                            com.allarel.dawn.aigc.base.R.string.Bounty_countdown_day_210,
                            days.toInt().toString()
                        )
                } else {
                    if (hours > 0) {
                        stringTime =
                            binding.root.context.getString(
                                com.allarel.dawn.aigc.base.R.string.Bounty_countdown_hour_210,
                                hours.toInt().toString(),
                                minutes.toInt().toString()
                            )
                    } else {
                        stringTime =
                            binding.root.context.getString(
                                com.allarel.dawn.aigc.base.R.string.Bounty_countdown_min_210,
                                minutes.toInt().toString()
                            )
                    }
                }
                // The answer-count text is appended directly, with nothing in between, and only
                // when offerCount is above zero.
                var anserString =
                    binding.root.context.getString(
                        com.allarel.dawn.aigc.base.R.string.Bounty_Answer_count_day_210,
                        offerCount.toString()
                    )
                if (offerCount > 0) {
                    stringTime = stringTime.plus("")
                        .plus(anserString)
                }
                binding.tvRemainTime.text = stringTime
            } else {
                // Past the due time, the ended label replaces the countdown, and the same
                // answer-count suffix rule applies.
                val endString =
                    binding.root.context.getString(com.allarel.dawn.aigc.base.R.string.Bounty_Problem_Ended_210)
                var stringTime: String = endString
                if (offerCount > 0) {
                    var anserString =
                        binding.root.context.getString(
                            com.allarel.dawn.aigc.base.R.string.Bounty_Answer_count_day_210,
                            offerCount.toString()
                        )
                    stringTime = endString.plus("")
                        .plus(anserString)
                }
                binding.tvRemainTime.text = stringTime
            }
        }

        override fun bind(item: RewardBean, position: Int) {
            super.bind(item, position)
            // Handlers are reassigned on every bind, so they capture this item and position rather
            // than those of a row the holder showed before.
            binding.root.doubleClick {
                listener.onItemClick(position)
            }
            // The icon URL is read from PublishConfigManager on each bind; coin_icon is shown
            // while loading and when loading fails.
            Glide.with(binding.imgCoin)
                .load(PublishConfigManager.getBountyIconUrl())
                .placeholder(com.allarel.dawn.aigc.reward.R.drawable.coin_icon)
                .error(com.allarel.dawn.aigc.reward.R.drawable.coin_icon)
                .into(binding.imgCoin)
            // A null amount is displayed as 0.
            binding.tvRewardAmount.text = "${item.rewardAmt ?: 0}"
            binding.rewardTxt.text =
                "${getString(com.allarel.dawn.aigc.base.R.string.Bounty_Feeds_Reward_money_150)}:"



            val genretype = item.genreType
            setGenereType(genretype ?: 0)
            setRemainTime(item)


            //标题
            binding.teRewardTitle.text =
                item.description?.trimStart()?.trimEnd()

            try {
                binding.teDate.text =
                    item.publishTimestamp?.let { TimeUtil.gaiTime(it.toLong()) }
            } catch (e: Exception) {
            }

            // selected == true gives the accepted text, main theme stroke and colour; false and
            // null share the not-accepted look.
            binding.teAdoptStatus.isVisible = isHome
            binding.teAdoptStatus.text = if (item.selected == true) {
                getString(com.allarel.dawn.aigc.base.R.string.Personal_Center_Mybounty_Accepted_150)
            } else {
                getString(com.allarel.dawn.aigc.base.R.string.Personal_Center_Mybounty_NoAccept_150)
            }
            binding.teAdoptStatus.setBackgroundResource(
                if (item.selected == true) com.allarel.dawn.aigc.res.R.drawable.shape_bg_mina_color_stroke_round
                else com.allarel.dawn.aigc.res.R.drawable.shape_bg_666666_stroke_round
            )
            binding.teAdoptStatus.setTextColor(
                if (item.selected == true) getColor(com.allarel.dawn.aigc.res.R.color.main_theme_color)
                else getColor(com.allarel.dawn.aigc.res.R.color.color_DCDCDC)
            )

            // Gray marks a reward that already has offers; a null offerCount counts as zero and
            // keeps the active icon.
            binding.ivRewardDelete.setBackgroundResource(
                //只有offerCount为0才能删除
                if (item.offerCount != null && item.offerCount!! > 0) R.drawable.persional_icon_reward_delete_gray
                else R.drawable.persional_icon_reward_delete
            )
            binding.ivRewardDelete.expandTouch(50.getDp())
            binding.ivRewardShare.expandTouch(50.getDp())

            val auditState = item.auditState
            // Shown only on the home screen and when auditState is anything other than 1, null
            // included.
            binding.ivRewardDelete.isVisible = isHome && (auditState==null || auditState!=1)
            // This uses the same offerCount test as the icon, so the icon and the click result
            // stay in step. With offers, the user gets a toast and the listener is not called.
            binding.ivRewardDelete.doubleClick {
                if (item.offerCount != null && item.offerCount!! > 0) {
                    showToast(com.allarel.dawn.aigc.base.R.string.Bounty_DeleteProblem_Text2_150)
                } else {
                    listener.onDeleteClick(item)
                }
            }
            binding.ivRewardShare.isVisible = isHome
            binding.ivRewardShare.doubleClick {
                listener.onShareClick(item)
            }
        }
    }

    /**
     * onItemClick, inherited from ItemClickListener, receives the row position, while delete and
     * share receive the RewardBean.
     */
    interface MySubRewardAdapterListener : ItemClickListener {
        fun onDeleteClick(item: RewardBean)
        fun onShareClick(item: RewardBean)
    }
}
