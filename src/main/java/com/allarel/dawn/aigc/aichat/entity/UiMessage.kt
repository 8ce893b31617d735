/*
 * Defines the chat message model the UI shows, plus helpers to copy and parse it, reach its block
 * list, test its status and split tagged text. A UiMessage owns its mutable Block list and its
 * messageOz payload. Both copy and formatMsgWithOz pass the message through GsonUtils JSON and
 * then fix up messageOz: copy puts back the original object, and formatMsgWithOz re-parses the
 * payload into a caller-given class. Status checks compare messageStatus with MessageConst values.
 */
package com.allarel.dawn.aigc.aichat.entity

import com.allarel.dawn.aigc.aichat.bean.Block
import com.allarel.dawn.aigc.aichat.message.MessageConst
import com.allarel.dawn.aigc.aichat.message.MessageManager
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import java.util.UUID
import org.json.JSONObject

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


/**
 * add block
 */
fun UiMessage.addBlock(block: Block) {
    this.blocks.add(block)
}



/**
 * copy
 */
fun UiMessage?.copy(): UiMessage? {
    if (this == null) {
        return null
    }
    // Copy through a JSON round trip, so the copy shares no blocks list with the original;
    // messageOz keeps the original object so its type is preserved.
    val json = GsonUtils.toJson(this)
    return GsonUtils.fromJson(json, UiMessage::class.java)?.also { it.messageOz = this.messageOz }
}

// 确保 copyData 返回 Block 类型
fun Block.copyData(block: Block?): Block {
    // A null source leaves the receiver untouched. Otherwise six fields are overwritten in place,
    // other fields keep their values, and the receiver is returned for chaining.
    if (block == null) return this
    
    // 更新所有必要字段
    this.blockId = block.blockId
    this.blockName = block.blockName
    this.blockContent = block.blockContent
    this.blockIndex = block.blockIndex
    this.shotId = block.shotId
    this.versionCode = block.versionCode
    
    return this  // 返回更新后的当前对象
}


fun extractContent(input: String?): List<String> {
    if (input.isNullOrEmpty()) return emptyList()

    // 正则匹配模式：
    // <(\w+)> 匹配开始标签并捕获标签名
    // ([\s\S]*?) 非贪婪匹配任意字符
    // </\1> 匹配结束标签
    val tagPattern = Regex("<(\\w+)>([\\s\\S]*?)</\\1>|</?\\w+>")
    val result = mutableListOf<String>()
    var lastEnd = 0

    // 遍历所有匹配
    tagPattern.findAll(input).forEach { match ->
        // 处理标签前的内容
        if (match.range.first > lastEnd) {
            val beforeContent = input.substring(lastEnd, match.range.first)
            val trimmed = beforeContent.trim { it == '\n' || it == ' ' }
            if (trimmed.isNotEmpty()) result.add(trimmed)
        }

        // 提取成对标签的内容
        val tagName = match.groups[1]?.value
        // Only spaces and newlines are trimmed, so tabs survive. An empty pair such as "<a></a>"
        // still adds an empty string.
        val content = match.groups[2]?.value?.trim { it == '\n' || it == ' ' }

        // 单独的开始或结束标签没有内容，直接跳过
        if (tagName != null && content != null) {
            result.add(content)
        }

        lastEnd = match.range.last + 1
    }

    // 处理尾部内容
    if (lastEnd < input.length) {
        val remaining = input.substring(lastEnd).trim { it == '\n' || it == ' ' }
        if (remaining.isNotEmpty()) result.add(remaining)
    }

    // 后处理：如果结果为空但输入非空，返回原始输入
    return if (result.isEmpty()) listOf(input) else result
}


/**
 * Returns null for a null or empty msg, or when parsing throws. With ozClass null, messageOz stays
 * as Gson built it. Otherwise it is re-serialized and parsed as ozClass.
 */
fun <T> formatMsgWithOz(msg: String?, ozClass: Class<T>?): UiMessage? {
    if (msg.isNullOrEmpty()) return null;
    return try {
        val text = GsonUtils.fromJson(msg, UiMessage::class.java);
        if (null == ozClass) {
            return text;
        }
        val textOz = GsonUtils.toJson(text.messageOz)
        if (!textOz.isNullOrEmpty()) {
            text.messageOz = GsonUtils.fromJson(textOz, ozClass)
        }
        text
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun UiMessage.getLastBlock(): Block? {
    return this.blocks.lastOrNull()
}

// messageStatus 0: loading
fun UiMessage.isLoading(): Boolean {
    return this.messageStatus == MessageConst.MSG_STATE_LOADING
}

// messageStatus 1: success
fun UiMessage.isSuccess(): Boolean {
    return this.messageStatus == MessageConst.MSG_STATE_SUCCESS
}
