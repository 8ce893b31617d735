/*
 * Shows one inspiration record in the creative history list and reacts to user gestures on it.
 * onBind stores the bean that the click and long-click handlers, set up once in init, later read.
 */
package com.allarel.dawn.aigc.aiedit.viewholder

import android.view.View
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.aiedit.databinding.AieditInspirationHistoryItemBinding
import com.allarel.dawn.aigc.aiedit.http.AiInspirationBean
import com.allarel.dawn.aigc.aiedit.vm.OnHistoryItemLongClickListener
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder

/**
 * 创意历史记录界面，灵感item 的ViewHoler
 */
class InspirationHistoryViewHolder(val binding: AieditInspirationHistoryItemBinding) : BaseViewHolder<AiInspirationBean>(binding.root) {
    /**
     * Set by the owner of the list; while it is null, long presses do nothing but are still
     * consumed.
     */
    var onHistoryItemLongClickListener : OnHistoryItemLongClickListener? = null

    private var aiInspirationBean: AiInspirationBean? = null
    init {
        binding.root.doubleClick { onInspirationClick(it) }
        binding.root.setOnLongClickListener {
            aiInspirationBean?.recordId?.let {
                // Only a non-null recordId is reported; a record without one is ignored.
                onHistoryItemLongClickListener?.OnLongClick(it)
            }
            // Returning true consumes the long press.
            true
        }

    }

    private fun onInspirationClick(v: View){
        val eventMap = LinkedHashMap<String,String>()
        // If no bean is bound or the id is null, the text "null" is sent.
        eventMap.put("inspiration_id", aiInspirationBean?.recordId.toString())
        StatisticsUtil.clickEvent("查看灵感", page = "创意文本页", extParam = eventMap)
        GAIRouter.build("/gai/ai/edit_history_detail")
            .putExtra("key_expand_type", "key_expand_inspiration")
            .putExtra("key_ai_history_inspiration", aiInspirationBean)
            .start()
    }

    override fun onBind(data: AiInspirationBean, position: Int) {
        this.aiInspirationBean = data
        binding.teInspirationTitle.text = data.summary
        try {
            // The date is cleared first so that a missing timestamp doesn't leave the date of a
            // previously bound item.
            binding.teDate.text = ""
            data.createTimestamp?.toLong()?.let {
                binding.teDate.text = binding.root.context.getString(R.string.Creative_Workshop_Memo_Save_150, TimeUtil.gaiTime(it))
            }
        } catch (e: java.lang.Exception){
            // A timestamp that fails conversion or formatting leaves the date empty.
            binding.teDate.text = ""
        }
    }
}
