/*
 * Adds a story-settings entry to the chat extension panel. Its filter decides from the chat id
 * whether the entry applies. On tap, pickContact logs a click event with the current npc, dialogue
 * and story ids, then opens ProfileActivity with a profile built from the same chat info.
 */
package com.allarel.dawn.aigc.scene.chat.ext

import android.content.Context
import android.content.Intent
import android.view.View

import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.annotation.ExtContextMenuItem
import com.allarel.dawn.aigc.scene.chat.entity.Conversation
import com.allarel.dawn.aigc.scene.chat.http.toProfile
import com.allarel.dawn.aigc.scene.chat.ui.ConversationFragment
import com.allarel.dawn.aigc.scene.chat.ui.ProfileActivity
import com.allarel.dawn.aigc.scene.chat.util.getStoryMode

private const val TAG = "UserCardExt"

class StoryCardExt : ConversationExt() {
    override fun title(context: Context): String {
        return getString(BaseR.string.Story_Set_147)
    }

    override fun iconResId(): Int {
        return R.drawable.chat_ext_profile_card
    }

    override fun priority(): Int {
        return 100
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {

    }

    // Hidden for rabbit chats, shown only outside story mode otherwise.
    override fun filter(conversation: Conversation?): Boolean {
        // A rabbit chat yields true whatever its story mode. A null conversation or chat id yields
        // false through the early return. Any other chat yields true only when getStoryMode is
        // false.
        return conversation?.chatId?.isRabbit == true || !(conversation?.chatId ?: return false).getStoryMode()
    }


    @ExtContextMenuItem(needLogin = true)
    fun pickContact(containerView: View?, conversation: Conversation?) {
        // This is a hard cast, so a host fragment of another type throws ClassCastException here
        // rather than returning.
        val fragment = fragment as ConversationFragment
        val chatInfo = fragment.chatInfo()
        val profileParam = chatInfo.toProfile()
        val map = mutableMapOf(
            "npc_id" to chatInfo.npcId.toString(),
            "dialogue_id" to chatInfo.dialogueId.toString(),
            "story_id" to chatInfo.storyId.toString()
        )
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "故事设定", map)
        ProfileActivity.start(this.fragment, profileParam)
    }
}
