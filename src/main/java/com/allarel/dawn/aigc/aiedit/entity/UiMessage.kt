/*
 * Wraps a chat Message with mutable UI flags for loading, thinking, selection, story inspiration,
 * translation, sending and stream rendering, plus a version taken from MessageManager.msgVersion
 * at creation.
 */
package com.allarel.dawn.aigc.aiedit.entity

import com.allarel.dawn.aigc.aiedit.message.Message
import com.allarel.dawn.aigc.aiedit.message.MessageManager

data class UiMessage (
    @JvmField var message: Message,

    var isLoading: Boolean = false,//是否再加载
    var isThinking: Boolean = false,//是否在思考
    var isChecked: Boolean = false,//是否选中，
    var isInspire: Boolean = false,//是否是故事灵感状态，
    var last: Boolean = false, //是否是最后一个
    val isContinue: Boolean = false, //是否是故事灵感继续，
    var translating: Boolean = false,//是否在翻译中

    var needSend: Boolean = true,//是否需要发送

    var isStreamimg: Boolean = false,//是否在流渲染中

    var streamState: Int = 0, //流状态

    var version: Int = MessageManager.msgVersion, //消息版本

    ) {
    var streamimg: Boolean
        @JvmName("streamimgAlias") get() = isStreamimg
        @JvmName("streamimgAliasSet") set(value) { isStreamimg = value }
    var loading: Boolean
        @JvmName("loadingAlias") get() = isLoading
        @JvmName("loadingAliasSet") set(value) { isLoading = value }
    var isLast: Boolean
        @JvmName("isLastAlias") get() = last
        @JvmName("isLastAliasSet") set(value) { last = value }
}
