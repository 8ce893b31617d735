/*
 * Binds one inspiration history record into a list row and wires the row's gestures. onBind stores
 * the bean in aiInspirationBean, and the click and long-click handlers read that field later, so
 * they always act on the data bound most recently. A click passes through doubleClick, logs a
 * statistics event with the record id, then routes to the import-inspiration screen with the whole
 * bean as an extra. A long press hands recordId to the listener assigned from outside.
 */
package com.allarel.dawn.aigc.aichat.viewholder

import android.view.View
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotInspirationHistoryItemBinding
import com.allarel.dawn.aigc.aichat.http.AiInspirationBean
import com.allarel.dawn.aigc.aichat.vm.OnHistoryItemLongClickListener
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder

class InspirationHistoryViewHolder(val binding: AiChatbotInspirationHistoryItemBinding) :
    BaseViewHolder<AiInspirationBean>(binding.root) {
    /**
     * Stays null until the first onBind, so a click before binding logs the text "null" as
     * inspiration_id.
     */
    private var aiInspirationBean: AiInspirationBean? = null
    /**
     * Set by the owner after construction; while it is null, long presses are still consumed but
     * nothing is reported.
     */
    var onHistoryItemLongClickListener: OnHistoryItemLongClickListener? = null

    init {
        binding.root.doubleClick(clickBlock = ::onInspirationClick)
        binding.root.setOnLongClickListener {
            aiInspirationBean?.recordId?.let {
                onHistoryItemLongClickListener?.OnLongClick(it)
            }
            // Returning true consumes the long press even when recordId or the listener is
            // missing.
            return@setOnLongClickListener true
        }
    }


    fun onInspirationClick(v: View) {
        StatisticsUtil.clickEvent(
            element_content = "查看灵感",
            page = "创意文本页",
            extParam = mutableMapOf(
                "inspiration_id" to "${aiInspirationBean?.recordId}"
            )
        )
        GAIRouter.build("/gai/ai/ai_edit_import_inspiration")
            .putExtra("key_expand_type", "key_expand_inspiration")
            .putExtra("key_ai_history_inspiration", aiInspirationBean)
            .start()
    }

    override fun onBind(data: AiInspirationBean, position: Int) {
        aiInspirationBean = data
        binding.teInspirationTitle.text = data.summary
        // Any exception while converting or formatting the timestamp blanks the date; a null
        // createTimestamp also blanks teDate.
        try {
            // Cleared first so a recycled row never keeps the previous item's date.
            binding.teDate.text = ""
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
