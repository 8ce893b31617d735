/*
 * Conversation contract that shows an inti dialog for an NPC, fetches recent chat messages and
 * deletes conversations through suspend calls, and exposes role connections as a SharedFlow of
 * RoleConnectInfo.
 */
package com.allarel.dawn.aigc.serviceapi.scene

import androidx.fragment.app.FragmentActivity
import com.allarel.dawn.aigc.chat.ChatMessage
import com.allarel.dawn.aigc.role.IntiListResp
import com.allarel.dawn.aigc.role.MgmInfo
import kotlinx.coroutines.flow.SharedFlow

interface ConversationService {

    fun showIntiDialog(
        activity: FragmentActivity,
        roleAvatar: String,
        data: IntiListResp,
        mgmInfo: MgmInfo?,
        cover: String?,
        npcId: String,
        npcName: String
    )

    fun intiAble(): Boolean

    /**
     * Suspending call that may return null instead of a list.
     */
    suspend fun getRecentMsg(size: Int, msgType: Int): MutableList<ChatMessage>?

    suspend fun deleteConversation(
        dialogueId: String,
        storyId: String,
        npcId: String
    ): ConversationDeleteRet?

    val roleConnectFlow: SharedFlow<RoleConnectInfo>
}
