/*
 * Holds only a ChatRoleId, so equality compares chatId alone.
 */
package com.allarel.dawn.aigc.scene.chat.entity

import com.allarel.dawn.aigc.chat.ChatRoleId

data class Conversation(val chatId: ChatRoleId)
