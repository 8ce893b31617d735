/*
 * Data holder of a user's chat settings for one npc, keyed by userId and npcId.
 */
package com.allarel.dawn.aigc.scene.chat.http

/**
 * Only userDesc and storyStyleCustom are var, so they can be changed after construction; all other
 * fields stay fixed.
 */
data class ChatProfile(val userId: String,
                       val npcId: String,
                       val name: String?,
                       var userDesc: String?,
                       val storyStyle: Int?,
                       val chapterLength: Int?,
                       val personalPerspective: Int?,
                       val sex: Int?,
                       val customization: String?,
                       val memorySwitch: Int?,
                       var storyStyleCustom: String?)
