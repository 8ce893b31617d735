/*
 * Drives an AI story-editing chat screen: it loads the opening messages, streams AI replies, sends
 * inspiration and article edits to the server and reports page statistics. Every network call is
 * wrapped in runCatching and turned into a Resource by toResource, so failures arrive as
 * Resource.Error values instead of exceptions. Results reach the UI through shared flows: msgFlow
 * for new messages, chatLoadEnd for the end of loading, and editState, openStoryFlow, reWriteState
 * and translateState for the other actions. Plain fields hold local state that the UI reads and
 * writes directly, such as the window of recent articles, saved ids, settings text and the
 * streaming flags.
 */
package com.allarel.dawn.aigc.aiedit.vm

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.aiedit.entity.AiEditParam
import com.allarel.dawn.aigc.aiedit.entity.AiRewiteParam
import com.allarel.dawn.aigc.aiedit.entity.EditState
import com.allarel.dawn.aigc.aiedit.entity.OpenStoryState
import com.allarel.dawn.aigc.aiedit.entity.ReWriteState
import com.allarel.dawn.aigc.aiedit.entity.SavedAritcleInfo
import com.allarel.dawn.aigc.aiedit.entity.SendState
import com.allarel.dawn.aigc.aiedit.entity.StoryEditParam
import com.allarel.dawn.aigc.aiedit.entity.StreamResultData
import com.allarel.dawn.aigc.aiedit.entity.TranslateState
import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.aiedit.http.AiRoleId
import com.allarel.dawn.aigc.aiedit.http.ArticleDetail
import com.allarel.dawn.aigc.aiedit.http.ChatHttpService
import com.allarel.dawn.aigc.aiedit.http.InspireModifyRequest
import com.allarel.dawn.aigc.aiedit.http.InspireModifyResp
import com.allarel.dawn.aigc.aiedit.http.SteamData
import com.allarel.dawn.aigc.aiedit.http.StoryCreate
import com.allarel.dawn.aigc.aiedit.http.StoryModifyRequest
import com.allarel.dawn.aigc.aiedit.http.StoryModifyResponse
import com.allarel.dawn.aigc.aiedit.http.ThinkTranslateReq
import com.allarel.dawn.aigc.aiedit.message.Message
import com.allarel.dawn.aigc.aiedit.message.MessageDirection
import com.allarel.dawn.aigc.aiedit.util.AiStoryHelper
import com.allarel.dawn.aigc.aiedit.util.StreamUtils
import com.allarel.dawn.aigc.aiedit.util.cleanMsgTxt
import com.allarel.dawn.aigc.aiedit.util.generalNewDigest
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.OKHttpPool
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Article history, saved ids and settings text live only in this instance and in memory, so they
 * last only as long as the ViewModel does.
 */
class AiEditViewModel : BaseNoMVIViewModel() {

    internal val TAG = "MessageViewModel"

    val MSG_PAGE_SIZE = 20                   //初始加载的消息数
    private val LOADING_DELAY = 1000L       //消息加载的模拟时间
    internal val MSG_EVENT_GAP = 50L         //消息事件的时间间隔

    /**
     * Carries the session id and whether loading worked; doStoryStart emits an empty id with false
     * on every failure path.
     */
    val chatLoadEnd = MutableSharedFlow<Pair<String, Boolean>>()
    val http by lazy {
        createApiService(ChatHttpService::class.java)
    }
    /**
     * The same long-timeout client is returned by getOKHttpClient and passed to
     * StreamUtils.messageFlow, so REST calls and streaming share its settings.
     */
    val chatHttpClient = OKHttpPool.instance.getLongTimeOkHttpClient()

    /**
     * Bound to the main looper; sendStreamMsg removes all of its pending callbacks and messages
     * before each new stream.
     */
    internal val streamHandler = Handler(Looper.getMainLooper())
    /**
     * Cleared at the start of every sendStreamMsg call.
     */
    private val streamBuilder = StringBuilder()

