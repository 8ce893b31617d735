/*
 * Holds a chat profile record in which every field is nullable and defaults to null, and converts
 * it into a ChatProfile. The conversion carries eleven of the fields over, and fills in empty
 * strings only for a missing userId or npcId. Intimacy, dialogue counts, popup and audit
 * timestamps stay behind in this class.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class ProfileValue(
    var attenuationIntimacy: String? = null,
    var chapterLength: Int? = null,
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
    var userId: String? = null,
    var customization: String? = null,
    var memorySwitch: Int? = null,
    var storyStyleCustom: String? = null,
) {
    /**
     * Falls back to the literal "test" only when storyStyleCustom is null. Any non-null value is
     * returned unchanged.
     */
    fun customStyleContent(): String {
        return storyStyleCustom ?: "test"
    }

    fun toChatProfile(): ChatProfile {
        // The arguments are positional, so their order must match ChatProfile's constructor.
        // Several of them are Int?, such as storyStyle, chapterLength and sex, so a reordering on
        // either side would swap values without a compile error.
        return ChatProfile(
            userId ?: "",
            npcId ?: "",
            name,
            userDesc,
            storyStyle,
            chapterLength,
            personalPerspective,
            sex,
            customization,
            memorySwitch,
            storyStyleCustom
        )
    }
}
