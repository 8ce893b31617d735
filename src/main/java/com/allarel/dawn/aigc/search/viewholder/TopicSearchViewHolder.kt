/*
 * Binds one topic search result and handles its click. onBind shows the cover, the name, up to two
 * tags and a score line, and stores data.id on the root tag. A click reads that tag back as a
 * String, sends two statistics events with the holder's position and topic name, and then opens
 * the topic detail page with the tag parsed to an Int.
 */
package com.allarel.dawn.aigc.search.viewholder

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.StatisticsConstant
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.TargetExtParam
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.search.bean.TopicInfo
import com.allarel.dawn.aigc.search.databinding.TopicSearchViewHolderBinding

class TopicSearchViewHolder(val binding: TopicSearchViewHolderBinding) :
    BaseViewHolder<TopicInfo>(binding.root) {
    init {
        // Hidden once at creation; onBind never turns it back on.
        binding.tvParticipate.isVisible = false
        binding.root.doubleClick {
            // Both events are sent before navigation, and each one reports the tag as its work id.
            searchTopicClickStatistics(it.tag as String, data?.topicName)
            searchJoinTopicClickStatistics(it.tag as String, data?.topicName)
            GAIRouter.build("/gai/topic/detail_page").putExtra(
                "topic_id_key", (it.tag as String).toInt()
            ).start()
        }
    }

    private fun searchJoinTopicClickStatistics(workId: String, topicName:String?){
        val param = TargetExtParam()
        // The search position is the holder's current position, read when the click happens, not
        // the position passed to onBind.
        param.searchPosition = position.toString()
        param.topic = topicName
        StatisticsUtil.statistics(
            "123500",
            "SEARCH_RESULT",
            StatisticsConstant.ActionType.SEARCH.value,
            workId,
            "TOPIC",
            param.buildParam()
        )
    }

    private fun searchTopicClickStatistics(workId: String,  topicName:String?) {
        val param = TargetExtParam()
        param.searchPosition = position.toString()
        param.topic = topicName
        StatisticsUtil.statistics(
            "123494",
            "SEARCH_RESULT",
            StatisticsConstant.ActionType.CLICK_TOPIC.value,
            workId,
            "TOPIC",
            param.buildParam()
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBind(data: TopicInfo, position: Int) {
        binding.imgAvatar.load(data.coverUrl, com.allarel.dawn.aigc.search.R.drawable.search_topic_default_cover)
        binding.tvTopicName.text = data.topicName
        // Tags beyond the second are not shown; a missing tag hides its view.
        val tag1 = data.tags.getOrNull(0)
        binding.tvTag1.isVisible = tag1 != null
        binding.tvTag1.text = tag1?.tagName
        val tag2 = data.tags.getOrNull(1)
        binding.tvTag2.isVisible = tag2 != null
        binding.tvTag2.text = tag2?.tagName
        // The label string is followed directly by the formatted score, with nothing between them.
        binding.tvRankScore.text =
            getString(R.string.GAITopic_TopicListCell_numTitle) + data.score.format()
        binding.root.tag = data.id
    }
}
