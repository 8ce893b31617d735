/*
 * Each bind copies a TopicInfo's rank fields into the views and gives the horizontal list a fresh
 * RankMediaAdapter. The three click listeners are set once in init and read data only when
 * clicked, so they follow whichever topic was bound last.
 */
package com.allarel.dawn.aigc.search.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.search.bean.TopicInfo
import com.allarel.dawn.aigc.search.databinding.ComplexLayoutRankBinding
import com.allarel.dawn.aigc.search.module.searchtab.adapter.RankMediaAdapter
import com.didi.drouter.api.GAIRouter

/**
 * The ranking section of the composite results: the ranked topic, its place and score, and its
 * works in a horizontal list; the topic, "join" and "more" open the topic's page.
 */
class ComplexRankHolder(val binding: ComplexLayoutRankBinding) : BaseViewHolder<TopicInfo>(binding.root) {

    init {
        binding.listView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        for (view in listOf(binding.topicNameView, binding.topicJoinView, binding.moreView)) {
            view.debounceClick {
                // Before the first bind, data is null and a click does nothing; the topic id is
                // converted with toInt for the route extra.
                data?.let {
                    GAIRouter.build("/gai/topic/detail_page").putExtra("topic_id_key", it.id.toInt()).start()
                }
            }
        }
    }

    override fun onBind(data: TopicInfo, position: Int) {
        this.data = data
        binding.rankImgView.load(data.coverUrl)
        binding.rankTypeView.text = data.rankName
        binding.topView.text = data.rankDes
        binding.topicNameView.text = data.topicName
        binding.countView.text = data.score.toString()
        // A null medias shows an empty list; the second argument is true only when rankType is
        // exactly "CREATER".
        binding.listView.adapter = RankMediaAdapter(data.medias ?: emptyList(), data.rankType == "CREATER")
    }
}
