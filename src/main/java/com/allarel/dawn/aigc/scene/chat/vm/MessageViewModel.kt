/*
 * Drives one chat screen: it opens a dialogue, sends messages either as a single request or as a
 * stream, and turns replies into saved entities and UI states. Results reach the UI through
 * MutableSharedFlows with no replay, so a value emitted while nothing collects is lost. Sending is
 * split across helper classes such as SendStreamMsgCoroutine and StreamResponseHandler, which read
 * and write this model's shared fields. streamBuilder collects streamed text, streaming and
 * fakeLoading track stream progress, and lastEventTime spaces events. The stream path ends in
 * sendState, which persists the reply, and then in sendMsgRet, which publishes it.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.scene.chat.cache.ChatDaoProvider
import com.allarel.dawn.aigc.scene.chat.cache.MessageEntity
import com.allarel.dawn.aigc.scene.chat.cache.fillWithTxtBuilder
import com.allarel.dawn.aigc.scene.chat.entity.ChatCloseState
import com.allarel.dawn.aigc.scene.chat.entity.ChatInitRet
import com.allarel.dawn.aigc.scene.chat.entity.ChatOpenState
import com.allarel.dawn.aigc.scene.chat.entity.EditState
import com.allarel.dawn.aigc.scene.chat.entity.LoginState
import com.allarel.dawn.aigc.scene.chat.entity.MsgBackState
import com.allarel.dawn.aigc.scene.chat.entity.ReWriteState
import com.allarel.dawn.aigc.scene.chat.entity.SendExtra
import com.allarel.dawn.aigc.scene.chat.entity.SendState
import com.allarel.dawn.aigc.scene.chat.entity.TxtBuilder
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.http.ChatHttpService
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.IntimacyRet
import com.allarel.dawn.aigc.scene.chat.http.MSG_SEMI_PROLOGUE
import com.allarel.dawn.aigc.scene.chat.http.SendMsgResp
import com.allarel.dawn.aigc.scene.chat.http.isChapterFull
import com.allarel.dawn.aigc.scene.chat.http.isChapterReach
import com.allarel.dawn.aigc.scene.chat.message.TextMessageContent
import com.allarel.dawn.aigc.scene.chat.util.isContinueType
import com.allarel.dawn.aigc.scene.chat.util.filterRegex
import com.allarel.dawn.aigc.scene.chat.util.setMsgLeft
import com.allarel.dawn.aigc.scene.chat.util.toMessageEntity
import com.allarel.dawn.aigc.scene.chat.util.toUiMsgList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import kotlin.random.Random
import kotlin.text.Regex
import org.koin.java.KoinJavaComponent
import kotlin.jvm.internal.Ref

class MessageViewModel : BaseNoMVIViewModel() {

    companion object {
        const val TAG = "MessageViewModel"
    }

    /**
     * Resolved from Koin on first use, not at construction.
     */
    internal val http: ChatHttpService by KoinJavaComponent.inject(ChatHttpService::class.java)

    /**
     * Only the newest open request may publish, because openDialogue cancels the previous job
     * before launching another.
     */
    private var openJob: Job? = null

    /**
     * Holds the latest non-stream send, which sending(), resetChat and doLoginAction read or
     * cancel. The stream path does not set it and relies on streaming instead.
     */
    private var sendJob: Job? = null

    /**
     * Main-thread handler that the stream path uses to post the delayed reply placeholder.
     * onCleared drops anything still pending.
     */
    internal val streamHandler = Handler(Looper.getMainLooper())

    /**
     * With no replay and no buffer, emit suspends until every current subscriber has taken the
     * value, and returns at once when there are none.
     */
    private val openState = MutableSharedFlow<ChatOpenState>()

    internal val msgFlow = MutableSharedFlow<List<UiMessage>>()

    internal val sendFlow = MutableSharedFlow<SendState>()

    internal val msgOldFlow = MutableSharedFlow<List<UiMessage>>()

    internal val chatLoadEnd = MutableSharedFlow<ChatInitRet>()

    internal val intimacyChangeState = MutableSharedFlow<IntimacyRet>()

    /**
     * Guards getOldMessage against overlapping page loads. This class only ever sets it to true.
     */
    var oldLoading = false

    /**
     * Reset to true before each first-page load. While it is false, getOldMessage does nothing.
     */
    var hasMore = true

    var lastSequence = ""

    /**
     * Accumulates streamed text. It is cleared when a stream starts, appended to for each middle
     * chunk, and copied into the final model entity by sendState when stream is true.
     */
    internal val streamBuilder = TxtBuilder()

    /**
     * Set when a stream starts and cleared by resetChat. sending() reports true while it is set.
     */
    var streaming = false

    /**
     * True from stream start until StreamResponseHandler has held the first non-begin event long
     * enough for the placeholder to show.
     */
    var fakeLoading = true

    /**
     * Starts at 1. sendState increments it for each MSG_SEMI_PROLOGUE reply and then uses the new
     * value as that reply's display sequence.
     */
    internal var curChapterIndex = 1

    /**
     * elapsedRealtime of the last handled success event. It starts at 0, so the first event is
     * never delayed, and it carries over between sends.
     */
    var lastEventTime = 0L

    /**
     * Created on first access without locking.
     */
    val resetState by lazy(LazyThreadSafetyMode.NONE) { MutableSharedFlow<ChatCloseState>() }

    val loginState by lazy(LazyThreadSafetyMode.NONE) { MutableSharedFlow<LoginState>() }

    val editState by lazy { MutableSharedFlow<EditState>() }

    val reWriteState by lazy { MutableSharedFlow<ReWriteState>() }

    val backState by lazy { MutableSharedFlow<MsgBackState>() }

    /**
     * Set by sendMsgRet from the outcome of a MSG_SEMI_PROLOGUE reply: true after an error, false
     * after success.
     */
    var needRetryChapterStart = false

    fun getOpenState(): MutableSharedFlow<ChatOpenState> {
        return openState
    }

    fun getMsgFlow(): MutableSharedFlow<List<UiMessage>> {
        return msgFlow
    }

    fun getSendFlow(): MutableSharedFlow<SendState> {
        return sendFlow
    }

    fun getMsgOldFlow(): MutableSharedFlow<List<UiMessage>> {
        return msgOldFlow
    }

    fun getChatLoadEnd(): MutableSharedFlow<ChatInitRet> {
        return chatLoadEnd
    }

    fun getIntimacyChangeState(): MutableSharedFlow<IntimacyRet> {
        return intimacyChangeState
    }

    /**
     * Emits Loading, then one Success or Error unless cancelled. Success needs HTTP success, body
     * code 200 and a non-null dialogueId; every other outcome becomes ChatOpenState.Error.
     */
    fun openDialogue(ids: ChatRoleId) {
        openJob?.cancel()
        openJob = viewModelScope.launch {
            openState.emit(ChatOpenState.Loading)
            val ret = kotlin.runCatching {
                val retr = http.openDialogue(ids)
                // Request URL, used only to tag error statistics.
                val url = retr.raw().request.url.toUri().toString()
                kotlin.runCatching {
                    if (retr.isSuccessful) {
                        val ret = retr.body()
                        if (ret?.code == 200) Resource.Success(ret.result)
                        else {
                            // Body code 607 also broadcasts the local intent
                            // intent.member.over.time before the error is built. A failure to send
                            // it is only printed.
                            if (ret?.code == 607) {
                                kotlin.runCatching {
                                    LocalBroadcastManager.getInstance(AppUtil.context).sendBroadcast(
                                        Intent("intent.member.over.time")
                                    )
                                }.onFailure {
                                    it.printStackTrace()
                                }
                            }
                            // Code 429 gets the localized 429 message, while other codes keep the
                            // server's message.
                            val msg = if (ret?.code == 429) getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429) else ret?.message
                            // Keeps both the body code and the HTTP status.
                            val error = Resource.Error(ret?.code, msg, retr.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url, "$error")
                            error
                        }
                    } else {
                        // HTTP-level failure, so the HTTP status becomes the error code.
                        val error =
                            if (retr.code() == 429) Resource.Error(
                                retr.code(), getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429)
                            )
                            else Resource.Error(retr.code(), retr.message())
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url, "$error")
                        error
                    }
                }.getOrElse {
                    // Cancellation must propagate so that a superseded open stops here instead of
                    // publishing an error.
                    if (it is CancellationException) throw it
                    val err = Resource.Error(throwable = it)
                    if (it !is CancellationException) StatisticsUtil.httpErrorLogEvent(err.errorCode, url, "$err")
                    err
                }
            }.getOrElse { if (it is CancellationException) throw it else Resource.Error(throwable = it) }
            Logger.i(TAG, "openDialogue: $ret")
            openState.emit((ret as? Resource.Success)?.data?.takeIf { it.dialogueId != null }?.let { resp ->
                resp.dialogueLabel?.split(",")?.let {
                    // Builds the global tag filter from the comma-separated labels, escaping each
                    // one. For example, labels a,b give a pattern matching <a>, </a>, <b> and
                    // </b>.
                    if (it.isNotEmpty()) filterRegex = ("</?(${it.joinToString("|") {s -> Regex.escape(s) }})>".toRegex())
                }
                ChatOpenState.Success(resp)
            } ?: kotlin.run {
                // A success without a dialogueId is reported as an error carrying a default
                // Resource.Error.
                if (ret is Resource.Success) Logger.w(TAG, "openDialogue: did=${ret.data?.dialogueId}")
                ChatOpenState.Error(ret as? Resource.Error ?: Resource.Error())
            })
        }
    }

    fun getFirstPageMsg(roleId: ChatRoleId, info: ChatOpenResp) {
        // Reset before the first page so that getOldMessage can page again.
        hasMore = true
        viewModelScope.launch {
            FirstPageMsgCoroutine(info, roleId, this@MessageViewModel)()
        }
    }

    /**
     * Text sent for a reply: a retried message's non-empty text wins, then key, then an empty
     * string. For example, empty retry text with key hi gives hi.
     */
    internal fun input(key: String?, msg: UiMessage?): String {
        return (msg?.message?.content as? TextMessageContent)?.content?.takeIf {
            it.isNotEmpty()
        } ?: key ?: ""
    }

    /**
     * Milliseconds before the loading placeholder shows: none for MSG_SEMI_PROLOGUE and one second
     * otherwise.
     */
    internal fun loadingDelay(type: Int?): Long = if (type == MSG_SEMI_PROLOGUE) {
        0L
    } else 1000L

    fun sendMsg(
        info: ChatOpenResp,
        key: String? = null,
        retry: UiMessage? = null,
        reqType: Int?,
        newDigest: String? = null,
        cmd: String?,
        think: Int
    ) {
        // A missing dialogueId becomes an empty string in both the id and the call.
        val dialogueId = info.dialogueId ?: ""
        val id = ChatRoleId(info.storyId ?: "", info.npcId ?: "", dialogueId)
        val continueType = (reqType ?: 0).isContinueType()
        // The new job becomes the one that sending(), resetChat and doLoginAction see.
        sendJob = viewModelScope.launch {
            SendMsgCoroutine(
                key,
                retry,
                id,
                newDigest,
                reqType,
                think,
                this@MessageViewModel,
                dialogueId,
                cmd,
                continueType,
                info
            )(this)
        }
    }

    suspend fun sendStreamMsg(
        info: ChatOpenResp,
        key: String? = null,
        retry: UiMessage? = null,
        reqType: Int?,
        newDigest: String? = null,
        cmd: String?,
        think: Int
    ): Flow<Resource<SendMsgResp>> {
        // Returns a cold flow, so the request runs only when the caller collects it. Stream state
        // and the placeholder post are set up at this call, though.
        return coroutineScope {
            SendStreamMsgCoroutine(info, reqType, this@MessageViewModel, key, retry, newDigest, think, cmd).invoke(this)
        }
    }

    /**
     * Emits the loading message after loadingDelay(type). opSendRet awaits this first, so loading
     * is emitted before the result.
     */
    internal fun delayLoading(scope: CoroutineScope, loading: UiMessage, type: Int?) = scope.async {
        delay(loadingDelay(type))
        msgFlow.emit(listOf(loading))
    }

    internal suspend fun opSendRet(
        loadingShow: Deferred<Unit>,
        request: Deferred<SendState>,
        st: Long
    ) {
        // Order matters: loading first, then the response, then the padding, then publishing.
        loadingShow.await()
        val ret = request.await()
        randomDelay(st, ret.msgType)
        Logger.i(TAG, "opSendRet: ret=$ret")
        sendMsgRet(ret)
    }

    /**
     * Pads the total wait since st to a random value in [loadingDelay+1000, loadingDelay+2000).
     * Example: a normal type with nt 2500 and 800 ms already passed waits 1700 ms. If more than nt
     * has passed, the delay is non-positive and returns at once.
     */
    private suspend fun randomDelay(st: Long, type: Int?) {
        val stt = SystemClock.uptimeMillis()
        val loadingDelay = loadingDelay(type)
        val nt = Random.nextLong(loadingDelay + 1000, loadingDelay + 2000)
        delay(nt - (stt - st))
    }

    internal suspend fun sendMsgRet(endRet: SendState) {
        // Only MSG_SEMI_PROLOGUE results change the retry flag.
        if (endRet.msgType == MSG_SEMI_PROLOGUE) {
            needRetryChapterStart = endRet is SendState.Error
        }
        sendFlow.emit(endRet)
    }

    /**
     * Turns a reply into a SendState and saves it when both the user and model messages are
     * present. The side effects run before the null check, so intimacy, the chapter index and the
     * remaining count can change even when an error is returned.
     */
    internal suspend fun sendState(
        info: ChatOpenResp,
        input: String?,
        msgType: Int?,
        data: SendMsgResp?,
        send: UiMessage,
        stream: Boolean = false,
        isContinue: Boolean,
        think: Int
    ): SendState {
        val roleId = ChatRoleId(info.storyId ?: "", info.npcId ?: "", info.dialogueId ?: "")
        val userMessage = data?.userMessage
        val modelMessage = data?.modelMessage
        val showIntimate = Ref.BooleanRef()
        if (data?.useDeepThink() == false && think == 1)  {
            // 请求了深度思考但本次回复未使用时，刷新用户资源
            MemberModelManager.updateUserResource()
        }
        // Intimacy changes are skipped when the chapter is reached. The popup flag from a change
        // is carried into Succeed.
        if (!modelMessage.isChapterReach() && data != null) {
            data.toIntimacy()?.let {
                intimacyChangeState.emit(it)
                showIntimate.element = it.isPopup
            }
        }
        // Incremented before displaySequence reads it. For example, index 1 becomes 2, and 2 is
        // shown.
        if (msgType == MSG_SEMI_PROLOGUE) curChapterIndex ++
        data?.remainingDialogue?.let { setMsgLeft(roleId.npcId, it.toInt()) }
        if (userMessage == null || modelMessage == null) {
            return SendState.Error(
                msgType, send.message.digest,
                Resource.Error(null, getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_loadFail_message)),
                isContinue,
            )
        } else {
            val toAdd: MutableList<MessageEntity> = arrayListOf()
            // A prologue reply has no user turn to store.
            if (msgType != MSG_SEMI_PROLOGUE)
                toAdd.add(userMessage.toMessageEntity())
            val fst = modelMessage.toMessageEntity()
            // For streams, the model entity takes its text from streamBuilder, which holds the
            // streamed chunks.
            if (stream) {
                fst.fillWithTxtBuilder(streamBuilder)
            }
            toAdd.add(fst)
            // Both entities are inserted in one call, with the user message first.
            ChatDaoProvider.msgDao.insert(toAdd)
            ChatCatfish.let { cc ->
                cc.saveRecentMsg(userMessage)
            }
            // Prologues show the chapter index, while other replies show the model's
            // completedStage.
            val displaySequence = (if (msgType == MSG_SEMI_PROLOGUE) curChapterIndex
                                   else modelMessage.completedStage)
            return SendState.Succeed(
                input,
                msgType,
                toAdd.toUiMsgList(roleId),
                showIntimate.element,
                stream,
                SendExtra(
                    displaySequence,
                    modelMessage.isChapterFull(info),
                    data!!.useDeepThink(),
                    breakoutType = data.popupType
                )
            )
        }
    }

    /**
     * Runs in viewModelScope with no tracked job, so resetChat does not cancel it.
     */
    fun msgReWrite(cmd: String, dialogId: String, npcId: String, storyId: String, digest: String, msgType: Int) {
        Logger.d(TAG, "msgReWrite: cmd=$cmd")
        viewModelScope.launch {
            ReWriteMessageAction(
                digest,
                cmd,
                storyId,
                npcId,
                dialogId,
                msgType
            )
        }
    }

    fun msgEdit(dialogId: String, npcId: String, storyId: String, modelMessageId: String, message: String, modifyType: Int) {
        viewModelScope.launch {
            editMsg(
                message,
                modifyType,
                modelMessageId,
                storyId,
                npcId,
                dialogId
            )
        }
    }

    /**
     * Clears streaming and cancels the send job before the reset runs, so sending() is false from
     * this call on.
     */
    fun resetChat(dialogId: String, roleId: ChatRoleId) {
        streaming = false
        sendJob?.cancel()
        viewModelScope.launch {
            resetChatCoroutine(
                dialogId,
                roleId
            )
        }
    }

    /**
     * Cancels an in-flight non-stream send before the login action runs.
     */
    fun doLoginAction(dialogId: String, roleId: ChatRoleId, info: ChatOpenResp) {
        sendJob?.cancel()
        viewModelScope.launch {
            DoLoginActionCoroutine(
                dialogId,
                this@MessageViewModel,
                roleId,
                info
            ).run()
        }
    }

    fun backMessage(msg: UiMessage, chatInfo: ChatOpenResp) {
        viewModelScope.launch {
            MsgBack(
                msg,
                chatInfo
            )
        }
    }

    /**
     * True while a tracked send job is active or a stream is marked as running.
     */
    fun sending(): Boolean = sendJob?.isActive == true || streaming

    fun getOldMessage(roleId: ChatRoleId, info: ChatOpenResp) {
        // Skipped when the history is exhausted or a load is already running.
        if (hasMore && !oldLoading) {
            oldLoading = true
            viewModelScope.launch {
                OldMessageCoroutine(
                    info,
                    roleId,
                    this@MessageViewModel
                )()
            }
        }
    }

    fun getCurChapterIndex(): Int {
        return curChapterIndex
    }

    fun setCurChapterIndex(curChapterIndex: Int) {
        this.curChapterIndex = curChapterIndex
    }

    /**
     * Drops pending handler posts so that no placeholder emit is scheduled after the model is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        streamHandler.removeCallbacksAndMessages(null)
    }
}

private const val MSG_EVENT_GAP = 50L
const val MSG_PAGE_SIZE = 20
private const val TAG = "MessageViewModel"
