/*
 * Mutable holder of four nullable ids for a dialogue, message, npc and story, all null by default.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class Input(
    var dialogueId: String? = null,
    var messageId: String? = null,
    var npcId: String? = null,
    var storyId: String? = null
)
