/*
 * Gives the story-inspiration card. It is hidden for rabbit chats, when the inspiration feature is
 * off, or when a known chat is not in story mode. The icon changes with coinAble(). The menu
 * action closes the pane, opens InspireSetDialog for the conversation's chat id, and hides the
 * pane holder from the dialog's callback.
 */
package com.allarel.dawn.aigc.scene.chat.ext

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.annotation.DrawableRes

import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.annotation.ExtContextMenuItem
import com.allarel.dawn.aigc.scene.chat.entity.Conversation
import com.allarel.dawn.aigc.scene.chat.inspire.InspireSetDialog
import com.allarel.dawn.aigc.scene.chat.ui.ConversationFragment
import com.allarel.dawn.aigc.scene.chat.util.coinAble
import com.allarel.dawn.aigc.scene.chat.util.getStoryMode
import com.allarel.dawn.aigc.scene.chat.util.inspireFunOpen

internal class InspireCardExt : ConversationExt() {
    override fun filter(conversation: Conversation?): Boolean {
        val chatId = conversation?.chatId
        // With a null conversation, chatId is null, so the card is hidden only when
        // inspireFunOpen() is false.
        return chatId?.isRabbit == true || !inspireFunOpen() || (chatId != null && !chatId.getStoryMode())
    }


    @DrawableRes
    override fun iconResId(): Int {
        return if (coinAble()) R.drawable.chat_ext_inspire_card_normal else R.drawable.chat_ext_inspire_card
    }

    override fun title(context: Context): String {
        return getString(com.allarel.dawn.aigc.base.R.string.Story_Inspiration)
    }

    @ExtContextMenuItem
    fun inspireSet(containerView: View?, conversation: Conversation) {
        // Works only when the bound fragment is a ConversationFragment; otherwise the tap does
        // nothing.
        val fragment = fragment
        val cFragment = fragment as? ConversationFragment
        if (cFragment != null) {
            cFragment.closePane(true)
            val id=conversation.chatId
            InspireSetDialog.show(fragment.parentFragmentManager,id) {
                cFragment.hidePaneHolder()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {

    }

    override fun priority(): Int {
        return 100
    }
}
