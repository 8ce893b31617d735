/*
 * Binds a recommended story card and opens that story's chat when it is tapped. bind stores the
 * Story in chatView's tag, sets the card width, fixes the description margin and title text size
 * once layout is done, and resets the more view. Tapping the card or chatView calls goChat, which
 * reads the tag back, records a click statistic and routes to the chat page with the story and npc
 * ids, so bind must run before any tap.
 */
package com.allarel.dawn.aigc.scene.square.adapter

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.role.Story
import com.allarel.dawn.aigc.scene.square.databinding.SqRecommendStoryItemBinding
import com.allarel.dawn.aigc.scene.square.view.WIDTH_MULTI
import com.allarel.dawn.aigc.scene.square.view.WIDTH_SINGLE

class RecommendStoryHolder(private val binding: SqRecommendStoryItemBinding, single: Boolean) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        // The chat view and the whole card open the same chat, and both clicks are debounced.
        binding.chatView.debounceClick { goChat() }
        binding.root.debounceClick { goChat() }
    }

    private fun goChat() {
        // This depends on bind having stored the Story here; a rebind replaces the tag, so a tap
        // uses the story currently shown.
        val story = binding.chatView.tag as Story
        val map = mutableMapOf("npc_id" to story.npcId, "story_id" to story.storyId)
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_SQUARE_RECOMMEND_FRAGMENT, "故事聊天", map)
        GAIRouter.build("/gai/scene/chat")
            .putExtra("chat_id", ChatRoleId(story.storyId, story.npcId))
            .start()
    }

    @SuppressLint("SetTextI18n")
    fun bind(story: Story, position: Int, showMore: Boolean, single: Boolean) {
        binding.borderBg.tag = story.storyTitle
        binding.storyTagView.isVisible = story.isChapter()
        // The chapter tag tilts less for Japanese and English than for other languages.
        binding.storyTagView.rotation = if (GaiLanguageUtils.isJapan() || GaiLanguageUtils.isEnglish()) -10f else -20f

        Logger.d("RecommendStoryHolder", "bind: title=${story.storyTitle}, pos=$position, showMore=$showMore, single=$single")

        // A single card takes WIDTH_SINGLE; otherwise the card takes WIDTH_MULTI, widened to
        // WIDTH_MORE_ITEM when the more view sits beside it.
        binding.root.layoutParams.width = when {
            single -> WIDTH_SINGLE
            showMore.not() -> WIDTH_MULTI
            else -> WIDTH_MORE_ITEM
        }

        binding.chatView.tag = story
        binding.descView.text = story.storyContent
        // This is posted so lineCount is known after layout: exactly three lines gives the 14dp
        // top margin, and any other count gives 20dp.
        binding.descView.post {
            binding.descView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = if (binding.descView.lineCount == 3) storyTop3Lines else storyTopNormal
            }
        }
        binding.moreView.isVisible = showMore
        // Each bind sets the more view back to its false state, so a reused holder does not carry
        // over the previous item's state.
        binding.moreView.setState(false)
        // Autosize is turned off and the size reset to 14dp before the text is set, so a size
        // shrunk for an earlier title is not kept; after layout, uniform autosize returns with a
        // 12 to 14dp range in 2dp steps, so the title ends at 12dp or 14dp.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.nameView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        binding.nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        binding.nameView.text = "· ${story.storyTitle} ·"
        binding.nameView.post {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                binding.nameView, 12, 14, 2,
                TypedValue.COMPLEX_UNIT_DIP
            )
        }
    }
}