    /**
     * Set back to true on each send, and cleared by the first stream event that arrives after the
     * random 2–3 second delay.
     */
    internal var fakeLoading = true     //用来模拟消息加载效果
    internal var lastEventTime = 0L
    /**
     * Set true when a send starts; the stream's catch and onCompletion set it back to false.
     */
    var streaming = false               //返回结果等待中
    /**
     * Set true when a send starts and set false only in the stream's catch; sending() ORs it with
     * streaming.
     */
    var messageStreaming = false   //消息流式返回中


    val msgFlow = MutableSharedFlow<List<UiMessage>>()
    val sendFlow = MutableSharedFlow<SendState>()

    override fun getOKHttpClient() = chatHttpClient

    var editIcon: String? = null
    private var curArticle: SavedAritcleInfo? = null
    /**
     * Holds at most two articles, oldest first; curArticle marks the one being viewed and is moved
     * by getNextArticle and getPreArticle.
     */
    private val cachedArticles = ArrayList<SavedAritcleInfo>()
    var savedInspire: String? = null
    var savedStorySetting: String? = null
    /**
     * Message ids of inspirations already saved; addInspireSaved keeps each id once and
     * inspireEdit removes an id after that message is modified.
     */
    internal val savedInspireMsgId = ArrayList<String>()
    private val savedArticleId = ArrayList<String>()
    var historyTitle: String = ""
    /**
     * Text the user has entered; new commands are put in front by addUsrInput, and setNewStorySet
     * replaces the whole text.
     */
    val usrInput = StringBuilder()


    /**
     * Puts the command in front of the existing text, with a newline only when text already
     * exists: "b" plus cmd "a" becomes "a\nb". A null or empty command changes nothing.
     */
    fun addUsrInput(cmd: String?) {
        val oriLength = usrInput.length
        if (!cmd.isNullOrEmpty()) {
            usrInput.insert(0, if (oriLength > 0) cmd + "\n" else cmd)
        }
    }

    /**
     * Keeps the window at two entries. When it is full and an article is current, only the current
     * one stays before the new one is added: [A,B] with A current plus C gives [A,C]. If no
     * article is current, the oldest is dropped. The new article always becomes current.
     */
    fun addArticle(articleId: String, title: String, content: String) {
        if (cachedArticles.size == 2) {
            if (curArticle == null) {
                cachedArticles.removeAt(0)
            } else {
                cachedArticles.clear()
                cachedArticles.add(curArticle!!)
            }
        }
        SavedAritcleInfo(articleId, title, content).also { curArticle = it;cachedArticles.add(it) }
        Logger.d(TAG, "addArticle,savedArticle=${cachedArticles}")
    }

    /**
     * Finds the article by id and moves curArticle one step forward. Returns null when the id is
     * missing or already last, and curArticle is then left as it was.
     */
    fun getNextArticle(articleId: String): SavedAritcleInfo? {
        Logger.d(TAG, "getNextArticle,articleId=${articleId},savedArticle=${cachedArticles}")
        val curIndex = cachedArticles.indexOfFirst {
            articleId == it.articleId
        }
        if (curIndex >= 0 && curIndex < (cachedArticles.size - 1)) {
            curArticle = cachedArticles[curIndex + 1]
            return curArticle
        }
        return null
    }

    /**
     * Moves curArticle one step back. An index of 0 (first) or -1 (not found) returns null without
     * changing curArticle.
     */
    fun getPreArticle(articleId: String): SavedAritcleInfo? {
        Logger.d(TAG, "getPreArticle,articleId=${articleId},savedArticle=${cachedArticles}")
        val curIndex = cachedArticles.indexOfFirst {
            articleId == it.articleId
        }
        if (curIndex > 0) {
            curArticle = cachedArticles[curIndex - 1]
            return curArticle
        }
        return null
    }

    /**
     * Uses the same index test as getPreArticle but does not move curArticle.
     */
    fun hasPreArticle(articleId: String): Boolean {
        Logger.d(TAG, "hasPreArticle,articleId=${articleId},savedArticle=${cachedArticles}")
        val curIndex = cachedArticles.indexOfFirst {
            articleId == it.articleId
        }
        return curIndex > 0;
    }

