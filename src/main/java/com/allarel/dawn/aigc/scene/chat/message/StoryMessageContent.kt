/*
 * Text message content that also carries an optional story title and NPC name.
 */
package com.allarel.dawn.aigc.scene.chat.message

class StoryMessageContent : TextMessageContent() {
    var storyTitle: String? = null
    var npcName: String? = null
}
