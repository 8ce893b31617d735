/*
 * Wraps a single npcId, the only data this class holds.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class ChatProfileLoad(val npcId: String)