    /**
     * Uses the same bounds as getNextArticle but does not change curArticle.
     */
    fun hasNextArticle(articleId: String): Boolean {
        Logger.d(TAG, "hasNextArticle,articleId=${articleId},savedArticle=${cachedArticles}")
        val curIndex = cachedArticles.indexOfFirst {
            articleId == it.articleId
        }
        return curIndex >= 0 && curIndex < (cachedArticles.size - 1)
    }

    /**
     * Null or empty ids count as not saved.
     */
    fun isArticleSaved(articleId: String?): Boolean {
        if (!articleId.isNullOrEmpty()) {
            return savedArticleId.contains(articleId)
        }
        return false
    }

    fun isInspreSaved(messageId: String?): Boolean {
        if (!messageId.isNullOrEmpty()) {
            return savedInspireMsgId.contains(messageId)
        }
        return false
    }

    /**
     * Ignores null, empty and already-recorded ids, so the list holds no duplicates.
     */
    fun addInspireSaved(messageId: String?) {
        if (!messageId.isNullOrEmpty() && !isInspreSaved(messageId)) {
            savedInspireMsgId.add(messageId)
        }
    }

    fun addArticleSaved(articleId: String?) {
        if (!articleId.isNullOrEmpty() && !isArticleSaved(articleId)) {
            savedArticleId.add(articleId)
        }
    }

    fun onPageStart(roleId: AiRoleId) {
        StatisticsUtil.pageEvent(
            "PageView",
            "aiEdit",
            "",
            getPageParam(roleId)
        )
    }

    fun onPageClose(roleId: AiRoleId) {
        StatisticsUtil.pageEvent(
            "CloseView",
            "aiEdit",
            "",
            getPageParam(roleId)
        )
    }

    /**
     * Keys in ext replace the page parameters that have the same name.
     */
    fun click(
        roleId: AiRoleId,
        name: String,
        ext: Map<String, String>? = null
    ) {
        val param = getPageParam(roleId)
        if (ext != null) {
            param.putAll(ext)
        }
        StatisticsUtil.clickEvent(
            name, "", "", param
        )
    }

    /**
     * Builds the statistics map. businessType 3 also adds the answer id as reward_id, 2 and any
     * other value get their own source label, and story-set mode is checked before story mode.
     */
    private fun getPageParam(roleId: AiRoleId): MutableMap<String, String> {
        val param = mutableMapOf<String, String>()
        param["url"] = "aiEditActivity"
        if (roleId.businessType == 3) {
            param["utm_source"] = "悬赏回答页"
            param["reward_id"] = "${roleId.answerId}"
        } else if (roleId.businessType == 2) {

            param["utm_source"] = "悬赏页"
        } else {
            param["utm_source"] = "创意文本页"
        }
        if (roleId.isStorySetModel) {
            param["page_name"] = "AI创作页-故事设定"
        } else if (roleId.isStoryModel) {
            param["page_name"] = "AI创作页-故事生成"
        } else {
            param["page_name"] = "AI创作页-灵感"
        }
        return param
    }

