/*
 * Binds an inspiration message to a chat list row. While the message is loading, the row shows an
 * animation. Otherwise it fills a vertical list with one tappable row per suggested text, and a
 * switch button shows the left/total count. Each click goes back to the fragment: the switch asks
 * for new suggestions, the continue view sends the fixed continue word, and each row sends its own
 * text. All clicks are ignored while the fragment is in check mode. Rows are rebuilt on every
 * bind, so a recycled holder never shows stale suggestions.
 */
package com.allarel.dawn.aigc.scene.chat.message.viewholder

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.annotation.MessageContentType
import com.allarel.dawn.aigc.scene.chat.databinding.ChatInspireItemBinding
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.http.MSG_SEND_CONTINUE
import com.allarel.dawn.aigc.scene.chat.http.MSG_SEND_INSPIRE
import com.allarel.dawn.aigc.scene.chat.http.WORD_CONTINUE
import com.allarel.dawn.aigc.scene.chat.message.InspireMessageContent
import com.allarel.dawn.aigc.scene.chat.ui.ConversationFragment
import com.allarel.dawn.aigc.scene.chat.ui.FontDialog
import com.allarel.dawn.aigc.scene.chat.widget.InspireLoading

private val TAG = "InspireViewHolder"

/**
 * Computed once when the top-level values initialise, then shared by every row margin.
 */
internal val INSPIRE_BOTTOM_MARGIN = getDp(16)

@MessageContentType(InspireMessageContent::class)
class InspireViewHolder(fragment: ConversationFragment, adapter: RecyclerView.Adapter<*>, itemView: View) : NormalMessageContentViewHolder(fragment, adapter, itemView) {
    private val listView: LinearLayout = itemView.findViewById(R.id.list_view)
    private val switchView : TextView = itemView.findViewById(R.id.switch_view)
    private val continueView : View = itemView.findViewById(R.id.continue_view)
    private val loadingView: InspireLoading = itemView.findViewById(R.id.loading_view)
    private val inflater = LayoutInflater.from(itemView.context)
    // Listeners are attached once per holder; they read fragment state at click time rather than
    // bind time.
    init {
        switchView.debounceClick {
            if(fragment.isCheckMode()){
                return@debounceClick
            }
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "灵感助手-换一换")
            fragment.reqInspire(true)
        }
        continueView.debounceClick {
            if(fragment.isCheckMode()){
                return@debounceClick
            }
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "灵感助手-继续")
            fragment.sendMsg(WORD_CONTINUE, msgType = MSG_SEND_CONTINUE)
        }
    }

    @SuppressLint("UseCompatTextViewDrawableApis")
    private fun setSwitchState(enable: Boolean){
        switchView.isEnabled = enable
        // Disabled state uses the same grey at half alpha
        val color = if (enable) 0xFFC2C2C2 else 0x80C2C2C2
        // The hex literals are Long because they exceed Int range, and toInt keeps the low 32 bits
        // as the ARGB color.
        switchView.compoundDrawableTintList = ColorStateList.valueOf(color.toInt())
    }

    @SuppressLint("UseCompatTextViewDrawableApis", "SetTextI18n")
    override fun bind(message: UiMessage, position: Int) {
        val loading = message.loading()
        // This holder is registered for InspireMessageContent, so any other content type would
        // fail this cast.
        val content = message.message.content as InspireMessageContent
        if(loading){
            listView.visibility = View.GONE
            loadingView.visibility = View.VISIBLE
            setSwitchState(false)
            loadingView.start()
            return
        }
        val assists: List<String>? = content.info?.assists
        // Stops the animation before deciding visibility. If there are no suggestions, the loading
        // view stays visible but stopped, and the switch keeps its earlier state.
        loadingView.end()
        if(assists.isNullOrEmpty()){
            loadingView.visibility = View.VISIBLE
            listView.visibility = View.GONE
            return
        }

        loadingView.visibility = View.GONE
        listView.visibility = View.VISIBLE
        var left =  content.info?.left
        val total =  content.info?.total

        val text = getString(com.allarel.dawn.aigc.base.R.string.Story_Inspiration_change)
        if(left != null && total != null){
            switchView.text = "$text $left/$total"
            // For example, left 0 and total 3 shows "text 0/3" with the switch disabled.
            setSwitchState(left > 0)
        }else{
            switchView.text = text
            setSwitchState(false)
        }
        // Clears rows from a previous bind before inflating new ones.
        listView.removeAllViews()

        assists.forEachIndexed { index, s ->
            val binding = ChatInspireItemBinding.inflate(inflater, listView, true)
            // Text size is read in pixels from FontDialog on each bind, so rows pick up its
            // current value.
            binding.txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontDialog.getFontSize(true))
            binding.txtView.text = s
            binding.root.tag = s
            binding.root.debounceClick {
                if(fragment.isCheckMode()){
                    return@debounceClick
                }
                StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "灵感助手-使用")
                fragment.sendMsg(s, msgType = MSG_SEND_INSPIRE)
            }
            val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            // Only the last row has no bottom margin. With three suggestions, indices 0 and 1 get
            // 16dp and index 2 gets 0.
            layoutParams.bottomMargin = if (index == assists.size - 1) 0 else INSPIRE_BOTTOM_MARGIN
        }
        listView.visibility = View.VISIBLE
    }
}
