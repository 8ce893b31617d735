/*
 * Renders a model's thinking text with a header that reads as still thinking while loading and as
 * done afterwards, plus a translate link. Clicking the link reads the UiMessage that bind stored
 * in the link's tag, swaps the link for loading dots and asks the fragment to translate. A later
 * bind keeps the dots visible while message.translating is true. While a message streams, bind
 * compares the text's line count with the last one seen and scrolls the list to its tail when the
 * count changes.
 */
package com.allarel.dawn.aigc.scene.chat.message.viewholder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.annotation.EnableContextMenu
import com.allarel.dawn.aigc.scene.chat.annotation.MessageContentType
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.http.MSG_SEND_THINK_TRANSLATE
import com.allarel.dawn.aigc.scene.chat.message.TextMessageContent
import com.allarel.dawn.aigc.scene.chat.message.TextMessageThinkContent
import com.allarel.dawn.aigc.scene.chat.ui.ConversationFragment
import com.allarel.dawn.aigc.scene.chat.util.txtFilter
import com.allarel.dawn.aigc.scene.chat.widget.LoadingDotView

@MessageContentType(
    TextMessageThinkContent::class,
)
@EnableContextMenu
@SuppressLint("SetTextI18n")
class TextThinkContentViewHolder(fragment: ConversationFragment, adapter: RecyclerView.Adapter<*>, itemView: View) : NormalMessageContentViewHolder(fragment, adapter, itemView) {
    private val contentTextView: TextView = itemView.findViewById(R.id.th_contentTextView)
    private val translateView: TextView? = itemView.findViewById(R.id.th_translate_view)
    private val loadingView: LoadingDotView? = itemView.findViewById(R.id.th_loading_view)
    private val thinkView: TextView? = itemView.findViewById(R.id.thinking_view)
    /**
     * Line count seen at the last streaming scroll, not a pixel height.
     */
    private var preHeight=0

    init {
        translateView?.text = "「 ${getString(R.string.chat_think_translate)}」"
        translateView?.debounceClick {
            // The tag is set in bind, so a click before any bind, or with a tag that is not a
            // UiMessage, does nothing.
            val message = it.tag as? UiMessage ?: return@debounceClick
            translateView.visibility = View.GONE
            loadingView?.visibility = View.VISIBLE
            fragment.translateThink(message)
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "点击翻译")
        }
        loadingView?.setRadius(getDp(2), getDp(4))
    }

    @SuppressLint("SetTextI18n")
    override fun bind(message: UiMessage, position: Int) {
        val loading = message.loading()
        val showLoading = loading || message.translating
        loadingView?.visibility = if (showLoading) View.VISIBLE else View.GONE
        val txt = message.message.content as TextMessageContent
        val think = txt.content.txtFilter()
        // An empty filtered text collapses the content view instead of leaving a blank gap.
        contentTextView.visibility = if (think.isNotEmpty()) View.VISIBLE else View.GONE
        contentTextView.text =  think
        // Also hidden for messages of type MSG_SEND_THINK_TRANSLATE.
        translateView?.visibility = if (showLoading||message.message.messageType==MSG_SEND_THINK_TRANSLATE) View.GONE else View.VISIBLE
        thinkView?.text = if (loading) getString(R.string.chat_deep_thinking)+"…" else getString(R.string.chat_deep_thought)
        // Example: if the line count goes from 3 to 4, scrollTail is called once and 4 is stored;
        // a rebind still at 4 lines does not scroll.
        if (message.isStream && contentTextView.lineCount !=preHeight) {
            fragment.scrollTail()
            preHeight = contentTextView.lineCount
        }
        translateView?.tag= message
        // The inherited checkBox is hidden on every bind for this row type.
        checkBox?.visibility =  View.GONE
    }
}
