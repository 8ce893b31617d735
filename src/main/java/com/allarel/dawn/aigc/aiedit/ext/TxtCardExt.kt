/*
 * Conversation extension that supplies an icon, a title from a string resource and a fixed
 * priority of 100, and exposes one context-menu action. The action opens a font dialog inside the
 * hosting ConversationFragment. The menu label reuses title(), and onActivityResult ignores every
 * result. onBind only adds a debug log after the parent's binding runs.
 */
package com.allarel.dawn.aigc.aiedit.ext

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.annotation.ExtContextMenuItem
import com.allarel.dawn.aigc.aiedit.entity.Conversation
import com.allarel.dawn.aigc.aiedit.ui.ConversationFragment
import com.allarel.dawn.aigc.aiedit.ui.FontDialog
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString

private const val TAG = "TxtCardExt"

/**
 *  @describe  角色字卡
 */
class TxtCardExt : ConversationExt() {

    override fun iconResId() = R.drawable.aiedit_chat_ext_txt_card

    override fun title(context: Context) = getString(com.allarel.dawn.aigc.base.R.string.GAIVirtualRoleChat_ChatPage_Word)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {

    }

    override fun onBind(
        fragment: Fragment?,
        conversation: Conversation?,
        conversationExtension: ConversationExtension?,
        index: Int
    ) {
        super.onBind(fragment, conversation, conversationExtension, index)
        // Runs after super.onBind, and the safe calls log "null" when no fragment is passed.
        Logger.d(TAG, "onBind: ${fragment?.viewLifecycleOwner?.lifecycleScope}")
    }

    override fun priority() = 100

    @ExtContextMenuItem
    fun showTxtDialog(containerView: View?, conversation: Conversation) {
        // Returns without effect when the inherited fragment is absent or is not a
        // ConversationFragment.
        val fragment = fragment as? ConversationFragment ?: return
        fragment.onTouch(null, null)
        // The dialog goes on the child fragment manager, so it is scoped to this fragment.
        FontDialog.show(fragment.childFragmentManager, true)
    }


    /**
     * The tag argument is ignored, so every menu entry from this extension shows the same label as
     * title().
     */
    override fun contextMenuTitle(context: Context, tag: String) = title(context)
}
