/*
 * Gives the NPC settings card, which is hidden only for rabbit chats. Its menu action, marked
 * needLogin = true, reads the chat info from the ConversationFragment and converts it to a
 * profile. When the NPC id is present, it records a click event and opens NpcSetActivity with that
 * profile. A null or empty NPC id makes the tap do nothing.
 */
package com.allarel.dawn.aigc.scene.chat.ext

import android.content.Context
import android.content.Intent
import android.view.View

import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.annotation.ExtContextMenuItem
import com.allarel.dawn.aigc.scene.chat.entity.Conversation
import com.allarel.dawn.aigc.scene.chat.http.toProfile
import com.allarel.dawn.aigc.scene.chat.ui.ConversationFragment
import com.allarel.dawn.aigc.scene.chat.ui.NpcSetActivity

internal class NpcCardExt : ConversationExt() {

    override fun filter(conversation: Conversation?): Boolean {
        return conversation?.chatId?.isRabbit == true
    }

    override fun iconResId(): Int {
        return R.drawable.chat_ext_npc_card
    }

    override fun title(context: Context): String {
        return getString(R.string.chat_ext_npc)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {

    }

    @ExtContextMenuItem(needLogin = true)
    fun pickContact(containerView: View?, conversation: Conversation?) {
        // The cast is unchecked, so this method expects the bound fragment to be a
        // ConversationFragment.
        val fragment = (fragment as ConversationFragment)
        val chatInfo = fragment.chatInfo()
        val profile = chatInfo.toProfile()
        val npcId = chatInfo.npcId
        if (!npcId.isNullOrEmpty()) {
            // The event is recorded under the chat activity page id and carries the NPC id as
            // npc_id.
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "角色设定", mutableMapOf<String, String>(
                    "npc_id" to npcId
            ))
            NpcSetActivity.start(fragment, profile)
        }
    }

    override fun priority(): Int {
        return 100
    }
}
