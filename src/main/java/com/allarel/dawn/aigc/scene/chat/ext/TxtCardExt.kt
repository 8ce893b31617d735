/*
 * Adds a text and font entry to the chat extension panel. On tap, showTxtDialog closes the pane on
 * the conversation fragment. It then opens FontDialog with the chat's story mode and a callback
 * that hides the pane holder. onBind only forwards to the base class and logs the view lifecycle
 * scope.
 */
package com.allarel.dawn.aigc.scene.chat.ext

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.annotation.ExtContextMenuItem
import com.allarel.dawn.aigc.scene.chat.entity.Conversation
import com.allarel.dawn.aigc.scene.chat.ui.ConversationFragment
import com.allarel.dawn.aigc.scene.chat.ui.FontDialog
import com.allarel.dawn.aigc.scene.chat.util.getStoryMode

private const val TAG = "TxtCardExt"

class TxtCardExt : ConversationExt() {

    override fun title(context: Context): String {
        return getString(BaseR.string.GAIVirtualRoleChat_ChatPage_Word)
    }

    override fun iconResId(): Int {
        return R.drawable.chat_ext_txt_card
    }

    override fun priority(): Int {
        return 100
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {

    }

    override fun onBind(
        fragment: Fragment?,
        conversation: Conversation?,
        conversationExtension: ConversationExtension?,
        index: Int
    ) {
        super.onBind(fragment, conversation, conversationExtension, index)
        // viewLifecycleOwner throws IllegalStateException if the fragment's view is not created
        // yet.
        val viewLifecycleOwner = fragment?.viewLifecycleOwner
        val scope = viewLifecycleOwner?.lifecycleScope
        Logger.d("TxtCardExt", "onBind: $scope")
    }

    @ExtContextMenuItem
    fun showTxtDialog(containerView: View?, conversation: Conversation) {
        val fragment = fragment as? ConversationFragment ?: return
        // The pane is closed before the dialog opens; the callback passed to FontDialog.show later
        // hides its holder.
        fragment.closePane(true)
        // Reads the base fragment property, which refers to the same object as the cast local
        // above.
        val manager = this.fragment.parentFragmentManager
        FontDialog.show(manager, conversation.chatId.getStoryMode()) {
            fragment.hidePaneHolder()
        }
    }
}
