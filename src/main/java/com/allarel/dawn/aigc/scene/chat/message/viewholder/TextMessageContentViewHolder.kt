/*
 * Renders a plain text chat message in a list row. Each bind switches between loading dots and the
 * filtered text, applies the current font size, and shows a text-to-speech control when allowed.
 * The constructor also starts a collector on FontDialog.fontChange, and onFontChange reapplies the
 * same size lookup that bind uses.
 */
package com.allarel.dawn.aigc.scene.chat.message.viewholder

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.annotation.EnableContextMenu
import com.allarel.dawn.aigc.scene.chat.annotation.MessageContentType
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.message.TextMessageContent
import com.allarel.dawn.aigc.scene.chat.tts.TtsEasePlayView
import com.allarel.dawn.aigc.scene.chat.ui.ConversationFragment
import com.allarel.dawn.aigc.scene.chat.ui.FontDialog
import com.allarel.dawn.aigc.scene.chat.util.ttsEnable
import com.allarel.dawn.aigc.scene.chat.util.txtFilter
import com.allarel.dawn.aigc.scene.chat.widget.LoadingDotView
import kotlinx.coroutines.launch

@MessageContentType(
    TextMessageContent::class,
)
@EnableContextMenu
class TextMessageContentViewHolder(fragment: ConversationFragment, adapter: RecyclerView.Adapter<*>, itemView: View) : NormalMessageContentViewHolder(fragment, adapter, itemView) {
  private val contentTextView: TextView = itemView.findViewById<TextView>(R.id.contentTextView)
  private val loadingView: LoadingDotView? = itemView.findViewById(R.id.loading_view)
  private val ttsLayout: TtsEasePlayView? = itemView.findViewById(R.id.tts_action_view)

  init {
    // Runs in the fragment's view lifecycle scope, so the collection is cancelled when that view
    // is destroyed; each holder instance starts its own collector.
    fragment.viewLifecycleOwner.lifecycleScope.launch {
      FontDialog.fontChange.collect(FontChangeCollector(this@TextMessageContentViewHolder))
    }
  }

  fun onFontChange() {
    contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontDialog.getFontSize(false))
  }

  override fun bind(message: UiMessage, position: Int) {
    val loading = message.loading()
    loadingView?.visibility = if (loading) View.VISIBLE else View.GONE
    contentTextView.visibility = if (loading) View.GONE else View.VISIBLE
    // Reapplied on every bind so a recycled row matches the current size even if it missed a
    // font-change emission.
    contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontDialog.getFontSize(false))
    // The cast throws ClassCastException for any other content type.
    val txt = message.message.content as TextMessageContent
    // Cleared while loading so a recycled row does not keep the previous message's text.
    contentTextView.text = if (loading) "" else txt.content.txtFilter()

    ttsLayout?.let {
      // Hidden while loading, when ttsEnable() is false, or in check mode; the tag and data are
      // set either way.
      it.visibility = if (loading || !ttsEnable() || fragment.isCheckMode()) View.GONE else View.VISIBLE
      it.tag = message
      it.setData(message)
    }
  }
}
