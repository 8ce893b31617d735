/*
 * Backs the AI chat screen: it loads an opening tip and a chat configuration, publishes chat
 * events, and turns a send request into a paced stream of replies. Each HTTP call runs inside
 * viewModelScope through requestApi, which turns every outcome into a Resource; the result is
 * pushed to screens through the shared flows below. sendStreamMsg sets messageStreaming on entry
 * and clears it on error, on the end marker or on completion, so sending() reports whether a send
 * is still running. cancelStream closes the shared StreamUtils and runs again when the model is
 * cleared.
 */
package com.allarel.dawn.aigc.aichat.message

import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.aichat.AiEditConst
import com.allarel.dawn.aigc.aichat.bean.Block
import com.allarel.dawn.aigc.aichat.entity.MessageState
import com.allarel.dawn.aigc.aichat.entity.StreamResultData
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.http.AiEditService
import com.allarel.dawn.aigc.aichat.http.ChatOpenResult
import com.allarel.dawn.aigc.aichat.http.SteamData
import com.allarel.dawn.aigc.aichat.message.bean.MsgSendParam
import com.allarel.dawn.aigc.aichat.util.StreamUtils
import com.allarel.dawn.aigc.base.LiveState
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.OKHttpPool
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utilcode.util.JsonUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import retrofit2.Response

class MessageViewModel() : BaseNoMVIViewModel() {

    /**
     * True from the moment sendStreamMsg is called until its flow errors, reaches the end marker
     * or completes.
     */
    var messageStreaming = false
    var isGeneralImg = false
    /**
     * Read by getHighSettingSelectCount; each Block holds the items picked in the advanced
     * settings.
     */
    var highSettingList = mutableListOf<Block>()
    //请求tip
    val requestTipLive = MutableSharedFlow<LiveState<String>>()
    //请求开启聊天
    val opeChatLive = MutableSharedFlow<LiveState<ChatOpenResult>>()

    /**
     * Carries the tip and the chat configuration together, and only when both requests succeeded.
     */
    val opeChatAndTipLive = MutableSharedFlow<LiveState<Pair<String,ChatOpenResult>>>()

    var streamUtils: StreamUtils = StreamUtils()

    val sharedMessageList = mutableListOf<UiMessage>()
    /**
     * Created on first use, so no service is built until a request is made.
     */
    val http by lazy { createApiService(AiEditService::class.java) }

    //标题等message
    val messageFlow = MutableSharedFlow<MessageState>()

    var chatTipTxt: String ?= null
    var chatConfig: ChatOpenResult? = null

    val chatHttpClient = OKHttpPool.instance.getLongTimeOkHttpClient()

    /**
     * Kept across calls, so the 50 ms spacing also applies between the last event of one stream
     * and the first event of the next.
     */
    private var lastEventTime: Long = 0
    private val MSG_EVENT_GAP = 50L

    /**
     * Reset on each send; true until the first non-begin item has been held back.
     */
    private var fakeLoading = true

    val TAG = "MessageViewModel"


    fun cancelStream(){
        try {
            // Any exception from closing is only printed, so cancelling or clearing the model
            // never throws.
            streamUtils.close()
        }catch (e : Throwable){
            e.printStackTrace()
        }
    }

    //高级设置选择的个数
    fun getHighSettingSelectCount(): Int {
        // Counts blocks, not items: the break stops at the first item that has type 3, is selected
        // and has non-empty content. Two such items in one block add 1.
        var selectHighCount = 0
        for (block in highSettingList) {
            for (j in 0 until (block.items?.size?:0)) {
               val item =  block.items?.getOrNull(j)
                if (item?.itemType?:0 == 3 && item?.select == true && !item?.content.isNullOrEmpty()){
                    selectHighCount++
                    break
                }
            }
        }
        return selectHighCount
    }

    fun init() {
    }

