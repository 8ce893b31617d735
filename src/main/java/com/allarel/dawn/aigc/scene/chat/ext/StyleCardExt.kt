/*
 * Adds an appearance-settings entry to the chat extension panel that opens a React Native page for
 * the current npc. tagResId shows a new badge while ttsNewShow reports true. On tap, goStylePage
 * logs a click event, calls setTtsNewShowed and then starts the RN route with the npc id.
 */
package com.allarel.dawn.aigc.scene.chat.ext

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.rn.ReactManager
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.annotation.ExtContextMenuItem
import com.allarel.dawn.aigc.scene.chat.entity.Conversation
import com.allarel.dawn.aigc.scene.chat.tts.ttsNewShow
import com.allarel.dawn.aigc.scene.chat.tts.setTtsNewShowed
import com.allarel.dawn.aigc.scene.chat.ui.ConversationFragment
import com.allarel.dawn.aigc.scene.chat.util.getStoryMode

private const val TAG = "StyleCardExt"

class StyleCardExt : ConversationExt() {
    override fun title(context: Context): String {
        return context.getString(R.string.chat_style_card)
    }

    override fun iconResId(): Int {
        return R.drawable.chat_ext_style_card
    }

    override fun priority(): Int {
        return 100
    }

    override fun tagResId(): Int {
        val showNew = ttsNewShow()
        Logger.d("StyleCardExt", "tagResId: $showNew")
        // Zero means no tag drawable; the badge drawable is returned only while ttsNewShow is
        // true.
        return if (showNew) {
            R.drawable.chat_ext_tag_new
        } else {
            0
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {

    }

    // Hidden for rabbit chats, shown only outside story mode otherwise.
    override fun filter(conversation: Conversation?): Boolean {
        // Rabbit chats give true, and a null conversation or chat id gives false. Other chats give
        // true only when getStoryMode is false.
        return conversation?.chatId?.isRabbit == true || !(conversation?.chatId ?: return false).getStoryMode()
    }


    @ExtContextMenuItem(needLogin = true)
    fun goStylePage(containerView: View?, conversation: Conversation?) {
        val fragment = fragment as? ConversationFragment ?: return
        val data = fragment.chatInfo()
        // Both the fragment type and an attached context are required; if either is missing, the
        // tap ends with no event logged.
        val context = fragment.context ?: return
        val map = mutableMapOf<String, String>()
        map["npc_id"] = fragment.chatInfo().npcId.toString()
        map["story_id"] = fragment.chatInfo().storyId.toString()
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "形象设定", map)
        setTtsNewShowed()
        ReactManager.startRnWithParam(context, "/app/rn/chat/appearanceSet", Bundle().apply {
            // The page receives only the npc id, under the key npcID.
            putString("npcID", data.npcId)
        })
    }
}
