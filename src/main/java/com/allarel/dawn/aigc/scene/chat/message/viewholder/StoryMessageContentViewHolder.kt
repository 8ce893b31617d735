/*
 * Renders a story message as a bracketed title above body text whose size follows the font
 * setting. At construction it places the title at a fixed fraction of screen height and starts
 * collecting font changes. On each change it resizes the body, measures the whole row at its
 * current width, and reports the height to the fragment.
 */
package com.allarel.dawn.aigc.scene.chat.message.viewholder

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.annotation.MessageContentType
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.message.StoryMessageContent
import com.allarel.dawn.aigc.scene.chat.ui.ConversationFragment
import com.allarel.dawn.aigc.scene.chat.ui.FontDialog
import kotlinx.coroutines.launch

@Suppress("LeakingThis")
@MessageContentType(StoryMessageContent::class)
class StoryMessageContentViewHolder(
    fragment: ConversationFragment,
    adapter: RecyclerView.Adapter<*>?,
    itemView: View
) : NotificationMessageContentViewHolder(fragment, adapter, itemView) {

    private var titleView: TextView
    private val contentView: TextView

    init {
        titleView = itemView.findViewById(R.id.title_view)
        contentView = itemView.findViewById(R.id.contentTextView)
        (titleView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = getStoryMarginTop()

        // Collection is tied to the fragment's view lifecycle, so it stops when that view is
        // destroyed; each holder instance launches its own collector.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            FontDialog.fontChange.collect(FontChangeCollector(this@StoryMessageContentViewHolder))
        }
    }

    internal fun onFontChange() {
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontDialog.getFontSize(true))
        // 重新计算
        val widthSpec = View.MeasureSpec.makeMeasureSpec(itemView.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        itemView.measure(widthSpec, heightSpec)
        val measuredHeight = itemView.measuredHeight
        fragment.setFloatViewSize(measuredHeight)
    }

    @SuppressLint("SetTextI18n")
    override fun onBind(message: UiMessage, position: Int) {
        super.onBind(message, position)
        // The cast throws if the bound content is not StoryMessageContent.
        val storyContent = message.message.content as StoryMessageContent
        titleView.text = "【 " + storyContent.storyTitle + " 】"
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontDialog.getFontSize(true))

        val content = storyContent.content
        // Null or empty content hides the body, so the row shows only the title.
        contentView.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
        contentView.text = content
    }

}
