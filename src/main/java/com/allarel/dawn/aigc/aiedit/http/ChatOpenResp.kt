/*
 * Holds the data of an opened chat session as a Parcelable value, combining the session's own ids
 * and names with an optional Npc and Story. It then reshapes that data into a BriefRole for role
 * display or into an IntimacyRet for intimacy state.
 */
package com.allarel.dawn.aigc.aiedit.http

import android.os.Parcelable
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.role.Story
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatOpenResp(
    val createTimestamp: String?,
    val createUser: String?,
    val dalogueMessageNums: String?,
    val dialogueId: String,
    val id: String?,
    val isTop: Int?,
    val modifyTimestamp: String?,
    val modifyUser: String?,
    val npc: Npc?,
    val npcId: String,
    val npcName: String?,
    val prologue: String?,
    val story: Story?,
    val storyId: String,
    val updateVersion: String?,
    val userId: String,
    val intimacy: String?,
    val dialogImageSwitch: Int?,
):Parcelable{
    /**
     * A session counts as a story whenever npcId and storyId differ; equal ids mean a plain NPC
     * chat.
     */
    fun isStory(): Boolean {
        return npcId != storyId
    }

    /**
     * Arguments are positional: the session's npcName fills the fifth slot, the NPC's own npcName
     * the ninth, and the last two are always null.
     */
    fun toBriefRole(): BriefRole{
        return BriefRole(
            createUser,
            npc?.genderType,
            npcId,
            npc?.npcIntro,
            npcName,
            npc?.storyId,
            npc?.stylesUrl,
            npc?.stories,
            npc?.npcName,
            npc?.profileUrl,
            null,
            null
        )
    }

    /**
     * Popup is true only when npc exists and its isPopup equals 1.
     */
    fun toIntimacy(): IntimacyRet {
        return IntimacyRet(intimacy, npc?.isPopup == 1, npc?.intimacyProductCode)
    }
}