    /**
     * AI编辑页面开始
     */
    fun doAiEditStart(roleId: AiRoleId) {
        // Launched in viewModelScope, so the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            firstPageMsgLambda(roleId)
        }
    }

    /**
     * AI生成故事
     */
    val openStoryFlow = MutableSharedFlow<OpenStoryState>()

    /**
     * AI编辑复写
     */
    fun msgReWrite(
        aiRoleId: AiRoleId, param: AiRewiteParam
    ) {
        Logger.d(TAG, "msgReWrite: cmd=$param")
        // No request is made: the given parameters are emitted straight back as a success.
        viewModelScope.launch {
            reWriteState.emit(
                ReWriteState.Succeed(param)
            )
        }
    }

    /**
     * AI编辑复写回调
     */
    val reWriteState by lazy {
        MutableSharedFlow<ReWriteState>()
    }

    /**
     * 更改故事设定
     */
    val storySetModify by lazy {
        MutableSharedFlow<String>()
    }

    /**
     * 更改灵感
     */
    val inspireModify by lazy {
        MutableSharedFlow<String>()
    }

    /**
     * AI编辑-故事编辑
     */
    fun msgEdit(
        aiRoleId: AiRoleId, param: AiEditParam
    ) {
        // reWriteType 1 goes to inspireEdit. Type 3 is handled only as a partial rewrite. Any
        // other combination does nothing.
        if (param.reWriteType == 1) {
            inspireEdit(aiRoleId, param)
            return
        }
        // Splices the command between the untouched prefix and suffix. With oriContent "Hello
        // world", startIndex 6, endIndex 11 and cmd "there", the result is "Hello " + "there" + ""
        // = "Hello there". If substring throws, the builder keeps only what was appended before
        // the throw, and the request is still sent.
        if (param.reWriteType == 3 && param.isPartReWrite) {
            val newStr = StringBuilder()
            try {
                val prefix = param.oriContent?.substring(0, param.startIndex)
                newStr.append(prefix)
                newStr.append(param.cmd)
                val suffix = param.oriContent?.substring(param.endIndex)
                newStr.append(suffix)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The title sent is the one from curArticle, cleaned, not one taken from param.
            msgEditStory(
                aiRoleId, StoryEditParam(
                    param.reWriteType, curArticle?.title.cleanMsgTxt(), newStr.toString(),
                    param.articleId, param.digest, param.messageId
                )
            )
        }
    }

    /**
     * Emits the edited settings text as a received message without any network request.
     */
    fun localSetModify(
        aiRoleId: AiRoleId, param: AiEditParam
    ) {
        viewModelScope.launch {
            editState.emit(EditState.Succeed(UiMessage(Message().apply {
                uiMsgType = 7
                direction = MessageDirection.Receive
                digest = param.digest
                messageId = param.messageId
                txtContent = param.cmd
            }), false))
        }
    }

    /**
     * AI编辑-故事编辑
     */
    val editState by lazy {
        MutableSharedFlow<EditState>()
    }

    /**
     * Sends the command for the given message to the server and emits the rewritten inspiration on
     * editState. Missing ids and a missing command are sent as empty strings.
     */
    private fun inspireEdit(
        aiRoleId: AiRoleId, param: AiEditParam
    ) {
        viewModelScope.launch {
            val resp: Resource<InspireModifyResp?> =
                runCatching {
                    http.inspirationModify(
                        InspireModifyRequest(
                            aiRoleId.dialogueId ?: "",
                            param.messageId ?: "",
                            param.cmd ?: "",
                            param.articleId
                        )
                    ).toResource()
                }.getOrElse {
                    // Exceptions, including those thrown while building the request, become an
                    // Error with only the throwable set.
                    Resource.Error(null, null, null, null, it)
                }
            // A success with null data still emits a Succeed holding an empty Message. On failure
            // the emitted error carries the response's code and message.
            editState.emit(
                if (resp is Resource.Success) {
                    val message = Message()
                    resp.data?.apply {
                        message.direction = MessageDirection.Receive
                        message.uiMsgType = 3
                        message.messageType = messageType
                        message.messageId = messageId ?: ""
                        message.txtContent = messageContent ?: ""
                        message.digest = param.digest
                        message.setExt("group_id", groupTag)
                        if (!messageId.isNullOrEmpty()) {
                            // The rewritten message counts as unsaved again, so isInspreSaved
                            // returns false for it.
                            savedInspireMsgId.remove(messageId ?: "")
                        }
                    }
                    EditState.Succeed(
                        UiMessage(
                            message
                        ), false
                    )
                } else {
                    EditState.Error(
                        resp as Resource.Error
                    )
                }
            )
        }
    }

    /**
     * Sends the full title and content to the server. On success it emits the article as a
     * received message and records it in the article window.
     */
    fun msgEditStory(
        aiRoleId: AiRoleId, param: StoryEditParam
    ) {
        Logger.d(TAG, "msgEditStory,param=${param}")
        viewModelScope.launch {
            val resp: Resource<StoryModifyResponse?> =
                runCatching {
                    http.articleEdit(
                        StoryModifyRequest(
                            aiRoleId.businessType, param.articleId ?: "",
                            param.title ?: "", param.content ?: "",
                            aiRoleId.dialogueId
                        )
                    ).toResource()
                }.getOrElse {
                    Resource.Error(null, null, null, null, it)
                }

            editState.emit(
                if (resp is Resource.Success) {
                    val message = Message()
                    // The apply block runs only when data is non-null, so a null result emits an
                    // empty message and the article window stays unchanged.
                    resp.data?.apply {
                        message.uiMsgType = 8
                        message.direction = MessageDirection.Receive
                        message.digest = param.digest
                        message.messageId = param.messageId
                        message.txtContent = param.content
                        message.setExt("title", param.title)
                        message.setExt(AiStoryHelper.TAG_ARTILE_ID, articleId)
                        //更新最新的文章
                        addArticle(articleId ?: "", param.title ?: "", param.content ?: "")
                    }
                    EditState.Succeed(
                        UiMessage(
                            message
                        ), false
                    )
                } else {
                    EditState.Error(
                        resp as Resource.Error
                    )
                }
            )
        }
    }

    /**
     * 根据记录重新进入已有的故事
     */
    internal suspend fun doStoryStart(roleId: AiRoleId) {
        // Reopens a story from its record id in two steps: fetch the article detail, then open a
        // session for it. Any missing id or failed request emits ("", false) on chatLoadEnd and
        // returns without emitting messages.
        if (roleId.recordId.isNullOrEmpty()) {
            chatLoadEnd.emit(Pair("", false))
            return
        }
        val resp: Resource<ArticleDetail?> =
            runCatching {
                http.articleDetail(roleId.recordId!!).toResource()
            }.getOrElse {
                Resource.Error(null, null, null, null, it)
            }
        if (resp !is Resource.Success) {
            chatLoadEnd.emit(Pair("", false))
            return
        }
        val articleDetail = resp.data
        // Each setting is found by its settingType. The user-input setting is appended to
        // usrInput, not replacing it, while the other two overwrite their fields with cleaned
        // text.
        articleDetail?.settings?.find {
            it.settingType == "userInputs"
        }?.settingValue?.let { usrInput.append(it.cleanMsgTxt()) }
        savedStorySetting =
            articleDetail?.settings?.find { it.settingType == "settings" }?.settingValue.cleanMsgTxt()
        savedInspire =
            articleDetail?.settings?.find { it.settingType == "inspiration" }?.settingValue.cleanMsgTxt()
        val atId = articleDetail?.articleId
        val content = articleDetail?.content
        val title = articleDetail?.title
        val resp1: Resource<StoryCreate?> =
            runCatching {
                http.articleSession(atId).toResource()
            }.getOrElse {
                Resource.Error(null, null, null, null, it)
            }

        // The article id is checked only after the session request, which has already been sent
        // with a possibly null id.
        if (atId.isNullOrEmpty() || resp1 !is Resource.Success) {
            chatLoadEnd.emit(Pair("", false))
            return
        }
        // Builds two messages: a greeting that carries the prologue and session icon, then the
        // article itself. The article is also recorded as saved and current.
        val pageMsg = ArrayList<UiMessage>()
        editIcon = resp1.data?.icon
        val icon = resp1.data?.icon
        val reenterText = getString(R.string.Creative_Workshop_Reenter_150)
        val prologue = getString(R.string.Creative_Workshop_Reenter_Text2_150)
        val message = Message()
        message.direction = MessageDirection.Receive
        message.digest = generalNewDigest()
        message.txtContent = reenterText
        message.uiMsgType = 0
        message.setExt("prologue", prologue)
        message.setExt("icon", icon)
        pageMsg.add(UiMessage(message))
        val storyMessage = Message()
        storyMessage.digest = generalNewDigest()
        storyMessage.direction = MessageDirection.Receive
        storyMessage.digest = generalNewDigest()
        storyMessage.txtContent = content
        storyMessage.setExt("title", title)
        storyMessage.setExt("article_id", atId)
        storyMessage.uiMsgType = 8
        val storyUiMessage = UiMessage(storyMessage)
        addArticleSaved(atId)
        addArticle(atId, title ?: "", content ?: "")
        historyTitle = title ?: ""
        pageMsg.add(storyUiMessage)
        Logger.i(
            TAG,
            "getFirstPageMsg: oriSize=${pageMsg.size}, lastSeq=${pageMsg.lastOrNull()}"
        )
        // msgFlow is emitted before chatLoadEnd, so subscribers get the page before the load-end
        // signal.
        msgFlow.emit(pageMsg)

        chatLoadEnd.emit(Pair(resp1.data?.sessionId ?: "", true))
    }


    /**
     * AI编辑请求故事
     */
    fun generalStory(
        uiMessage: UiMessage
    ) {
        // Opens a new story session for the given message. On success it emits a greeting message
        // together with the session id. An Error is passed on unchanged.
        viewModelScope.launch {
            val resp1: Resource<StoryCreate?> =
                runCatching {
                    http.articleSession("", uiMessage.message?.messageId ?: "").toResource()
                }.getOrElse {
                    Resource.Error(null, null, null, null, it)
                }

            if (resp1 is Resource.Success) {
                val message = Message()
                message.digest = generalNewDigest()
                message.direction = MessageDirection.Receive
                message.txtContent = getString(R.string.Creative_Workshop_Inspiration_Text5_150)
                message.setExt("prologue", getString(R.string.Creative_Workshop_Style_Text2_150))
                editIcon = resp1.data?.icon
                message.setExt("icon", resp1.data?.icon)
                message.uiMsgType = 0
                val pageMsg = mutableListOf(UiMessage(message))
                openStoryFlow.emit(
                    OpenStoryState.Succeed(
                        resp1.data?.sessionId, uiMessage, pageMsg
                    )
                )
            } else if (resp1 is Resource.Error) {
                openStoryFlow.emit(
                    OpenStoryState.Error(resp1)
                )
            }
        }
    }

    /**
     * 发送对话
     */
    suspend fun sendStreamMsg(
        dialogueId: String,
        messageId: String,
        sendMsg: UiMessage,
        receiveMsg: UiMessage
    ): Flow<Resource<StreamResultData>> = coroutineScope {
        // Sets both busy flags, then emits the sent message and the placeholder reply only when
        // each has needSend. The returned flow yields stream content, and its operators keep the
        // flags and timing fields up to date.
        Logger.d(TAG, "sendStreamMsg: reqtype=$sendMsg,receive=$receiveMsg")

        streamBuilder.clear()
        streaming = true
        messageStreaming = true
        //1.发送消息
        if (sendMsg.needSend) {
            msgFlow.emit(listOf(sendMsg))
        }
        //2.接收消息
        receiveMsg.streamimg = true
        val messageDigest = sendMsg.message.digest
        // nextInt's upper bound is exclusive, so the delay is between 2000 and 3000 ms inclusive.
        val fakeLoadingTime = Random.nextInt(2000, 3001)
        val startTime = SystemClock.uptimeMillis()

        fakeLoading = true
        // Passing null removes every pending callback and message from the previous stream.
        streamHandler.removeCallbacksAndMessages(null)

        if (receiveMsg.needSend) {
            msgFlow.emit(listOf(receiveMsg))
        }
        StreamUtils.messageFlow(
            dialogueId, messageId, chatHttpClient
        ) { raw ->
            if (raw.isNullOrEmpty()) {
                ""
            } else {
                // Each raw chunk is parsed as SteamData and only its messageContent is kept. A
                // null or empty chunk, or a parse that yields null, becomes an empty string.
                GsonUtils.fromJson(raw, SteamData::class.java)?.messageContent ?: ""
            }
        }.catch {
            // The error is logged and swallowed: both flags are cleared and the flow simply
            // completes, so collectors never see the exception.
            Logger.d(TAG, "sendStreamMsg: error=$it")
            streaming = false
            messageStreaming = false
        }
            .buffer(Channel.UNLIMITED)
            .onEach {
                // With fakeLoadingTime 2500, an event at 1800 ms keeps fakeLoading true and the
                // first event at or after 2500 ms clears it. Every event records its time in
                // lastEventTime.
                if (fakeLoading && SystemClock.uptimeMillis() - startTime >= fakeLoadingTime) {
                    fakeLoading = false
                }
                lastEventTime = SystemClock.uptimeMillis()
            }
            .onCompletion {
                // Only streaming is cleared here, so sending() can still return true through
                // messageStreaming after normal completion.
                streaming = false
            }
    }

    /**
     * 是否正在发送或接收消息
     */
    fun sending(): Boolean {
        return streaming || messageStreaming
    }

    fun setNewInspire(set: String) {
        // The same text emits nothing, so collectors run only for real changes.
        if (set == savedInspire) return
        savedInspire = set
        viewModelScope.launch {
            inspireModify.emit(set)
        }
    }

    fun setNewStorySet(
        set: String, userSet: String
    ) {
        // A change in either the setting or the user text replaces both and emits only the
        // setting.
        if (set != savedStorySetting || userSet != usrInput.toString()) {
            usrInput.clear()
            usrInput.append(userSet)
            savedStorySetting = set
            viewModelScope.launch {
                storySetModify.emit(set)
            }
        }
    }

    /**
     * 翻译文章/灵感
     */
    val translateState by lazy {
        MutableSharedFlow<TranslateState>()
    }

    /**
     * 翻译文章
     */
    fun translate(
        message: UiMessage
    ) {
        viewModelScope.launch {
            //模拟翻译
            val resp: Resource<String?> = runCatching {
                http.thinkTranslate(
                    ThinkTranslateReq(
                        "", "", "", message.message.messageId ?: "",
                        message.message.txtContent ?: ""
                    )
                ).toResource()
                Resource.Success("abcdefg${message.message.txtContent}")
            }.getOrElse {
                Resource.Error(null, null, null, null, it)
            }
            Logger.d(TAG, "translate:$resp")
            when (resp) {
                is Resource.Success -> {
                    translateState.emit(
                        TranslateState.Succeed(
                            message, resp.data ?: ""
                        )
                    )
                }

                is Resource.Error -> {
                    // The failure is shown as a toast of the Resource's string form, then emitted
                    // together with the original message.
                    showToast(resp.toString())
                    translateState.emit(
                        TranslateState.Error(
                            message, resp
                        )
                    )
                }
            }
        }
    }

    fun init() {

    }
}

