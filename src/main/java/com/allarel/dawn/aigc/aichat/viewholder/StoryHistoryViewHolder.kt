package com.allarel.dawn.aigc.aichat.viewholder

import android.view.View
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotStoryHistoryItemBinding
import com.allarel.dawn.aigc.aichat.http.StoryBean
import com.allarel.dawn.aigc.aichat.vm.OnHistoryItemLongClickListener
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder

/**
 * Binds one story history record into a list row, showing title, summary and a formatted save
 * date. The bean bound last is kept in storyBean, which both gesture handlers read. A click logs a
 * statistics event keyed by articleId and opens the import-story screen with the bean as an extra.
 * A long press forwards articleId to the externally set listener.
 */
class StoryHistoryViewHolder(val binding: AiChatbotStoryHistoryItemBinding) :
    BaseViewHolder<StoryBean>(binding.root) {

    var onHistoryItemLongClickListener: OnHistoryItemLongClickListener? = null
    /**
     * Stays null until onBind runs, so an early click logs the text "null" as article_id.
     */
    private var storyBean: StoryBean? = null

    init {
        binding.root.doubleClick(clickBlock = ::onStoryClick)
        binding.root.setOnLongClickListener {
            storyBean?.articleId?.let {
                onHistoryItemLongClickListener?.OnLongClick(it)
            }
            // The long press is consumed even when there is no articleId or listener.
            return@setOnLongClickListener true
        }
    }


    fun onStoryClick(v: View) {
        StatisticsUtil.clickEvent(
            element_content = "查看故事",
            page = "创意文本页",
            extParam = mutableMapOf(
                "article_id" to "${storyBean?.articleId}"
            )
        )
        GAIRouter.build("/gai/ai/ai_edit_import_story")
            .putExtra("key_expand_type", "key_expand_story")
            .putExtra("key_ai_history_story", storyBean)
            .start()
    }

    override fun onBind(data: StoryBean, position: Int) {
        storyBean = data
        binding.teStoryTitle.text = data.title
        binding.teStoryIntro.text = data.summary
        // Any exception while converting or formatting the timestamp blanks the date; a null
        // createTimestamp also blanks teDate.
        binding.teDate.text = ""
        // teDate is reset just above, outside the try, so a reused row shows no stale date from
        // its previous story.
        try {
            data.createTimestamp?.let {
                binding.teDate.text = binding.root.context.getString(
                    R.string.Creative_Workshop_Memo_Save_150,
                    TimeUtil.gaiTime(it.toLong())
                )
            }
        } catch (e: Exception) {
            binding.teDate.text = ""
        }
    }
}
