@file:JvmName("ChatMessageKt")

package com.allarel.dawn.aigc.chat

// 消息发送类型 - 用户
const val MSG_SEND_TYPE_USER = 1

// 消息发送类型 - 模型
const val MSG_SEND_TYPE_MODEL = 0
