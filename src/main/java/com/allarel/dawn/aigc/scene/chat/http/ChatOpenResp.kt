package com.allarel.dawn.aigc.scene.chat.http

import com.allarel.dawn.aigc.base.utils.AppUtil

const val CODE_STORY_FREE_LIMIT = 606

/**
 * 是否是章节模式
 */
val ChatOpenResp.isChapter get() = storyType == 2

/**
 * 总章节数是否超过目标章节数
 */
val ChatOpenResp.isChapterOpen get() = (totalStages ?: 0) > (targetTotalStages ?: 0)

/**
 * 章节模式下当前章节是否已达到目标章节数
 */
val ChatOpenResp.isChapterFull get() = isChapter && currentStage != null && targetTotalStages != null && currentStage!! >= targetTotalStages!!

/**
 * 是否是自定义
 */
val ChatOpenResp.isCustom get() = story?.isCustom == 1

/**
 * 章节完成状态是否为 2
 */
val ChatOpenResp.isChapterAllComplete get() = stageCompletionStatus == 2

/**
 * 角色是否公开
 */
val ChatOpenResp?.isOpen get() = this?.npc?.privateStatus == 1

/**
 * 是否开启预热剧情
 */
val ChatOpenResp.showReachDialog get() = isGeneratePrologue == 1 && storyType == 2

/**
 * 当前剧情是否在角色支持 DeepSeek 的剧情列表中
 */
val ChatOpenResp.isRabbit get() = npc?.supportDeepSeekStoryIdList?.contains(storyId) == true

/**
 * 角色头像
 */
val ChatOpenResp.roleAvatar: String get() = if (npc?.profileUrl?.isNotEmpty() == true) npc?.profileUrl ?: "" else npc?.stylesUrl ?: ""

/**
 * The nested npc name wins over the top-level npcName.
 */
val ChatOpenResp.roleName get() = npc?.npcName ?: npcName ?: ""

val ChatOpenResp.npcSex get() = npc?.genderType

/**
 * 封面
 */
fun ChatOpenResp.cover(): String {
    // The first story image wins over the role's stylesUrl.
    val image = story?.storyImages?.firstOrNull()?.imageUrl ?: npc?.stylesUrl
    // A null result becomes an empty string, so callers never get null.
    return AppUtil.getResizeImageUrl(image, -1, 90) ?: ""
}

/**
 * 已下架
 */
val ChatOpenResp.deleted: Boolean get() = npc?.logicalDeleted == 1

/**
 * Stage numbers are 1-based. A null, zero or negative stage, or a stage with no image, falls back
 * to cover().
 */
fun ChatOpenResp.stageCover(stage: Int? = currentStage): String {
    return if (stage == null || stage < 1) {
        cover()
    } else {
        // For example, stage 1 reads closedStoryStages[0]. A stage past the end of the list gives
        // null here instead of throwing.
        val image = story?.closedStoryStages?.getOrNull(stage - 1)?.stageImage
        if (image.isNullOrEmpty()) {
            cover()
        } else {
            image
        }
    }
}
