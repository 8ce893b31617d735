/*
 * Drives a streamed AI chat for one fragment: it builds paired sender and reply UiMessages,
 * assembles a JSON request and streams the reply through the activity-scoped MessageViewModel.
 * Both send paths, sendStartMsg and sendMsg, follow one order. Each adds the sender, checks
 * dealWithMemberRight, builds a reply sharing the sender's digest, fills the request, adds the
 * reply and calls sendStreamMsg. Incoming chunks reach doStreamMessageUpdate, which keeps the
 * current tag, accumulated text and open Block across calls. It turns them into adapter state
 * codes and Block fields. Subclasses override the open hooks, and a static cache in the companion
 * holds messages across instance-state saves.
 */
package com.allarel.dawn.aigc.aichat.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.allarel.dawn.aigc.aichat.AiEditConst
import com.allarel.dawn.aigc.aichat.AiEditStoryEditActivity
import com.allarel.dawn.aigc.aichat.adapter.AiEditChatbaseAdapter
import com.allarel.dawn.aigc.aichat.bean.Block
import com.allarel.dawn.aigc.aichat.bean.CardBean
import com.allarel.dawn.aigc.aichat.entity.AiChatInfo
import com.allarel.dawn.aigc.aichat.entity.AiEditParam
import com.allarel.dawn.aigc.aichat.entity.AiRewiteParam
import com.allarel.dawn.aigc.aichat.entity.MessageState
import com.allarel.dawn.aigc.aichat.entity.NatureOz
import com.allarel.dawn.aigc.aichat.entity.StoryOz
import com.allarel.dawn.aigc.aichat.entity.StreamResultData
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.entity.addBlock
import com.allarel.dawn.aigc.aichat.fragment.BaseAiEditFragment
import com.allarel.dawn.aigc.aichat.message.bean.MessageNatureNext
import com.allarel.dawn.aigc.aichat.message.bean.MessageSendParam
import com.allarel.dawn.aigc.aichat.message.bean.MsgSendParam
import com.allarel.dawn.aigc.aichat.message.bean.SendImgBean
import com.allarel.dawn.aigc.aichat.util.StreamUtils
import com.allarel.dawn.aigc.aichat.util.TestUtils
import com.allarel.dawn.aigc.aichat.util.cleanMsgTxt
import com.allarel.dawn.aigc.aichat.util.generalNewDigest
import com.allarel.dawn.aigc.aichat.util.getBlocksJson
import com.allarel.dawn.aigc.aichat.widget.FunctionLayout
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagBean
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast

import com.google.gson.reflect.TypeToken

import kotlin.random.Random

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds state that every send path shares. Subclasses change behaviour through the open hooks,
 * chiefly getAiEditVersion, getHighSettings, dealWithMemberRight, preDealRequestParam and
 * doStreamEndPreDeal.
 */
