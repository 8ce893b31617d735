/*
 * Renders one row of a topic ranking list and turns taps on it into a statistics event plus
 * navigation to the topic detail page. onBind stores the Topic in topicInfo, loads the cover,
 * picks an end badge from the hot and new flags, and shows a medal image for the top three
 * positions or a number for the rest. Both tap handlers read topicInfo, so they rely on onBind
 * having run first. rankType selects which action code each tap reports, and size identifies the
 * last row.
 */
package com.allarel.dawn.aigc.topic.viewholder

import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.statistics.StatisticsConstant
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.TargetExtParam
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.DoubleCheckUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.topic.Topic
import com.allarel.dawn.aigc.topic.databinding.TopicRankViewHolderBinding

/**
 * rankType is only acted on as 0 or 1; size is the list length that bind compares against to find
 * the last row.
 */
class TopicRankViewHolder(
    val binding: TopicRankViewHolderBinding,
    var rankType: Int,
    var size: Int
): BaseViewHolder<Topic>(binding.root) {

    companion object {
        private const val HOT_TAG = "1"
        private const val NEW_TAG = "2"
        private const val NULL_TAG = "3"
        private const val TAG = "UserViewHolder"
        private const val USER_INFO_KEY = "user_info_key"
        private const val TOPIC_ID_KEY = "topic_id_key"

        private const val TOPIC_HOT_RANK_TYPE = "TOPIC_HOT"
        private const val TOPIC_CREATE_RANK_TYPE = "TOPIC_CREATE"
    }
    /**
     * Set by onBind; reading it before the first bind throws UninitializedPropertyAccessException,
     * which either click handler would hit.
     */
    private lateinit var topicInfo: Topic

    /**
     * The row listener is attached once per holder and reads topicInfo at tap time, so a recycled
     * holder reports the topic it currently shows.
     */
    init {
        binding.root.doubleClick {
            onItemClick(it)
        }
    }

    private fun onItemClick(view: View) {
        Log.i(TAG, "onParticipateClick()")
        DoubleCheckUtil.doubleClickCheck(view)
        // rankType 0 and 1 send different action codes; any other value skips the statistics call
        // but still opens the detail page.
        when(rankType) {
            0 -> {
                topicHotListClickStatistics(topicInfo.id,
                    topicInfo.topicName, topicInfo.topNo.toString(),
                    "123506")
            }
            1 -> {
                topicHotListClickStatistics(topicInfo.id,
                    topicInfo.topicName, topicInfo.topNo.toString(),
                    "123507")
            }
        }
        // The id is a String converted with toInt, so a non-numeric id throws
        // NumberFormatException here.
        GAIRouter.build("/gai/topic/detail_page")
            .putExtra(TOPIC_ID_KEY, topicInfo.id.toInt())
            .start()
    }

    /**
     * Follows the same steps as onItemClick but reports its own pair of action codes for the
     * participate button.
     */
    private fun onParticipateClick(view: View) {
        Log.i(TAG, "onParticipateClick()")
        DoubleCheckUtil.doubleClickCheck(view)
        when(rankType) {
            0 -> {
                topicHotListClickStatistics(topicInfo.id,
                    topicInfo.topicName, topicInfo.topNo.toString(),
                    "123508")
            }
            1 -> {
                topicHotListClickStatistics(topicInfo.id,
                    topicInfo.topicName, topicInfo.topNo.toString(),
                    "123509")
            }
        }
        GAIRouter.build("/gai/topic/detail_page")
            .putExtra(TOPIC_ID_KEY, topicInfo.id.toInt())
            .start()
    }

    /**
     * Any tag other than HOT_TAG or NEW_TAG clears the end drawable and its padding, so a recycled
     * row does not keep the badge of an earlier topic.
     */
    private fun setDrawableEnd(tageType: String) {
        when(tageType) {
            HOT_TAG -> {
                val drawable = AppUtil.getContext().getDrawable(R.drawable.ic_topic_hot)
                // setCompoundDrawables draws with the drawable's current bounds, which start
                // empty, so they are set to the minimum size first.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.tvTopicName.compoundDrawablePadding = 10
                binding.tvTopicName.setCompoundDrawables(null, null, drawable, null)
            }
            NEW_TAG -> {
                val drawable = AppUtil.getContext().getDrawable(R.drawable.ic_topic_new)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.tvTopicName.compoundDrawablePadding = 10
                binding.tvTopicName.setCompoundDrawables(null, null, drawable, null)
            }
            else -> {
                binding.tvTopicName.compoundDrawablePadding = 0
                binding.tvTopicName.setCompoundDrawables(null, null, null, null)
            }
        }
    }

    /**
     * Packs the topic name and chart position into the extra parameter string and sends it with
     * the fixed page TOPIC_LIST, target type TOPIC and the topic id as target.
     */
    private fun topicHotListClickStatistics(topicId: String, topicName: String, topicNo: String,
                                            actionType: String) {
        val targetParam = TargetExtParam()
        targetParam.topic = topicName
        targetParam.chart_position = topicNo
        val paramStr = targetParam.buildParam()
        StatisticsUtil.statistics(actionType, "TOPIC_LIST",
            StatisticsConstant.ActionType.TOPIC.value,
            topicId, "TOPIC", paramStr)
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
    }

    override fun onBind(data: Topic, position: Int) {
        topicInfo = data
        Glide.with(binding.imgAvatar)
            .load(topicInfo.coverUrl)
            .placeholder(R.drawable.ic_rank_default_cover)
            .error(R.drawable.ic_rank_default_cover)
            .into(binding.imgAvatar)
        binding.tvTopicName.text = topicInfo.topicName
        // A topic that is both hot and new gets the new badge, because this first branch checks
        // both flags before the hot-only case.
        if (topicInfo.hot && topicInfo.new) {
            setDrawableEnd(NEW_TAG)
        } else if (topicInfo.hot) {
            setDrawableEnd(HOT_TAG)
        } else if (topicInfo.new) {
            setDrawableEnd(NEW_TAG)
        } else {
            setDrawableEnd(NULL_TAG)
        }
        // The label is a string resource from the base module followed by hotScore passed through
        // the format extension.
        binding.tvRankScore.text = getString(com.allarel.dawn.aigc.base.R.string.GAITopic_TopicListCell_numTitle) + topicInfo.hotScore.format()
        // Positions 0 to 2 show medal images; later rows show a 1-based number, so position 4
        // shows 5. imgFirstLogo is hidden in every branch.
        when (position) {
            0 -> {
                binding.imgFirstLogo.isVisible = false
                binding.tvNum.isVisible = false
                binding.imgNum.isVisible = true
                binding.imgNum.setBackgroundResource(R.drawable.ic_topic_top_1)
            }
            1 -> {
                binding.imgFirstLogo.isVisible = false
                binding.tvNum.isVisible = false
                binding.imgNum.isVisible = true
                binding.imgNum.setBackgroundResource(R.drawable.ic_topic_top_2)
            }

            2 -> {
                binding.imgFirstLogo.isVisible = false
                binding.tvNum.isVisible = false
                binding.imgNum.isVisible = true
                binding.imgNum.setBackgroundResource(R.drawable.ic_topic_top_3)
            }
            else -> {
                binding.imgFirstLogo.isVisible = false
                binding.tvNum.isVisible = true
                binding.imgNum.isVisible = false
                binding.tvNum.text = (position + 1).toString()
            }
        }
        // Only the last row shows viewLine: with size 10, only position 9 matches.
        binding.viewLine.isVisible = position == size - 1
        // Unlike the row listener, this one is registered again on every bind of this holder.
        binding.tvParticipate.doubleClick {
            onParticipateClick(it)
        }
    }
}
