/*
 * Binds one story card in a RecyclerView and handles its taps. A tap on the chat area opens the
 * scene chat for that story. A tap on the pay mask sends logged-out users to login, or shows the
 * role pay dialog when the role is locked. bind stores the Story in the tags of both clickable
 * views, and the click handlers read it back from there, so bind must run before any click. The
 * owner must assign fragmentManager, or the pay dialog is silently skipped.
 */
package com.allarel.dawn.aigc.scene.square.adapter

import android.content.Context
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.language.GAILanguage
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.commonbusiness.role.RolePayDialog
import com.allarel.dawn.aigc.role.Story
import com.allarel.dawn.aigc.scene.square.databinding.SqStoryItemBinding

class StoryHolder(
    private val binding: SqStoryItemBinding,
    val context: Context,
) : RecyclerView.ViewHolder(binding.root) {
    var fragmentManager: FragmentManager? = null
    /**
     * Overwritten on every bind. The pay-mask click shows the dialog only while this is true.
     */
    private var roleIsLock = false

    init {
        binding.chatView.doubleClick {
            goChat(it)
        }

        binding.flPayMask.doubleClick {
            if (!AccountManager.isLogined()) {
                GAIRouter.build("/gai/login/LoginActivity").start(context)
                return@doubleClick
            }
            if (roleIsLock) {
                // The tag is set in bind. A click before any bind would fail this cast.
                val story = it.tag as Story
                fragmentManager?.let { fm ->
                    RolePayDialog.show(fm, story.npcId ?: "", "角色详情页")
                }
            }
        }
    }

    /**
     * Logs a click event with the npc and story ids, then routes to the chat with a ChatRoleId. A
     * null npcId becomes an empty string in both.
     */
    private fun goChat(view: View) {
        val story = (view.tag as Story)
        StatisticsUtil.clickEvent(
            element_content = "故事聊天",
            page = "角色详情页",
            extParam = mapOf("npc_id" to (story.npcId ?: ""), "story_id" to story.storyId.toString())
        )
        GAIRouter.build("/gai/scene/chat")
            .putExtra("utm_source", "角色详情页")
            .putExtra("chat_id", ChatRoleId(storyId = story.storyId, npcId = story.npcId?:""))
            .start()
    }

    fun bind(story: Story, position: Int, isLock: Boolean, isLastShowPadding: Boolean = false) {
        roleIsLock = isLock
        // Hides the goal when there are no stages or the first stage's goal is null or empty; the
        // bottom spacer shows instead.
        if (story.closedStoryStages.isNullOrEmpty()
            || story.closedStoryStages?.get(0)?.stageGoal.isNullOrEmpty()
        ) {
            binding.teStoryTarget.visibility = View.GONE
            binding.finalStoryTag.visibility = View.GONE
            binding.viewBottom.visibility = View.VISIBLE
        } else {
            binding.teStoryTarget.visibility = View.VISIBLE
            binding.viewBottom.visibility = View.GONE
            binding.teStoryTarget.text = story.closedStoryStages?.get(0)?.stageGoal
            // The final tag shows only for unlocked roles, and the custom check below can still
            // hide it.
            binding.finalStoryTag.isVisible = !isLock
        }
        val isSpeLanguage = GaiLanguageUtils.isLanguage(GAILanguage.CHINESE)
        // Chinese UI tilts both tags by -20 degrees; every other language uses -10.
        binding.finalStoryTag.rotation = if (isSpeLanguage) -20f else -10f
        binding.customStoryTag.rotation = if (isSpeLanguage) -20f else -10f
        // A custom story (isCustom == 1) always hides the final tag, even when a goal is shown.
        if (story.isCustom == 1) {
            binding.customStoryTag.visibility = View.VISIBLE
            binding.finalStoryTag.visibility = View.GONE
        } else {
            binding.customStoryTag.visibility = View.GONE
        }
        //设置padding
        binding.root.setPadding(0, 0, 0, if(isLastShowPadding) SizeUtils.dp2px(70F) else 0)
        // Both tags are required by the click handlers in init and goChat.
        binding.chatView.tag = story
        binding.flPayMask.tag = story


        binding.tvStoryName.text = story.storyTitle
        binding.descView.text = story.storyContent
        // lineCount is only valid after layout, hence the post. For example, 1 or 2 lines give
        // minLines 2, while 0 or 3+ give 3.
        binding.descView.post {
            val count = binding.descView.lineCount
            if (count == 1 || count == 2) {
                binding.descView.minLines = 2
            }else{
                binding.descView.minLines = 3
            }
        }

        binding.blView.isVisible = isLock
        binding.viewPayMask.isVisible = isLock
        binding.flPayMask.isVisible = isLock
        // The blur is configured only when locked, using the root as its source with radius 5,
        // clipped to the background outline.
        if (isLock)
        {
            binding.blView.setupWith(binding.root)
            binding.blView.setBlurRadius(5f)
            binding.blView.outlineProvider = ViewOutlineProvider.BACKGROUND
            binding.blView.clipToOutline = true
        }
    }

}