/**
 * 将接口响应转换为 [Resource]，失败时上报错误
 */
private fun <T> Response<NewApiResponse<T>>.toResource(): Resource<T?> {
    // The URL is read before the try block so that every error path can log it.
    val url = raw().request.url.toUri().toString()
    return try {
        if (isSuccessful) {
            val body = body()
            // Success needs both an HTTP 2xx and a body code of 200. A 2xx with a missing body or
            // any other code is an Error, and its result is dropped.
            if (body != null && body.code == 200) {
                Resource.Success(body.result)
            } else {
                try {
                    //会员过期
                    if (body?.code == 607) {
                        // The broadcast is wrapped in its own try, so a failure to send it still
                        // produces the normal Error below.
                        LocalBroadcastManager.getInstance(AppUtil.context)
                            .sendBroadcast(Intent("intent.member.over.time"))
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                // Body code 429 gets a localized message. Other codes keep the server's message,
                // which may be null.
                val errorMsg = if (body?.code == 429) {
                    getString(R.string.Network_Response_Error_429)
                } else {
                    body?.message
                }
                // Keeps both the body code and the HTTP status, and logs the error with the URL.
                Resource.Error(body?.code, errorMsg, code()).also {
                    StatisticsUtil.httpErrorLogEvent(it.errorCode, url ?: "", it.toString())
                }
            }
        } else {
            // Non-2xx statuses use the HTTP code, replacing the reason phrase with the localized
            // text for 429.
            val error = if (code() == 429) {
                Resource.Error(code(), getString(R.string.Network_Response_Error_429))
            } else {
                Resource.Error(code(), message())
            }
            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
            error
        }
    } catch (e: Throwable) {
        Resource.Error(null, null, null, null, e).also {
            // Cancellation still returns an Error but is not reported to statistics. Any other
            // throwable is logged.
            if (e !is CancellationException) {
                StatisticsUtil.httpErrorLogEvent(it.errorCode, url ?: "", it.toString())
            }
        }
    }
}