    // 执行接口请求，并将响应统一转换为Resource
    private inline fun <T> requestApi(block: () -> Response<NewApiResponse<T>>): Resource<T> {
        return try {
            // An exception from the call itself, or while reading the URL, falls to the outer
            // catch and is not logged.
            val response = block()
            val url = response.raw().request.url.toUri().toString()
            try {
                if (!response.isSuccessful) {
                    // HTTP 429 gets a localized message; any other failure keeps the server's
                    // status text.
                    val error = if (response.code() == 429) {
                        Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                    } else {
                        Resource.Error(response.code(), response.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url, error.toString())
                    error
                } else {
                    val body = response.body()
                    // Success needs both HTTP success and body code 200. For example, HTTP 200
                    // with body code 607 sends the member broadcast and returns Error(607, body
                    // message, 200).
                    if (body != null && body.code == 200) {
                        Resource.Success(body.result)
                    } else {
                        try {
                            // 会员过期通知
                            if (body?.code == 607) {
                                LocalBroadcastManager.getInstance(AppUtil.context)
                                    .sendBroadcast(Intent("intent.member.over.time"))
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        val message = if (body?.code == 429) {
                            getString(R.string.Network_Response_Error_429)
                        } else {
                            body?.message
                        }
                        val error = Resource.Error(body?.code, message, response.code())
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url, error.toString())
                        error
                    }
                }
            } catch (e: Throwable) {
                val error = Resource.Error(null, null, null, null, e)
                // A cancelled coroutine is still returned as an Error but is not reported to
                // statistics.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url, error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            Resource.Error(null, null, null, null, e)
        }
    }

    //获取开场语
    fun getStartTip(type: Int, content: String?) {
        viewModelScope.launch {
            val result = requestApi {
                http.getStartTip(type, content)
            }
            when (result) {
                is Resource.Success -> {
                    // A success with null data emits nothing.
                    result.data?.let {
                        chatTipTxt = it
                        requestTipLive.emit(LiveState.Success(it))
                    }
                }

                is Resource.Error -> {
                    requestTipLive.emit(LiveState.Error(result))
                }
            }
        }
    }

    // 请求开场语和聊天配置
    fun getStartTipAndOpenChat(
        type: Int,
        content: String?,
        param: Map<String, String>
    ) {
        viewModelScope.launch {
            // The requests run one after another: chat is opened only if the tip request
            // succeeded.
            val tipResult = requestApi { http.getStartTip(type, content) }
            if (tipResult is Resource.Error) {
                opeChatAndTipLive.emit(LiveState.Error(tipResult))
                return@launch
            }
            val openResult = requestApi { http.openChat(param) }
            if (openResult is Resource.Error) {
                opeChatAndTipLive.emit(LiveState.Error(openResult))
                return@launch
            }
            val tips = (tipResult as? Resource.Success)?.data
            val config = (openResult as? Resource.Success)?.data

            // An empty tip or a missing config is still reported as an error. chatTipTxt is not
            // set on this path.
            if (!tips.isNullOrEmpty()&& config != null) {
                chatConfig = config
                opeChatAndTipLive.emit(LiveState.Success(Pair(tips,config)))
            } else {
                opeChatAndTipLive.emit(LiveState.Error(Resource.Error()))
            }
        }
    }

    //打开chat
    fun openChat(param: Map<String, String>) {
        viewModelScope.launch {
            val result = requestApi {
                http.openChat(param)
            }
            when (result) {
                is Resource.Success -> {
                    result.data?.let {
                        chatConfig = it
                        opeChatLive.emit(LiveState.Success(it))
                    }
                }

                is Resource.Error -> {
                    opeChatLive.emit(LiveState.Error(result))
                }
            }
        }
    }

    // 接受新消息
    fun postNewMsg(uiMessage: UiMessage) {
        viewModelScope.launch {
            // A MutableSharedFlow with no replay drops events emitted while no collector is
            // active.
            messageFlow.emit(MessageState.MessageReceive(message = uiMessage))
        }
    }

    // 创建新消息并更新UI
    fun requestNewMsg(receive: UiMessage) {
        viewModelScope.launch {
            // 更新消息列表
            messageFlow.emit(MessageState.MessageReceive(receive))
            // The receive event is emitted before the update event, so collectors see the message
            // before any change to it.
            messageFlow.emit(
                MessageState.MessageUpdate(
                    receive, null
                )
            )
        }
    }

    /**
     * Passed to StreamUtils.messageFlow to pull messageContent out of each raw JSON chunk; empty
     * input gives "".
     */
    private fun parseMessageContent(content: String?): String {
        if (content.isNullOrEmpty()) return ""
        val steamData = GsonUtils.fromJson(content, SteamData::class.java)
        return steamData?.messageContent ?: ""
    }


    // 发送流式消息
    suspend fun sendStreamMsg(
        param: MsgSendParam
    ): Flow<Resource<StreamResultData>> =  coroutineScope {
        Logger.d(TAG, "sendStreamMsg: param=$param")
        messageStreaming = true
        fakeLoading = true

        // Picked once per send: the first real content is held until 2000 to 3000 ms after this
        // call.
        val myRandom = Random.nextInt(2000, 3001)
        val startTime = SystemClock.uptimeMillis()

        val flow = if (AiEditConst.IS_TEST){
            streamUtils.testFlow(param.receiveMsg.receiveMessageType)
        }else{
            val body = when{
                // The body comes from json if set, otherwise from map, otherwise it is empty.
                param.json != null -> param.json!!.toString()
                param.map != null -> JsonUtil.convertToJson(param.map)
                else -> ""
            }

            streamUtils.messageFlow(body!!,param.url,chatHttpClient){
                parseMessageContent(it)
            }
        }

    // Swallows upstream failures, so the returned flow ends normally and emits no error item.
    // Because catch sits before buffer, exceptions thrown in onEach are not caught here.
    flow.catch {
        Logger.e(TAG, "sendStreamMsg: $it")
        messageStreaming = false
    }
        .buffer(Int.MAX_VALUE)
        .onEach { item ->
            Logger.d(TAG, "onEach $item")
            // Error items still reach the collector; they only clear the flag and skip the pacing.
            if (item is Resource.Error){
                Logger.d(TAG, "sendStreamMsg is error true")
                messageStreaming = false
                return@onEach
            }
            val parseStreamContent = (item as? Resource.Success)?.data?.messageContent
            val isBegin = StreamUtils.isStreamBegin(parseStreamContent)

            // fake loading 阶段：将第一条非开始消息延时到随机的2~3秒之后
            if (fakeLoading && !isBegin) {
                val elapsed = SystemClock.uptimeMillis() - startTime

                // Example: myRandom 2500, first content at 800 ms, so the delay is 1700. If 3200
                // ms have already passed, the value is negative and delay returns at once.
                val delayTime = myRandom - elapsed
                delay(delayTime)
                fakeLoading = false  // 关闭 fake loading 阶段
            }
            // 如果是消息是steam end
            if (StreamUtils.isStreamEnd(parseStreamContent)) {
                Logger.d(TAG, "sendStreamMsg isEnd true")
                messageStreaming = false
            }
            // 处理流返回事件间隔
            val delta = SystemClock.elapsedRealtime() - lastEventTime
            // Keeps items at least 50 ms apart. For example, last event at 1000 and now 1020 gives
            // a 30 ms wait. The unlimited buffer above lets the producer keep reading while items
            // are held back here.
            if (delta < MSG_EVENT_GAP) {
                delay(MSG_EVENT_GAP - delta)
            }
            lastEventTime = SystemClock.elapsedRealtime()
        }.onCompletion {
            // Runs on normal end, error and cancellation alike, so the flag is always cleared.
            messageStreaming = false
            Logger.d(TAG, "sendStreamMsg onCompletion: end")
        }
    }

    /**
     * Also true while isGeneralImg is set, which this class never changes itself.
     */
    fun sending(): Boolean = messageStreaming || isGeneralImg

    override fun onCleared() {
        super.onCleared()
        // Closes any open stream when the model is destroyed.
        cancelStream()
    }
}
