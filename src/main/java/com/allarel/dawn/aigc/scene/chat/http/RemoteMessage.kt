package com.allarel.dawn.aigc.scene.chat.http

/**
 * Some fields are var, so changing them in place also changes this data class's equals and
 * hashCode, which could lose it in hash-based collections.
 */
data class RemoteMessage(
    var createTimestamp: Long,   // 创建时间戳
    val createUser: String,          // 创建用户
    val dialogueId: String,               // 用户的对话id
    val digest: String? = "", // 摘要
    val id: String?, // 数据库数据的id
    var messageContent: String?,   // 消息内容
    var thinkMessageContent: String?,   // 思考消息内容
    val messageId: String,           // 消息id
    val messageSendType: Int,        // 消息发送类型 1=用户消息
    val messageType: Int,            // 消息类型
    val modifyTimestamp: String?, // 修改时间
    val modifyUser: String?,     // 修改用户
    val npcId: String,                // AI id
    val sequenceNo: String,          // 序列号
    val updateVersion: String,        // 更新版本
    val userId: String?,               // 用户 id
    val images: List<ImageOutput>?,
    val thinkType:Int?,
    var completedStage:Int?,
    var oriMsg: String?
){
    // 当前消息是否在用户发出的
    val isUserMsg: Boolean
        get() {
            // Only send type 1 counts as a user message; every other value counts as not from the
            // user.
            return messageSendType == 1
        }
}
