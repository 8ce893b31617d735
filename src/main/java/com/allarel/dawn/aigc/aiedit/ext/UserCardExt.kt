/*
 * Conversation extension that supplies a profile-card icon and priority 100, and declares one
 * context-menu action flagged as needing login.
 */
package com.allarel.dawn.aigc.aiedit.ext

import android.content.Context
import android.content.Intent
import android.view.View

import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.annotation.ExtContextMenuItem
import com.allarel.dawn.aigc.aiedit.entity.Conversation

private const val TAG = "UserCardExt"

/**
 *  @describe  角色名片
 */
class UserCardExt : ConversationExt() {

    override fun iconResId() = R.drawable.aiedit_chat_ext_profile_card

    /**
     * An empty title also makes contextMenuTitle return an empty string for any tag.
     */
    override fun title(context: Context) = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {

    }

    override fun priority() = 100

    /**
     * needLogin = true is set here, while TxtCardExt's action uses the annotation defaults.
     */
    @ExtContextMenuItem(needLogin = true)
    fun pickContact(containerView: View?, conversation: Conversation?) {

    }

    override fun contextMenuTitle(context: Context, tag: String) = title(context)
}
