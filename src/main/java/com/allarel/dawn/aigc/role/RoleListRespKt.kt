@file:JvmName("RoleListRespKt")

package com.allarel.dawn.aigc.role

/**
 * 性别：1男 2女
 */
const val SEX_MALE = 1

const val SEX_FEMALE = 2

const val NPC_DESCRIPTION_LABEL = "npcDescriptionLabel"

/**
 * Argument order must match the BriefRole constructor; the eighth argument is always null.
 */
fun Role.brief() = BriefRole(
    createUser, genderType, npcId, npcIntro,
    npcName, storyId, stylesUrl, null, nickname,
    userImgUrl, labelStr(), followCount, followStatus,
    profileUrl,
    ArrayList<String>().also {list ->
        npcDescLabel?.forEach {
            if (NPC_DESCRIPTION_LABEL == it.labelType) {
                // Null titles become empty strings rather than being dropped.
                list.add(it.npcLabelTitle ?: "")
            }
        }
    },
    ArrayList<String>().also {list ->
        npcImages?.forEach {
            list.add(it.imageUrl ?: "")
        }
    }

)
fun Role.labelStr(): String {
    // Empty string when the list is null or empty, or when the first title is null.
    return identityLabel?.firstOrNull()?.npcLabelTitle ?: ""
}
