/*
 * Holds a profile record whose nineteen fields are all mutable and nullable, and maps it to a
 * ChatProfile by copying a subset of them, turning missing user and NPC ids into empty strings.
 */
package com.allarel.dawn.aigc.aiedit.http

data class ProfileValue(
    var attenuationIntimacy: String? = null,
    var chapterLength: Int?= null,
    var createTimestamp: String? = null,
    var createUser: String? = null,
    var effectiveDialogue: String? = null,
    var intimacy: String? = null,
    var intimacyCount: Double? = null,
    var isPopup: Int? = null,
    var modifyTimestamp: String? = null,
    var modifyUser: String? = null,
    var name: String? = null,
    var npcId: String? = null,
    var personalPerspective: Int? = null,
    var sex: Int? = null,
    var storyStyle: Int? = null,
    var totalDialogue: String? = null,
    var updateVersion: String? = null,
    var userDesc: String? = null,
    var userId: String? = null
) {

    /**
     * Carries over only eight fields and drops the intimacy, dialogue, popup, timestamp,
     * user-audit and version data; a null npcId becomes "", while name or sex stay null if unset.
     */
    fun toChatProfile() = ChatProfile(
        userId = userId ?: "",
        npcId = npcId?:"",
        name = name,
        userDesc = userDesc,
        storyStyle = storyStyle,
        chapterLength = chapterLength,
        personalPerspective = personalPerspective,
        sex = sex
    )
}