abstract class CommonMsgHelper(
    val fragment: BaseAiEditFragment,
    val adapter: AiEditChatbaseAdapter,
    val aiChatInfo: AiChatInfo
) {

    val TAG = "CommonMsgHelper"
    /**
     * Passed to MessageManager.getBaseMessage on every non-retry send; this class never reads it
     * otherwise.
     */
    val messageMaps: MutableMap<Int, BaseMessage> = mutableMapOf()
    /**
     * Obtained from the hosting activity's ViewModelProvider, so every helper in the same activity
     * shares one instance. It stays null if the fragment has no activity when the helper is built,
     * and then no stream can start.
     */
    var messageVm: MessageViewModel? = null
    /**
     * Replaced as a whole by setMsgConfigs and searched by card type in getMsgConfigByTYpe.
     */
    val msgCardConfigs = mutableListOf<CardBean>()
    /**
     * Becomes true only in release; this class never sets it back to false.
     */
    var isReleased = false
    /**
     * Collector coroutine of the current stream; sendStreamMsg cancels it before launching the
     * next one.
     */
    var streamJob: Job? = null
    /**
     * Stored by sendStartMsg and then sent as "bussMessage" by every later sendMsg. It is also
     * cached and restored with the instance-state pair.
     */
    var bussSetting: JSONArray? = null

    /**
     * Registered at construction, so the helper must be created while the fragment may still
     * register result callbacks. AndroidX throws if registration happens after the fragment has
     * passed its CREATED state.
     */
    val storyEditLauncher: ActivityResultLauncher<Intent> = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        Logger.d(TAG, "on result = $result")
        // Any result other than RESULT_OK leaves the list untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            val stringExtra = result.data?.getStringExtra("ui_message")
            var storyMsg: UiMessage? = null
            if (!stringExtra.isNullOrEmpty()) {
                try {
                    val parsedMsg = GsonUtils.fromJson(stringExtra, UiMessage::class.java)
                    // messageOz is written back to JSON and read again as StoryOz, so the
                    // replacement message carries that concrete type whatever Gson first produced.
                    val ozStr = GsonUtils.toJson(parsedMsg.messageOz)
                    if (!ozStr.isNullOrEmpty()){
                        parsedMsg.messageOz = GsonUtils.fromJson(ozStr, StoryOz::class.java)
                    }
                    storyMsg = parsedMsg
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
            Logger.d(TAG, "on msg = $stringExtra")
            Logger.d(TAG, "on msg storyMsg=$storyMsg")
            adapter.onMessageReplace(storyMsg)
        }
    }


    /**
     * Kotlin runs initializers in textual order, so this runs after storyEditLauncher is
     * registered and before tagList and streamBuilder exist.
     */
    init {
        messageVm = (fragment.activity?.let {
            ViewModelProvider(it).get(MessageViewModel::class.java)
        })
    }

    //xml标签
    val tagList = mutableListOf(
        MarkItem("<block>", "</block>"),
        MarkItem("<natureContent>", "</natureContent>"),
        MarkItem("<natureNextAttr>", "</natureNextAttr>"),
        MarkItem("<fieldInfo>", "</fieldInfo>"),
        MarkItem("<article_title>", "</article_title>"),
        MarkItem("<title>", "</title>"),
        MarkItem("<content>", "</content>"),
        MarkItem("<content_json>", "</content_json>"),
    )

    /**
     * Sets the flag and cancels only the local collector; the view model's request is left to
     * cancelStream.
     */
    fun release() {
        isReleased = true
        closeStreamJob()
    }

    /**
     * Text received since the last start marker. Stream begin, stream end and every start marker
     * clear it, but an end marker does not.
     */
    val streamBuilder = StringBuilder()
    /**
     * Last start marker seen. End markers leave it set, so text arriving after an end marker is
     * still handled under the same tag.
     */
    private var curTag = ""

    //流式，根据类型更新不同messageState
    fun doStreamMessageUpdate(
        param: MsgSendParam,
        uiMessage: UiMessage,
        data: StreamResultData
    ) {
        val content = data.messageContent
        Logger.d(TAG, "doStreamMessageUpdate,data =$data,content=$content,uiMessage=$uiMessage")
        // Overwritten on every chunk, including the begin and end signals, so the message keeps
        // the last id the server sent.
        uiMessage.messageId = data.chatbotMessageId
        //更新messaggeId
        if (StreamUtils.isStreamBegin(content)) {
            streamBuilder.clear()
            curTag = ""
            adapter.onMessageState(MessageState.MessageStreamUpdateNew(uiMessage, 0))
            return
        } else if (StreamUtils.isStreamEnd(content)) {
            // The hook runs while streamBuilder still holds the last tag's text; the clear below
            // happens only afterwards.
            doStreamEndPreDeal(uiMessage, content)
            //放在消息后处理，如特殊处理块展示
            streamBuilder.clear()
            curTag = ""
            adapter.onMessageState(MessageState.MessageStreamUpdateNew(uiMessage, 6))
            return
        }
        var isTagStart = false
        var isTagEnd = false
        // A start match sets curTag and drops the buffered text. An end match only raises a flag,
        // so the branches below still see the tag that was open.
        tagList?.forEach {
            if (data.messageContent == it.start) {
                isTagStart = true
                curTag = it.start
                streamBuilder.clear()
            } else if (data.messageContent == it.end) {
                isTagEnd = true
            }
        }
        Logger.d(TAG, "doStreamMessageUpdate,curTag=${curTag},messageContent=${data.messageContent}")
        // Only when getAiEditVersion is 1. It closes the current reply with codes 2 then 6, adds
        // an empty reply of data.type and stores it in param.receiveMsg. Because the collector
        // reads param.receiveMsg for each chunk, later chunks update the new message.
        if (isTagEnd && curTag == "<natureContent>") {
            if (isConfigNextStep()) {
                adapter.onMessageState(MessageState.MessageStreamUpdateNew(uiMessage, 2, content, curTag))
                adapter.onMessageState(MessageState.MessageStreamUpdateNew(uiMessage, 6, content, curTag))
                val receive = UiMessage(
                    serverTime = System.currentTimeMillis(),
                    messageType = data.type,
                    receiveMessageType = uiMessage.receiveMessageType,
                    input = uiMessage.input,
                    messageStatus = MessageConst.MSG_STATE_SUCCESS,
                    txtContent = "",
                    isStreamMsg = true,
                    isSender = false,
                    digest = uiMessage.digest
                )
                param.receiveMsg = receive
                addNewMsg(receive)
            }
        } else if (isTagStart) {
            // Opens a Block with the placeholder type -1 and attaches it to the message at once.
            // Later title, content and fieldInfo text then fills that same object in place.
            if (curTag == "<block>") {
                adapter.onMessageState(MessageState.MessageStreamUpdateNew(uiMessage, 3, content, curTag))
                this.curBlock = Block(blockType = -1)
                uiMessage.addBlock(curBlock!!)
            } else if (curTag == "<natureNextAttr>") {
            } else {
                adapter.onMessageState(MessageState.MessageStreamUpdateNew(uiMessage, 1, content, curTag))
            }
        } else if (isTagEnd) {
            // Closing a block detaches curBlock, so title or content text that follows no longer
            // reaches any block.
            if (curTag == "<block>") {
                adapter.onMessageState(MessageState.MessageStreamUpdateNew(uiMessage, 4, content, curTag))
                this.curBlock = null
            }
        } else {
            //普通
            streamBuilder.append(content)
            if (curTag == "<natureNextAttr>") {
                //下一步建议按钮
                val tagStr = streamBuilder.toString()
                // This parse runs on every chunk against all text since <natureNextAttr>. A
                // parse failure means the JSON is still incomplete, so later chunks try again.
                try {
                    // For example, chunk {"natureBtnType": fails to parse and is caught; the next
                    // chunk 1} completes it and sets a NatureOz of type 1.
                    val next = GsonUtils.fromJson(tagStr, MessageNatureNext::class.java)
                    if (next.natureBtnType > 0) {
                        uiMessage.messageOz = NatureOz(next.natureBtnType)
                        adapter.onMessageState(MessageState.MessageUpdate(uiMessage, null))
                    }
                    // A positive nextMsgType closes the current reply and starts a new one of that
                    // type. The new reply carries the same digest and the parsed attributes as
                    // attrJson, and later chunks go to it through param.receiveMsg.
                    if (next.nextMsgType > 0) {
                        adapter.onMessageState(MessageState.MessageStreamUpdateNew(uiMessage, 2, content, curTag))
                        adapter.onMessageState(MessageState.MessageStreamUpdateNew(uiMessage, 6, content, curTag))
                        val receive = UiMessage(
                            serverTime = System.currentTimeMillis(),
                            messageType = next.nextMsgType,
                            receiveMessageType = next.nextMsgType,
                            input = uiMessage.input,
                            messageStatus = MessageConst.MSG_STATE_SUCCESS,
                            txtContent = "",
                            isStreamMsg = true,
                            isSender = false,
                            digest = uiMessage.digest
                        )
                        receive.attrJson = JSONObject(tagStr)
                        param.receiveMsg = receive
                        addNewMsg(receive)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (curTag == "<fieldInfo>") {
                //不显示，写入block的参数
                val tagStr = streamBuilder.toString()
                try {
                    val jsonObj = JSONObject(tagStr)
                    curBlock?.blockParams = jsonObj
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } else {
                // With no open block, the text is only forwarded to the adapter below.
                val fullContent = streamBuilder.toString()
                if (curBlock != null) {
                    if (curTag == "<title>") {
                        curBlock?.blockName = fullContent
                    } else if (curTag == "<content>") {
                        curBlock?.shotId = data.shotId
                        curBlock?.versionCode = data.versionCode
                        // A blockType of 0 from the server falls back to 1. For example,
                        // data.blockType 3 gives 3 and data.blockType 0 gives 1.
                        curBlock?.blockType = if (data.blockType != 0) data.blockType else 1
                        curBlock?.blockContent = fullContent
                    } else if (curTag == "<content_json>") {
                        Logger.d(TAG, "streamFullContent=$fullContent")
                        try {
                            // JSON content forces type 2 before parsing, so the block keeps type 2
                            // even while the list is still incomplete and fails to parse.
                            curBlock?.blockType = 2
                            val items =
                                GsonUtils.fromJson<List<TagBean>>(fullContent, object :
                                    TypeToken<List<TagBean?>?>() {}.getType())
                            curBlock?.items = items?.toMutableList()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Code 5 carries both the new chunk and the full text so far. It is sent for every
                // text chunk outside next-attribute and fieldInfo, whether or not a block is open.
                adapter.onMessageState(
                    MessageState.MessageStreamUpdateNew(
                        uiMessage,
                        5,
                        content,
                        streamBuilder.toString(), curTag
                    )
                )
            }
        }
    }

    /**
     * Wraps the array as {"genSettings": [...]}, the value sent under "genMessage".
     */
    private fun getPromotGenSettings(genSetting: JSONArray): JSONObject {
        val promoteJson = JSONObject()
        promoteJson.put("genSettings", genSetting)
        return promoteJson
    }

    /**
     * Set when a block marker opens and cleared when it closes; the text branches write into it
     * between those two events.
     */
    var curBlock: Block? = null

    /**
     * Plain list, so lookups are linear. addMessageSaved keeps entries unique, and null or empty
     * ids are never stored.
     */
    private val savedMsgId = mutableListOf<String>()

    fun addMessageSaved(messageId: String?) {
        if (messageId.isNullOrEmpty()) return
        if (isMessageSaved(messageId)) {
        } else {
            savedMsgId.add(messageId)
        }
    }

    fun isMessageSaved(messageId: String?): Boolean {
        if (messageId.isNullOrEmpty()) return false
        return savedMsgId.contains(messageId)
    }

    /**
     * The fresh digest is what links this sender to its replies and to doRetry. An empty
     * displayTxt falls back to param.input, which sendMsg relies on when it passes "". A message
     * is type 1 unless sendType is 2 with an oz, which makes it type 2 carrying that oz.
     */
    fun createSendMsg(
        param: MessageSendParam,
        displayTxt: String? = null,
        receiveMessageType: Int
    ): UiMessage {
        val digest = generalNewDigest()
        val cTime = System.currentTimeMillis()
        val displayInput = if (displayTxt.isNullOrEmpty()) param.input else displayTxt
        val sendMsg = UiMessage(
            serverTime = cTime,
            messageType = 1,
            receiveMessageType = receiveMessageType,
            input = param.input,
            txtContent = displayInput,
            isStreamMsg = false,
            isSender = true,
            digest = digest
        )
        if (param.sendType == 2 && param.oz != null) {
            sendMsg.messageOz = param.oz
            sendMsg.messageType = 2
        }
        return sendMsg
    }

    /**
     * The reply inherits the sender's input and digest. doRetry depends on that shared digest to
     * find and remove replies.
     */
    fun createReceiveBySender(senderMessage: UiMessage, receiveMsgType: Int, isStream: Boolean = true): UiMessage {
        val cTime = System.currentTimeMillis()
        return UiMessage(
            serverTime = cTime,
            messageType = receiveMsgType,
            receiveMessageType = receiveMsgType,
            input = senderMessage.input,
            txtContent = "",
            isStreamMsg = isStream,
            isSender = false,
            digest = senderMessage.digest
        )
    }

    open fun addStatisticParam(mutableMap: MutableMap<String, String>) {
    }

    open fun doNatureBtnClick(type: Int) {
    }

    /**
     * Returning true stops a send after the sender is added, before any reply or request exists.
     */
    open fun dealWithMemberRight(uiMessage: UiMessage): Boolean {
        return false
    }

    /**
     * Shows a toast and returns true while the view model reports a stream in progress. User
     * actions call it first to refuse a second send.
     */
    fun checkStreamSending(): Boolean {
        if (messageVm?.sending() == true) {
            showToast(R.string.Creative_Workshop_Feedback_Text3_150)
            return true
        }
        return false
    }


    /**
     * sendType 0 links to the adapter's last message, 1 to refMsg, and 2 resends refMsg. If refMsg
     * is null for 1 or 2, no branch runs, msgType stays -1 and no message is linked.
     */
    open fun sendMsg(
        param: MessageSendParam,
        refMsg: UiMessage? = null,
        sendType: Int,
        forceNewMsgType: Int = -1
    ) {
        Logger.d(TAG, "sendMsg input=$param, refMsg=$refMsg,sendType=$sendType")
        var lastMsg: UiMessage? = null
        var retryMsg: UiMessage? = null
        var sendMsg: UiMessage
        var msgType = -1
        // For example, with version 1, sendType 0, forceNewMsgType -1 and a last message of type
        // 5, msgType is 5. With the base version 2, msgType is -1 and no expectType is sent.
        if (sendType == 0) {
            lastMsg = adapter.getLastMsg()
            msgType = forceNewMsgType
            if (msgType <= 0) {
                msgType = if (isConfigNextStep()) {
                    lastMsg?.messageType ?: 4
                } else {
                    -1
                }
            }
        } else if (sendType == 1 && refMsg != null) {
            lastMsg = refMsg
            msgType = forceNewMsgType
            if (msgType <= 0) {
                msgType = if (isConfigNextStep()) {
                    refMsg.receiveMessageType
                } else {
                    -1
                }
            }
        } else if (sendType == 2 && refMsg != null) {
            //重试
            lastMsg = adapter.getLastMsg(refMsg)
            retryMsg = refMsg
            msgType = refMsg.receiveMessageType
        }
        Logger.d(TAG, "sendMsg lastMsg=$lastMsg")
        Logger.d(TAG, "sendMsg retryMsg=$retryMsg")
        //重新发送
        if (retryMsg != null) {
            // The same sender object is removed and added again so it moves to the end of the
            // list.
            sendMsg = retryMsg
            adapter.removeMsg(retryMsg)
            addNewMsg(sendMsg)
        } else {
            sendMsg = createSendMsg(param, "", msgType)
            addNewMsg(sendMsg)
        }
        if (dealWithMemberRight(sendMsg)) return
        // Created with type 3; only receiveMessageType is replaced by the chosen msgType.
        val receive = createReceiveBySender(sendMsg, 3, true)
        receive.receiveMessageType = msgType

        Logger.d(TAG, "sendMsg sender=$sendMsg")
        Logger.d(TAG, "sendMsg receive=$receive")

        //如果是重试啊
        if (retryMsg != null) {
            val sendParam =
                MsgSendParam(receiveMsg = receive, json = retryMsg?.retryJsonObject)
            addNewMsg(sendParam.receiveMsg)
            sendStreamMsg(sendParam)
            return
        }
        val baseMessage = MessageManager.getBaseMessage(
            receive,
            messageMaps = messageMaps
        )

        // This object is both the request body and, through retryJsonObject, the saved payload
        // that a later retry resends.
        val retryJson = JSONObject()
        retryJson.put("linkChatbotMessageId", lastMsg?.messageId)
        // actionSource is 2 when sendType is 0 and 1 otherwise.
        retryJson.put("actionSource", if (sendType == 0) 2 else 1)
        retryJson.put("curMessage", param.input ?: "")
        retryJson.put("digest", sendMsg?.digest ?: "")
        retryJson.put("sessionId", aiChatInfo.dialogueId ?: "")
        if (msgType > 0) {
            retryJson.put("expectType", "$msgType")
        }
        retryJson.put("bussType", "${aiChatInfo.businessType}")
        //业务节点信息
        if (bussSetting != null) {
            retryJson.put("bussMessage", bussSetting)
        }

        // Subclass high settings take precedence. Only without them are the linked message's
        // blocks sent, and either source adds genMessage only when getBlocksJson returns non-null.
        val highSettings = getHighSettings()
        if (highSettings != null) {
            val genSetting = getBlocksJson(highSettings, getAiEditVersion(), false)
            if (genSetting != null) {
                val promoteJson = getPromotGenSettings(genSetting)
                retryJson.put("genMessage", promoteJson)
            }
        } else {
            if (lastMsg != null) {
                val genSetting =
                    getBlocksJson(lastMsg.blocks, getAiEditVersion(), false)
                if (genSetting != null) {
                    val promoteJson = getPromotGenSettings(genSetting)
                    retryJson.put("genMessage", promoteJson)
                }
            }
        }
        // An image payload adds one referFields entry holding its ossPath with type "img".
        if (param.oz != null && param.oz is SendImgBean) {
            val arr = JSONArray()
            val obj = JSONObject()
            obj.put("fieldId", (param.oz as SendImgBean).ossPath)
            obj.put("type", "img")
            arr.put(obj)
            retryJson.put("referFields", arr)
        }

        sendMsg?.retryJsonObject = retryJson
        val msgParam = MsgSendParam(receiveMsg = receive, json = retryJson)
        // Here doSendMsgPre sees the request before preDealRequestParam; sendStartMsg calls them
        // in the reverse order.
        baseMessage.doSendMsgPre(msgParam, lastMsg)
        preDealRequestParam(msgParam)
        // The reply is added after the sender, so it appears below it before any chunk arrives.
        addNewMsg(msgParam.receiveMsg)
        sendStreamMsg(msgParam)
    }

    /**
     * Always false, so the limit checks in retryMsg, doAction and doRewrite never block.
     */
    fun checkLimit(): Boolean {
        return false
    }

    open fun getStartMsgType() = 4

    //发送请求之前做些预处理
    open fun preDealRequestParam(param: MsgSendParam) {
    }

    fun destoryed() {
        cancelStream()
    }

    /**
     * Stops both the local collector and the view model's network coroutine. Any exception is
     * swallowed so callers can invoke it freely.
     */
    fun cancelStream() {
        try {
            if (streamJob?.isActive == true) {
                streamJob?.cancel()
            }
            //同时 把网络请求的协程也关闭
            messageVm?.cancelStream()
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    /**
     * Cancels only the local collector; the request inside the view model is not told to stop.
     */
    fun closeStreamJob() {
        try {
            streamJob?.cancel()
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    /**
     * Every new message first hides the next-step buttons on all earlier messages.
     */
    fun addNewMsg(uiMessage: UiMessage) {
        removeLastNatureOzState()
        adapter.onMessageState(MessageState.MessageReceive(uiMessage))
    }

    //清除之前消息上的NatureOz显示状态
    fun removeLastNatureOzState() {
        val size = adapter.messages.size
        // Only messages whose NatureOz is not already hidden are changed and redrawn.
        for (index in 0 until size) {
            val oz = adapter.messages[index].messageOz as? NatureOz
            if (oz != null && oz.displayStatus != MessageConst.NATURE_BTN_DISPLAY_HIDE) {
                oz.displayStatus = MessageConst.NATURE_BTN_DISPLAY_HIDE
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * True only when the version is 1; the base getAiEditVersion returns 2, so next-step handling
     * stays off unless a subclass overrides it.
     */
    fun isConfigNextStep(): Boolean {
        val aiEditVersion = getAiEditVersion()
        return aiEditVersion == 1
    }

    /**
     * Opens a conversation. It stores bussSetting for later sends, links no earlier message and
     * sends rewardType "1". The reply's expected type comes from getStartMsgType.
     */
    open fun sendStartMsg(
        input: String, slogn: String, genSetting: JSONArray?, bussSetting: JSONArray?
    ) {
        reportClickEvent("发送")
        val msgType = getStartMsgType()
        val sendMsg = createSendMsg(MessageSendParam(input), input, msgType)
        addNewMsg(sendMsg)
        if (dealWithMemberRight(sendMsg)) return
        val receive = createReceiveBySender(sendMsg, 3, true)
        receive.receiveMessageType = msgType
        val baseMessage = MessageManager.getBaseMessage(
            receive,
            messageMaps = messageMaps
        )
        val retryJson = JSONObject()
        retryJson.put("curMessage", input)
        retryJson.put("rewardType", "1")
        retryJson.put("digest", sendMsg?.digest ?: "")
        retryJson.put("sessionId", aiChatInfo.dialogueId ?: "")
        if (msgType > 0) {
            retryJson.put("expectType", "$msgType")
        }
        retryJson.put("bussType", "${aiChatInfo.businessType}")
        //基础快信息
        if (genSetting != null) {
            val promoteJson = getPromotGenSettings(genSetting)
            retryJson.put("genMessage", promoteJson)
        }
        //业务节点信息
        this.bussSetting = bussSetting
        if (bussSetting != null) {
            retryJson.put("bussMessage", bussSetting)
        }
        sendMsg?.retryJsonObject = retryJson
        val sendParam = MsgSendParam(receiveMsg = receive, json = retryJson)
        preDealRequestParam(sendParam)
        baseMessage.doSendMsgPre(sendParam, adapter.getLastMsg())
        addNewMsg(sendParam.receiveMsg)
        sendStreamMsg(sendParam)
    }

    /**
     * Cancelling first ensures only one stream feeds the list. The coroutine runs in
     * viewModelScope, so it lasts until cancelled or the view model is cleared. If messageVm is
     * null, streamJob becomes null and nothing is sent.
     */
    fun sendStreamMsg(param: MsgSendParam) {
        cancelStream()
        streamJob = messageVm?.viewModelScope?.launch {
            messageVm?.sendStreamMsg(param)?.collect {
                when (it) {
                    is Resource.Error -> {
                        adapter.onMessageState(
                            MessageState.MessageError(
                                param.receiveMsg,
                                it
                            )
                        )
                    }
                    is Resource.Success<*> -> {
                        // Success with null data, and any Resource type other than Error and
                        // Success, is ignored.
                        val params = it.data as StreamResultData?
                        params?.let {
                            // param.receiveMsg is read on every chunk rather than captured once,
                            // so a reply swapped in by doStreamMessageUpdate takes over the rest
                            // of the stream.
                            doStreamMessageUpdate(param, param.receiveMsg, params)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Returns false without acting when there is no view model or a stream is running; otherwise
     * it retries and returns true.
     */
    fun retryMsg(msg: UiMessage): Boolean {
        val messageVm = messageVm ?: return false
        if (messageVm.sending()) return false
        if (!checkLimit()) {
            doRetry(msg)
        } else {
            return false
        }
        return true
    }

    open fun doInspireEdit() {
    }

    open fun getAiEditVersion(): Int {
        return 2
    }

    open fun getHighSettings(): List<Block>? {
        return null
    }

    fun getMsgConfigByTYpe(type: Int): CardBean? {
        return msgCardConfigs.find { it.type == type }
    }

    /**
     * Picks from the first next action's auto writings, for example a random one of three using an
     * index from 0 to 2. If the list is missing or the pick is empty, it uses that action's name,
     * which may itself be null.
     */
    fun getNextRandomStr(cardBean: CardBean?): String? {
        val next_action = cardBean?.nextAction
        val autoWritings = next_action?.getOrNull(0)?.autoWritings
        val size = autoWritings?.size ?: 0
        var autoStr: String? = ""
        when {
            size == 1 -> {
                autoStr = autoWritings?.getOrNull(0)
            }
            size > 1 -> {
                autoStr = autoWritings?.getOrNull(Random.nextInt(size))
            }
            else -> {
                autoStr = ""
            }
        }
        if (autoStr.isNullOrEmpty()) {
            autoStr = cardBean?.nextAction?.getOrNull(0)?.name
        }
        return autoStr
    }

    //节点配置
    fun setMsgConfigs(list: List<CardBean>) {
        // The list is cleared and refilled in place, so anyone holding msgCardConfigs sees the new
        // cards.
        msgCardConfigs.clear()
        msgCardConfigs.addAll(list)
        if (AiEditConst.IS_TEST) {
            TestUtils.setTestMsgConfigs(msgCardConfigs)
        }
    }

    fun setGeneralImgState(isGenenerImg: Boolean) {
        messageVm?.isGeneralImg = isGenenerImg
        Logger.d(TAG, "setGeneralImgState,isGenenerImg=$isGenenerImg")
    }

    //该消息的下一步
    open fun doNextClick(cardBean: CardBean?, message: UiMessage?) {
        if (cardBean == null || message == null) return
        if (checkStreamSending()) return
        val nextAction = cardBean.nextAction?.getOrNull(0)
        if (nextAction == null) return
        val nextType = nextAction.nextType
        if (nextType <= 0) {
            doOver(message)
        } else {
            doNextDeal(cardBean, message, nextType)
            // Must run before sendMsg: with sendType 1 and version 1, sendMsg reads
            // refMsg.receiveMessageType as the expected type.
            message.receiveMessageType = nextType
            val clickStr = getNextRandomStr(cardBean)
            // An empty click text ends here, but the message's receiveMessageType has already been
            // changed.
            if (clickStr.isNullOrEmpty()) return
            sendMsg(
                MessageSendParam(clickStr), message, 1,
                -1
            )

            fragment.streamScrollTail(0, true)
        }
    }


    open fun doNextDeal(
        cardBean: CardBean,
        message: UiMessage,
        nextMsgType: Int
    ) {
        // Reports an event only for card types 4 and 5.
        if (cardBean.type == 4) {
            reportClickEvent("生成写作提纲")
        } else if (cardBean.type == 5) {
            reportClickEvent("生成故事")
        }
    }

    /**
     * Always sends utm_source and dialogue_id, with null values turned into empty strings, before
     * subclasses add their own parameters.
     */
    fun reportClickEvent(eventName: String) {
        val pageId = getStatisticPageIds()
        val params = mutableMapOf(
            "utm_source" to aiChatInfo.utm_source.orEmpty(),
            "dialogue_id" to aiChatInfo.dialogueId.orEmpty()
        )
        addStatisticParam(params)
        StatisticsUtil.clickEvent(
            pageId,
            eventName,
            params
        )
    }

    open fun getStatisticPageIds(): Int {
        return fragment.getStatisticPageId()
    }

    open fun doOver(message: UiMessage?) {
        Logger.d(TAG, "doOver message=$message")
    }

    open fun getSlsPageParam(ext: Map<String, String>? = null): MutableMap<String, String>? {
        return null
    }

    //标签点击
    open fun doBtnClick(
        btnType: Int,
        param: Any?,
        uiMessage: UiMessage
    ) {
    }

    open fun appendEditParam(aiEditParam: AiEditParam, messageType: Int) {
        // Types other than 4, 5 and 7 leave the parameter unchanged.
        when (messageType) {
            4 -> {
                //灵感
                aiEditParam.title = getString(R.string.Creative_Workshop_Inspiration_Edit_150)
                aiEditParam.maxContentLen = 1000
                aiEditParam.clickSlsName = "改写灵感"
                aiEditParam.clickSlsMap = getSlsPageParam()
            }
            5 -> {
                aiEditParam.editHint =
                    getString(R.string.Creative_Workshop_Style_Story_presume1_150)
                aiEditParam.title =
                    getString(R.string.Creative_Workshop_Style_Set_Edit_150)
                aiEditParam.maxContentLen = 1000
                aiEditParam.clickSlsName = "改写故事设定"
                aiEditParam.clickSlsMap = getSlsPageParam()
            }
            7 -> {
                aiEditParam.maxContentLen = 5000
                aiEditParam.clickSlsName = "长按编辑"
                aiEditParam.clickSlsMap = getSlsPageParam()
            }
        }
    }

    open fun doStreamEndPreDeal(receive: UiMessage, dataStr: String?) {
    }

    //块点击
    open fun doBlockClick(block: Block, uiMessage: UiMessage) {
    }

    open fun doPrePage(uiMessage: UiMessage?) {

    }

    open fun doNextPage(uiMessage: UiMessage?) {

    }

    //点击了story内的编辑
    fun doStoryEdit(message: UiMessage?, clickBlocIndex: Int = 0) {
        if (message == null) return
        if (checkStreamSending()) return
        reportClickEvent("深度编辑")
        val intent = Intent(fragment.activity, AiEditStoryEditActivity::class.java)
        Log.d(TAG, "doStoryEdit str = ${GsonUtils.toJson(message)}")
        intent.putExtra("ui_message", GsonUtils.toJson(message))
        intent.putExtra("blockIndex", clickBlocIndex)
        intent.putExtra("utml_source", aiChatInfo.utm_source)
        intent.putExtra("bussinessType", aiChatInfo.businessType)
        intent.putExtra("reward_id", aiChatInfo.recordId)
        storyEditLauncher.launch(intent)

    }

    open fun doStorySetEdit() {

    }

    open fun getNextBtnText(message: UiMessage): String {
        return when {
            message.messageType == 4 -> {
                //灵感
                getString(R.string.Creative_Workshop_Inspiration_Next_150)
            }
            message.messageType == 5 -> {
                getString(R.string.Creative_Workshop_Style_Generate_Article_150)
            }
            else -> getString(R.string.Creative_Workshop_Story_Save_150)
        }
    }

    //修改
    open fun doModify(message: UiMessage?) {
        showToast(getString(R.string.Bounty_editer1_210))
    }

    /**
     * Does nothing for empty content or a null message; the text passes through cleanMsgTxt before
     * it is copied.
     */
    open fun doCopy(content: String?, message: UiMessage?) {
        if (content.isNullOrEmpty()) return
        message ?: return
        val cleanMsgTxt = cleanMsgTxt(content)
        AppUtil.copyTextToClipboard(cleanMsgTxt)
        showToast(getString(R.string.Creat_Role_chatbot_copy_success_240))
    }

    //保存
    open fun doSave(message: UiMessage?, success: () -> Unit) {
        if (message == null) return
        showToast(getString(R.string.Bounty_editer1_210))
    }

    /**
     * Every action is ignored when the view model is missing, a stream is running or checkLimit is
     * true. Unknown action types show the same toast as the base modify.
     */
    fun doAction(
        functionLayout: FunctionLayout,
        baseMessage: BaseMessage?,
        actionType: String,
        message: UiMessage
    ) {
        messageVm ?: return
        baseMessage ?: return
        if (messageVm?.sending() == true) {
            return
        }
        if (checkLimit()) return
        when (actionType) {
            "modify" -> {
                doModify(message)
            }
            "copy" -> {
                doCopy(baseMessage?.getCopyContent(), message)
            }
            "save" -> {
                // The base doSave never invokes this callback, so the save item is disabled only by
                // an override that calls success.
                doSave(message) {
                    functionLayout.setItemAble(MessageConst.function_type_save, false)
                }
            }
            else -> showToast(getString(R.string.Bounty_editer1_210))
        }
    }

    /**
     * Runs the same guards as other actions, then only logs; subclasses supply the rewrite.
     */
    open fun doRewrite(param: AiRewiteParam?, message: UiMessage?) {
        val messageVm = messageVm ?: return
        if (checkStreamSending()) return
        param ?: return
        message ?: return
        if (checkLimit()) return
        Logger.d(TAG, "doRewrite message=$message")
    }

    fun reWriteMsgSend(
        param: AiRewiteParam,
        uiMessage: UiMessage,
        oriMessage: UiMessage?
    ) {
    }

    open fun onReWrite(
        messages: List<UiMessage>,
        param: AiRewiteParam
    ) {

    }

    /**
     * Nothing is written to the Bundle. The list and settings go into the static companion maps,
     * keyed by the runtime class's simple name, so they last only as long as the process.
     */
    open fun onSavedInstance(outState: Bundle) {
        val simpleName = this::class.java.simpleName
        cachedMsgMap.put(simpleName, adapter.messages)
        cachedBussSetting.put(simpleName, bussSetting)
        Logger.d(TAG, "onSavedInstance,name=$simpleName")
    }


    fun onSavedInstance() {
    }

    /**
     * Shared by all instances. Two helpers of the same subclass use one slot, so the later save
     * replaces the earlier.
     */
    companion object {
        val cachedMsgMap = mutableMapOf<String, MutableList<UiMessage>>()
        var cachedBussSetting = mutableMapOf<String, JSONArray?>()
    }

    /**
     * Each cached entry is removed once read, so it is restored at most once. The adapter list is
     * cleared even when nothing was cached, while bussSetting changes only if a non-null value was
     * saved.
     */
    open fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        try {
            val key = this::class.java.simpleName
            val old = cachedMsgMap.get(key)
            cachedMsgMap.remove(key)
            adapter.messages.clear()
            if (!old.isNullOrEmpty()) {
                adapter.messages.addAll(old)
            }
            val oldSetting = cachedBussSetting.get(key)
            cachedBussSetting.remove(key)
            if (oldSetting != null) {
                this.bussSetting = oldSetting
            }
            Logger.d(TAG, "onRestoreInstanceState,adapter.messages.size=${adapter.messages.size},bussSetting=${bussSetting}")
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    open fun doRetryLast() {

    }

    /**
     * The sender is found by digest when msg is a reply. Every reply with that digest is removed
     * from the end backwards, so removals never shift the indexes still to be visited.
     */
    open fun doRetry(msg: UiMessage) {
        val digest = msg.digest
        val sender = if (msg.isSender) msg else adapter.messages.find { it.digest == digest && it.isSender } ?: msg
        for (index in adapter.messages.size - 1 downTo 0) {
            val message = adapter.messages[index]
            if (message.digest == digest && !message.isSender) {
                adapter.messages.removeAt(index)
                adapter.notifyItemRemoved(index)
            }
        }
        if (sender.isSender) {
            // Only a real sender is marked loading and redrawn. The resend with sendType 2 below
            // then moves it to the end and sends its stored retryJsonObject again.
            sender.messageStatus = MessageConst.MSG_STATE_LOADING
            adapter.refreshMsg(sender)
        }
        // sendType 2 makes sendMsg move the sender to the end and resend its stored retryJsonObject.
        sendMsg(MessageSendParam(sender.input.orEmpty(), sender.messageType, sender.messageOz), sender, 2)
    }

    fun click(name: String, ext: Map<String, String>? = null) {
        messageVm?.sending()
    }

    /**
     * A start and end marker pair; each is compared with a whole chunk, never searched for inside
     * one.
     */
    data class MarkItem(val start: String, val end: String)

}
