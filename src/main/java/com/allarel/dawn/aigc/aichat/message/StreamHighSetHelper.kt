/*
 * Streams a reply and builds a structured UiMessage from tag-delimited chunks. sendStreamMsg
 * collects the fragment's MessageViewModel flow with a HighSetStreamCollector, which passes each
 * chunk with data to doStreamMessageUpdate. That method keeps state across calls: curTag is the
 * last opening tag seen, streamBuilder holds the text since that tag, and curBlock is the block
 * being filled. Progress goes out through streamCallback with codes 0, 3, 5 and 6.
 */
package com.allarel.dawn.aigc.aichat.message

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.allarel.dawn.aigc.aichat.bean.Block
import com.allarel.dawn.aigc.aichat.entity.StreamResultData
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.entity.addBlock
import com.allarel.dawn.aigc.aichat.message.bean.MsgSendParam
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagBean
import com.allarel.dawn.aigc.aichat.util.StreamUtils
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StreamHighSetHelper(val fragment:Fragment,val error: () -> Unit, val streamCallback: (UiMessage, Int) -> Unit) {

    val TAG = "StreamHighSetHelper"

    val messageVm = ViewModelProvider(fragment).get(MessageViewModel::class.java)
    val contentBuilder = StringBuilder()
    var streamJob: Job? = null

    /**
     * A chunk counts as a marker only when its whole content equals the tag text. Any other chunk
     * is treated as content.
     */
    val tagList: MutableList<CommonMsgHelper.MarkItem> = mutableListOf(
        CommonMsgHelper.MarkItem(
            "<title>",
            "</title>"
        ),
        CommonMsgHelper.MarkItem(
            "<block>",
            "</block>"
        ),
        CommonMsgHelper.MarkItem(
            "<content>",
            "</content>"
        ),
        CommonMsgHelper.MarkItem(
            "<content_json>",
            "</content_json>"
        )
    )

    val streamBuilder = StringBuilder()
    /**
     * Replaced by each start tag and reset only at stream begin and end; a closing tag leaves it
     * unchanged.
     */
    private var curTag: String = ""
    /**
     * Created at each <block> start tag and added to the message. It is cleared on a closing tag
     * only while curTag is still <block>.
     */
    var curBlock: Block?=null


    internal fun doStreamMessageUpdate(param: MsgSendParam, uiMessage: UiMessage,streamResultData: StreamResultData){

        val streamContent = streamResultData.messageContent
        Logger.d(TAG, "doStreamMessageUpdate,data =$streamResultData,content=$streamContent,uiMessage=$uiMessage")
        // Set on every chunk, so the message carries the latest chatbotMessageId.
        uiMessage.messageId = streamResultData.chatbotMessageId

        when {
            StreamUtils.isStreamBegin(streamContent) -> {
                streamBuilder.clear()
                curTag = ""
                // 0: 流开始
                streamCallback.invoke(
                    param.receiveMsg,
                    0
                )
            }

            StreamUtils.isStreamEnd(streamContent) -> {
                streamBuilder.clear()
                curTag = ""
                // 6: 流结束
                streamCallback(param.receiveMsg, 6)
            }

            else -> {

                var startFlag = false
                var endFlag = false

                // A chunk equal to a start tag sets curTag and empties streamBuilder, so
                // accumulation restarts for the new section.
                for (item in tagList) {

                    if (streamResultData.messageContent == item.start) {
                        curTag = item.start
                        startFlag = true
                        streamBuilder.clear()
                    } else if ((streamResultData.messageContent ?: "") == item.end) {
                        endFlag = true
                    }
                }
                Logger.d(TAG, "doStreamMessageUpdate,curTag=$curTag,messageContent=" + streamResultData.messageContent)

                if (startFlag) {
                    if (curTag == "<block>") {
                        // 3: 新块
                        streamCallback(
                            uiMessage,
                            3
                        )
                        // The block keeps type -1 until a <content> section copies the server's
                        // blockType or <content_json> sets 2.
                        curBlock = Block(blockType = -1)
                        uiMessage.addBlock(curBlock!!)
                    }
                } else if (endFlag) {
                    if (curTag == "<block>") {
                        curBlock = null
                    }
                } else {
                    // Example: after <title>, chunks "Da" then "wn" give streamFullContent "Da"
                    // then "Dawn". blockName is overwritten with the whole text each time.
                    streamBuilder.append(streamContent)
                    val streamFullContent = streamBuilder.toString()
                    if (curBlock != null) {
                        if (curTag == "<title>") {
                            curBlock?.blockName = streamFullContent
                        } else if (curTag == "<content>") {
                            curBlock?.shotId = streamResultData.shotId
                            curBlock?.versionCode = streamResultData.versionCode
                            curBlock?.blockType = streamResultData.blockType
                            curBlock?.blockContent = streamFullContent
                        } else if (curTag == "<content_json>") {
                            Logger.d(TAG,"streamFullContent=$streamFullContent")
                            // The JSON is parsed again from the full accumulated text on every
                            // chunk. If parsing throws, items keeps its previous value and code 5
                            // is still sent.
                            try {
                                curBlock?.blockType = 2
                                curBlock?.items =
                                    GsonUtils.fromJson(
                                        streamFullContent,
                                        object : TypeToken<List<TagBean>>() {}.type
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // 5: 流内容
                    streamCallback(
                        uiMessage,
                        5
                    )
                }
            }
        }



    }


    /**
     * 取消发送
     */
    fun cancelStream() {
        try {
            if (streamJob?.isActive == true) {
                streamJob?.cancel()
            }
            messageVm?.cancelStream()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 当前是否存在流式消息发送
     */
    fun isSending(): Boolean {
        return messageVm?.sending() ?: false
    }

    /**
     * 发送流式消息
     */
    fun sendStreamMsg(param: MsgSendParam) {
        // Cancels any running stream first, so only one collector drives curBlock and
        // streamBuilder at a time.
        cancelStream()
        contentBuilder.clear()
        streamJob = messageVm?.viewModelScope?.launch {
            val msgFlow = messageVm?.sendStreamMsg(param) ?: return@launch
            // A new collector is made for each send and carries param, so every chunk updates that
            // param's receiveMsg.
            msgFlow.collect(HighSetStreamCollector(this@StreamHighSetHelper, param))
        }
    }
}
