package com.allarel.dawn.aigc.aichat.entity

import com.allarel.dawn.aigc.aichat.bean.Block
import com.allarel.dawn.aigc.aichat.message.MessageManager
import java.util.UUID
import org.json.JSONObject

/**
 * Each instance gets a new random id and the current MessageManager.msgVersion unless they are
 * passed in. Equality includes isLoading and isChecked, and copy() shares the same blocks list and
 * JSON objects.
 */
data class UiMessage(
    // 是否等待回复中
    var isLoading: Boolean = false,
    // 是否选中
    var isChecked: Boolean = false,

    /** 消息数据 */
    var version: Int = MessageManager.msgVersion,
    var id: String = UUID.randomUUID().toString(),
    var messageId: String? = null,
    var messageType: Int = 0,
    var receiveMessageType: Int = 0,
    var input: String? = null,
    var messageStatus: Int = 0,
    var txtContent: String? = null,
    var isStreamMsg: Boolean = false,
    var streamingStatus: Int = 0,
    var isSender: Boolean = true,
    var digest: String? = null,
    var messageOz: Any? = null,
    var functionTypes: List<Int>? = null,
    var serverTime: Long = 0,

    /** 自动发送 */
    var autoNextMessageType: Int = 0,
    var blocks: MutableList<Block> = mutableListOf(),

    /** 失败重试的时候注入保存的json */
    var retryJsonObject: JSONObject? = null,
    var attrJson: JSONObject? = null,
)
