/*
 * Shows one story record in the creative history list with its title, summary and save date. The
 * handler passed to doubleClick opens the history detail page with the story, and a long press
 * reports its articleId to the listener. onBind sets storyBean, which both handlers read, so a
 * gesture before any bind passes a null story and reports no id.
 */
package com.allarel.dawn.aigc.aiedit.viewholder

import android.view.View
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.aiedit.databinding.AieditStoryHistoryItemBinding
import com.allarel.dawn.aigc.aiedit.http.StoryBean
import com.allarel.dawn.aigc.aiedit.vm.OnHistoryItemLongClickListener
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder

/**
 * 创意历史记录界面，story item 的ViewHolder
 */
class StoryHistoryViewHolder(val binding: AieditStoryHistoryItemBinding): BaseViewHolder<StoryBean>(binding.root) {
    var onHistoryItemLongClickListener : OnHistoryItemLongClickListener? = null

    init {
        binding.root.doubleClick { onStoryClick(it) }
        binding.root.setOnLongClickListener {
            storyBean?.articleId?.let {
                onHistoryItemLongClickListener?.OnLongClick(it)
            }
            true
        }
    }
    /**
     * It is declared after init, but it is only read inside the gesture handlers, which run after
     * construction.
     */
    private var storyBean: StoryBean? = null
    private fun onStoryClick(v: View){
        val eventMap = LinkedHashMap<String,String>()
        // With no bean bound, the id is logged as the text "null".
        eventMap.put("article_id", storyBean?.articleId.toString())
        StatisticsUtil.clickEvent("查看故事", page = "创意文本页", extParam = eventMap)
        GAIRouter.build("/gai/ai/edit_history_detail").putExtra("key_expand_type", "key_expand_story")
            .putExtra("key_ai_history_story", storyBean)
            .start()
    }
    override fun onBind(data: StoryBean, position: Int) {
        this.storyBean = data
        binding.teStoryTitle.text = data.title
        binding.teStoryIntro.text = data.summary
        // The date is reset before parsing, so a reused holder shows no stale date when the
        // timestamp is null or cannot be converted.
        binding.teDate.text = ""
        try {
            data.createTimestamp?.toLong()?.let {
                binding.teDate.text = binding.root.context.getString(R.string.Creative_Workshop_Memo_Save_150, TimeUtil.gaiTime(it))
            }
        } catch (e: java.lang.Exception){
            binding.teDate.text = ""
        }
    }

}
