/*
 * Immutable message metadata in which every field is a nullable String, even the sequence number.
 */
package com.allarel.dawn.aigc.aiedit.entity

data class SteamInspireData(
    val digest: String?,//摘要
    val messageId: String?,//消息ID
    val sequenceNo: String?,//消息序号
    val messageType: String?,//消息类型
    val groupTag: String?,
)
