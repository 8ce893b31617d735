package com.allarel.dawn.aigc.aiedit.entity

import com.allarel.dawn.aigc.aiedit.http.AiRoleId

/**
 * 会话所需的数据
 * @param chatId 会话的id
 */
data class Conversation(
    val chatId: AiRoleId
)
