/*
 * Supplies topic rows to a ranking list. Every position reports NORMAL_TYPE, so onCreateViewHolder
 * builds a TopicRankViewHolder from a fresh binding and passes it rankType and the current list
 * size. The RULES_TYPE branch builds a TopicRulesViewHolder from its own binding with rankType and
 * URL.
 */
package com.allarel.dawn.aigc.topic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.topic.Topic
import com.allarel.dawn.aigc.topic.databinding.TopicRankViewHolderBinding
import com.allarel.dawn.aigc.topic.databinding.TopicRulesViewHolderBinding
import com.allarel.dawn.aigc.topic.viewholder.TopicRankViewHolder
import com.allarel.dawn.aigc.topic.viewholder.TopicRulesViewHolder

class TopicRankAdapter() : RecyclerView.Adapter<BaseViewHolder<Topic>>() {
    
    /**
     * The reference is fixed, so callers change the contents in place.
     */
    val data = mutableListOf<Topic>()
    /**
     * Read only when a holder is created; a later change reaches only holders created afterwards.
     */
    var rankType = 0
    var URL = ""
    companion object{
        private const val RULES_TYPE = 2
        private const val NORMAL_TYPE = 1
        private const val TAG = "TopicRankAdapter"
    }
    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int): Int {
        return NORMAL_TYPE
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Topic>, position: Int) {
        holder.onBind(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : BaseViewHolder<Topic> {
        val binding = TopicRankViewHolderBinding.inflate(LayoutInflater.from(parent.context),parent,false)

        return when(viewType){
            RULES_TYPE->{
                val ruleBinding = TopicRulesViewHolderBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                TopicRulesViewHolder(ruleBinding,rankType,URL)
            }
            NORMAL_TYPE ->{
                // data.size is captured at creation, so a holder keeps the count from when it was
                // built even if the list grows later.
                TopicRankViewHolder(binding,rankType,data.size)
            }
            else ->{
                TopicRankViewHolder(binding,rankType,data.size)
            }
        }
    }
}
