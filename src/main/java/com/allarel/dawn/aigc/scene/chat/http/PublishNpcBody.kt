package com.allarel.dawn.aigc.scene.chat.http

// 发布好友
data class PublishNpcBody(
    val npcId: String? = "",
    val userId: String? = "",
    val privateStatus:String = ""
)
