/*
 * Identifies a conversation only by its AiRoleId, so equality compares chatId alone.
 */
package com.allarel.dawn.aigc.aichat.entity

import com.allarel.dawn.aigc.aichat.http.AiRoleId

data class Conversation(val chatId: AiRoleId)
