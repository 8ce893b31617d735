/*
 * Holds the parcelable result of opening a dialogue, plus extension functions that turn its raw
 * fields into flags and display values. Chapter helpers compare storyType, currentStage,
 * totalStages and targetTotalStages, and look stages up in the story's closedStoryStages list by
 * 1-based number. Image helpers fall back from a stage image to the story cover and then to the
 * npc style image.
 */
package com.allarel.dawn.aigc.scene.chat.http

import android.os.Parcelable
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.role.Chapter
import com.allarel.dawn.aigc.role.Story
import kotlinx.parcelize.Parcelize

const val CODE_STORY_FREE_LIMIT = 606

/**
 * The answer of openDialogue: the dialogue with its role, story and chapter progress.
 */
@Parcelize
data class ChatOpenResp(
    val createTimestamp: String?,
    val createUser: String?,
    val dalogueMessageNums: String?,
    var dialogueId: String,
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
    var intimacy: String?,
    val dialogImageSwitch: Int?,
    val storyType: Int?,
    var totalStages: Int?,
    val targetTotalStages: Int?,
    var currentStage: Int?,
    var stageCompletionStatus: Int?,
    val isGeneratePrologue: Int?,
    var completionImage: String?,
    val dialogueLabel: String? = null,
    val lastMessageId: String? = null,
    var intimacyLevel: Int? = null,
    val isPayRole: Boolean = false,
    val isNsfwRole: Boolean = false,
    val isSubscribed: Boolean = false,
) : Parcelable {
    /**
     * True whenever npcId differs from storyId; equal ids give false.
     */
    val isStory: Boolean
        get() = npcId != storyId

    /**
     * Stage numbers are 1-based: stage 1 is closedStoryStages[0]; a stage past the list gives null.
     */
    fun locChapter(stage: Int): Chapter? = story?.closedStoryStages?.getOrNull(stage - 1)

    /**
     * createUser, npcId and npcName come from this response, but every other field, storyId
     * included, is read from npc and becomes null when npc is null.
     */
    fun toBriefRole(): BriefRole = BriefRole(
        createUser = createUser,
        genderType = npc?.genderType,
        npcId = npcId,
        npcIntro = npc?.npcIntro,
        npcName = npcName,
        storyId = npc?.storyId,
        stylesUrl = npc?.stylesUrl,
        profileUrl = npc?.profileUrl
    )

    /**
     * The popup flag is true only when npc exists and its isPopup equals 1.
     */
    fun toIntimacy(): IntimacyRet {
        return IntimacyRet(intimacy, npc?.isPopup == 1, npc?.intimacyProductCode)
    }
}

/**
 * 是否是章节模式
 */
fun ChatOpenResp.isChapter() = storyType == 2

/**
 * 总章节数是否超过目标章节数
 */
fun ChatOpenResp.isChapterOpen() = (totalStages ?: 0) > (targetTotalStages ?: 0)

/**
 * 章节模式下当前章节是否已达到目标章节数
 */
fun ChatOpenResp.isChapterFull() = isChapter() && currentStage != null && targetTotalStages != null && currentStage!! >= targetTotalStages!!

/**
 * 是否是自定义
 */
fun ChatOpenResp.isCustom() = story?.isCustom == 1

/**
 * 章节完成状态是否为 2
 */
fun ChatOpenResp.isChapterAllComplete() = stageCompletionStatus == 2

/**
 * 角色是否公开
 */
fun ChatOpenResp?.isOpen() = this?.npc?.privateStatus == 1

/**
 * 是否开启预热剧情
 */
fun ChatOpenResp.showReachDialog() = isGeneratePrologue == 1 && storyType == 2

/**
 * 当前剧情是否在角色支持 DeepSeek 的剧情列表中
 */
fun ChatOpenResp.isRabbit() = npc?.supportDeepSeekStoryIdList?.contains(storyId) == true

/**
 * 角色头像
 */
fun ChatOpenResp.getRoleAvatar(): String = if (npc?.profileUrl?.isNotEmpty() == true) npc?.profileUrl ?: "" else npc?.stylesUrl ?: ""

/**
 * Prefers the npc's own name, then the top-level npcName, and returns an empty string when both
 * are null.
 */
fun ChatOpenResp.getRoleName() = npc?.npcName ?: npcName ?: ""

fun ChatOpenResp.getNpcSex() = npc?.genderType

/**
 * 封面
 */
fun ChatOpenResp.cover(): String {
    // Either source may be null here, so a null image reaches the resizer when the story has no
    // images and npc has no styles URL.
    val image = story?.storyImages?.firstOrNull()?.imageUrl ?: npc?.stylesUrl
    // Returns an empty string when the resizer gives null.
    return AppUtil.getResizeImageUrl(image, -1, 90) ?: ""
}

/**
 * 已下架
 */
fun ChatOpenResp.getDeleted(): Boolean = npc?.logicalDeleted == 1

/**
 * For example, stage 2 reads closedStoryStages[1].stageImage. A null, zero or negative stage, a
 * stage past the list, or a null or empty image all fall back to cover().
 */
fun ChatOpenResp.stageCover(stage: Int? = currentStage): String {
    return if (stage == null || stage < 1) {
        cover()
    } else {
        val image = story?.closedStoryStages?.getOrNull(stage - 1)?.stageImage
        if (image.isNullOrEmpty()) {
            cover()
        } else {
            image
        }
    }
}
