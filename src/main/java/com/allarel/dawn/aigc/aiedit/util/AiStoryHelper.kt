/*
 * Drives the story-writing flow of an AI edit conversation. It builds JSON requests from the view
 * model's saved inspiration, its story settings and the accumulated user inputs. It streams
 * generated articles into chat messages through the adapter, and it handles rewrite, save, paging
 * and publish actions. Full generation (doSendMsg) and full rewrite (reWriteMsgSend) both post to
 * the same streaming endpoint. Each one calls closeStreamJob before storing its new job in
 * streamJob. Partial rewrite and save are single HTTP calls whose responses are mapped into
 * Resource in the same way, and articles are tracked through the article_id ext on each message,
 * which the view model records through addArticle and looks up again for paging.
 */
package com.allarel.dawn.aigc.aiedit.util

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.aiedit.adapter.AiEditChatAdapter
import com.allarel.dawn.aigc.aiedit.entity.AiEditParam
import com.allarel.dawn.aigc.aiedit.entity.AiRewiteParam
import com.allarel.dawn.aigc.aiedit.entity.SteamStoryData
import com.allarel.dawn.aigc.aiedit.entity.StoryEditParam
import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.aiedit.http.AiRoleId
import com.allarel.dawn.aigc.aiedit.http.ArticleSaveReq
import com.allarel.dawn.aigc.aiedit.http.StoryRewriteResponse
import com.allarel.dawn.aigc.aiedit.message.Message
import com.allarel.dawn.aigc.aiedit.message.MessageDirection
import com.allarel.dawn.aigc.aiedit.message.MessageManager
import com.allarel.dawn.aigc.aiedit.ui.ChatStoryModifyDialog
import com.allarel.dawn.aigc.aiedit.ui.ConversationFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.GlobalLiveManager
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utilcode.util.JsonUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Story-specific editing helper. vm, streamJob and TAG are not declared here, so they come from
 * BaseEditHelper along with the fragment, adapter and roleID passed to it. The overrides below
 * route the base class's edit actions to story requests.
 */
class AiStoryHelper(fragment: ConversationFragment, adapter: AiEditChatAdapter, roleID: AiRoleId) :
    BaseEditHelper(fragment, adapter, roleID) {
    /**
     * Rewrites only a selected range of an article. The whole text is sent with the selection
     * wrapped in selected tags. For example, oriContent abcdef with startIndex 2, endIndex 4 and
     * selectContent cd gives ab<selected>cd</selected>ef. If substring throws on its indices, the
     * exception is printed and whatever was appended before it is sent.
     */
    private fun doStoryPartReWrite(param: AiRewiteParam, uiMessage: UiMessage) {
        // Runs before the settings list is built, so the userInputs entry read from vm.usrInput
        // below can include this command.
        vm?.addUsrInput(param.cmd)
        val map = mutableMapOf<String, Any?>()
        map["articleId"] = uiMessage.message.getExt(TAG_ARTILE_ID)
        val builder = StringBuilder()
        try {
            builder.append(param.oriContent?.substring(0, param.startIndex))
            builder.append("<selected>")
            builder.append(param.selectContent)
            builder.append("</selected>")
            builder.append(param.oriContent?.substring(param.endIndex))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        map["rewriteContent"] = builder.toString()
        map["curMessage"] = param.cmd ?: ""
        map["digest"] = uiMessage.message.digest
        map["genTriggerType"] = "0"
        map["sessionId"] = roleID.dialogueId ?: ""
        map["businessType"] = roleID.businessType.toString()

        // These are the same three settings entries that doSendMsg and reWriteMsgSend send:
        // inspiration, story settings and the accumulated user inputs. Each value becomes an empty
        // string when the view model or the value is null.
        val list = mutableListOf<Map<String, String>>()
        list.add(mutableMapOf<String, String>().apply {
            put("settingType", "inspiration")
            put("settingValue", vm?.savedInspire ?: "")
        })
        list.add(mutableMapOf<String, String>().apply {
            put("settingType", "settings")
            put("settingValue", vm?.savedStorySetting ?: "")
        })
        list.add(mutableMapOf<String, String>().apply {
            put("settingType", "userInputs")
            put("settingValue", vm?.usrInput?.toString() ?: "")
        })
        map["settings"] = list
        val req = JsonUtil.convertToJson(map)
        val jsonRequestBody = req.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // The body is built before these checks, but nothing is sent if the view model is null or
        // the fragment is hidden or has no activity.
        val viewModel = vm ?: return
        if (!fragment.isVisible || fragment.activity == null) {
            return
        }
        fragment.showBlackTipLoading()
        viewModel.viewModelScope.launch {
            Logger.d(TAG, "reWriteMsgSend,request")
            delay(5000)
            // Maps the call into a Resource, which is Success only when HTTP succeeds and the body
            // code is 200. A body code of 607 also sends the intent.member.over.time local
            // broadcast. A body or HTTP code of 429 uses the localized 429 string instead of the
            // server text. The inner catch logs failures to statistics, except coroutine
            // cancellation. The outer catch turns a throwing call into an Error without logging.
            val resource: Resource<StoryRewriteResponse> =
                try {
                    val response = viewModel.http.articleRewrite(jsonRequestBody)
                    val url = response.raw()?.request?.url?.toUri()?.toString()
                    try {
                        if (response.isSuccessful) {
                            val responseBody = response.body()
                            if (responseBody?.code == 200) {
                                val res = Resource.Success(responseBody.result)
                                res
                            } else {
                                try {
                                    if (responseBody?.code == 607) {
                                        LocalBroadcastManager.getInstance(AppUtil.context).sendBroadcast(Intent("intent.member.over.time"))
                                    }
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                                val s = if (responseBody?.code == 429) getString(
                                    R.string.Network_Response_Error_429
                                ) else responseBody?.message

                                val res = Resource.Error(errorCode = responseBody?.code, errorMsg = s, httpCode = response.code())
                                StatisticsUtil.httpErrorLogEvent(res.errorCode, url ?: "", res.toString())
                                res
                            }
                        } else {
                            val res =
                                if (response.code() == 429) {
                                    Resource.Error(errorCode = response.code(), errorMsg = getString(R.string.Network_Response_Error_429))
                                } else {
                                    Resource.Error(errorCode = response.code(), errorMsg = response.message())
                                }
                            StatisticsUtil.httpErrorLogEvent(res.errorCode, url ?: "", res.toString())
                            res
                        }

                    } catch (e: Throwable) {
                        val res = Resource.Error(exception = e)
                        if (e !is kotlinx.coroutines.CancellationException) {
                            StatisticsUtil.httpErrorLogEvent(res.errorCode, url ?: "", res.toString())
                        }
                        res
                    }
                } catch (t: Throwable) {
                    Resource.Error(exception = t)
                }
            // Loading is closed on both outcomes, before the visibility check that may skip the UI
            // update.
            fragment.closeLoading()

            if (resource is Resource.Success) {
                if (!fragment.isVisible || !fragment.isAdded || fragment.activity == null) {
                    return@launch
                }
                // On success the edited article replaces the text and title in place and takes its
                // own article id. It is also added to the view model's articles, so doPrePage and
                // doNextPage can reach it.
                val respData = resource.data
                if (respData != null) {
                    val articleId = respData.articleId
                    if (articleId != null) {
                        //回答消息
                        uiMessage.message.setExt("title", respData.title)
                        uiMessage.message.txtContent = respData.content
                        uiMessage.message.setExt(TAG_ARTILE_ID, articleId)
                        uiMessage.streamimg = false
                        uiMessage.version = MessageManager.msgVersion
                        vm?.addArticle(articleId, respData.title ?: "", respData.content ?: "")
                        removeSloginMsg()
                        adapter.onStream(msg = uiMessage, isEnd = true)
                    }

                }
            } else {
                // On failure the message stops streaming and is ended in the adapter with isEnd
                // true, then a load-failure toast is shown.
                if (!fragment.isVisible || !fragment.isAdded || fragment.activity == null) {
                    return@launch
                }
                uiMessage.streamimg = false
                adapter.onStream(uiMessage, isEnd = true)
                showToast(getString(R.string.GAIEmptyView_GAIEmptyView_loadFail_message))
            }

        }
    }

    /**
     * Inspiration edit resends with genTriggerType 2, which is also the value that makes doSendMsg
     * set has_think to true.
     */
    override fun doInspireEdit() {
        super.doInspireEdit()
        doResend("2")
    }

    /**
     * Story-setting edit resends the last message with genTriggerType 3.
     */
    override fun doStorySetEdit() {
        super.doStorySetEdit()
        doResend("3")
    }

    /**
     * Retrying the last answer resends with genTriggerType 1, the same value doSendMsg falls back
     * to when customType is null.
     */
    override fun doRetryLast() {
        super.doRetryLast()
        doResend("1")
    }

    /**
     * Does nothing while a stream is running. Partial rewrites go to the base class. Any other
     * modify opens ChatStoryModifyDialog with the message's cleaned title and text, plus its
     * article id, digest and message id. A null message does nothing.
     */
    override fun doModify(aiEditParam: AiEditParam, message: UiMessage?) {
        if (checkStreamSending()) {
            return
        }

        if (aiEditParam.isPartReWrite) {
            super.doModify(aiEditParam, message)
            return
        }

        if (message != null) {
            ChatStoryModifyDialog.show(
                fragment.parentFragmentManager,
                roleID,
                StoryEditParam(
                    reWriteType = aiEditParam.reWriteType,
                    title = cleanMsgTxt(message.message.getExt("title")),
                    content = cleanMsgTxt(message.message.txtContent),
                    articleId = message.message.getExt(TAG_ARTILE_ID),
                    digest = message.message.digest,
                    messageId = message.message.messageId
                )
            )
        }
    }


    /**
     * Finds the first received message whose digest matches the rewrite. The pos == -1 check keeps
     * that first match, because return@forEachIndexed only skips to the next element. The match is
     * set to streaming without loading and is scrolled to unless it is the last item. The send is
     * then posted to the list view, so it runs on a later main-thread turn after the item change
     * has been queued.
     */
    override fun onReWrite(messages: List<UiMessage>, param: AiRewiteParam) {
        var pos = -1
        messages.forEachIndexed { index, message ->
            if (pos == -1 && message.message.digest == param.digest && message.message.direction == MessageDirection.Receive) {
                pos = index
                return@forEachIndexed
            }
        }
        if (pos >= 0) {
            messages.getOrNull(pos)?.let {
                it.streamimg = true
                it.loading = false
                adapter.notifyItemChanged(pos)
                if (pos < messages.size - 1) {
                    fragment.listView.scrollToPosition(pos)
                }
                fragment.listView.post {
                    reWriteMsgSend(param, it, it.copy())
                }
            }
        }
    }


    /**
     * After the base merge, the new message's title becomes historyTitle, or an empty string if it
     * is missing. That title and the new article id are then copied onto the old message.
     */
    override fun combineEditMsg(oldMsg: UiMessage, newMsg: UiMessage) {
        super.combineEditMsg(oldMsg, newMsg)
        vm?.historyTitle = newMsg.message.getExt("title") ?: ""
        oldMsg.message.setExt("title", vm?.historyTitle)
        oldMsg.message.setExt(TAG_ARTILE_ID, newMsg.message.getExt(TAG_ARTILE_ID))
    }

    /**
     * Removes the adapter's message of ui type 0 unless businessType is 3. It is internal so
     * RewriteStreamCollector can call it while streaming.
     */
    internal fun removeSloginMsg() {
        if (roleID.businessType != 3) {
            adapter.getMsgByUiType(0)?.let {
                adapter.removeMsg(it)
            }
        }
    }

    /**
     * Rebuilds the list after a failed send. The first received message is set to ui type 0, so
     * the second search skips it and finds a later received message, which becomes type 9 and
     * stops streaming. If there is none, a new type-9 message with a fresh digest is made. For
     * example, [sent, recvA, recvB] leaves [recvA, recvB] when businessType is 3 and [recvB]
     * otherwise.
     */
    override fun onSendFail(messages: MutableList<UiMessage>, digest: String) {
        val errMsg = messages.firstOrNull { it.message.direction == MessageDirection.Receive }
        errMsg?.message?.uiMsgType = 0

        //其他回答消息转为中断
        val interMsg = messages.firstOrNull {
            it.message.direction == MessageDirection.Receive && it.message.uiMsgType != 0
        }
        interMsg?.message?.uiMsgType = 9
        interMsg?.streamimg = false

        val ret = interMsg ?: UiMessage(Message().apply {
            this.uiMsgType = 9
            this.direction = MessageDirection.Receive
            this.digest = generalNewDigest()
        }, false)
        val data = mutableListOf<UiMessage>()
        if (roleID.businessType == 3 && errMsg != null) {
            data += errMsg
        }

        data += ret

        adapter.reset(data)
    }


    override fun sendMsg(
        key: String?, retry: UiMessage?, reqType: Int?, newDigest: String?, customType: String?
    ) {
        // Drops any type-9 message, such as the one onSendFail adds, before generating again with
        // no article id.
        val lastMsg = adapter.getMsgByUiType(9)
        if (lastMsg != null) {
            adapter.removeMsg(lastMsg)
        }
        Logger.d(TAG, "sendMsg,lastMsg=$lastMsg")
        doSendMsg(key, retry, reqType, newDigest, customType, "")
    }


    /**
     * Regenerates from the last adapter message and does nothing when there is none. Marking it ui
     * type 8 lets the getMsgByUiType(8) lookup in doSendMsg pick it up as the message to stream
     * into again, and its article id is passed as articleID.
     */
    private fun doResend(customType: String) {
        val lastMsg = adapter.getLastMsg() ?: return
        Logger.d(TAG, "doResend,lastMsg=$lastMsg")
        lastMsg.message.uiMsgType = 8
        doSendMsg("", null, 0, "", customType, lastMsg.message.getExt(TAG_ARTILE_ID))
    }

    /**
     * Runs from the 3-second timer in doSendMsg. Only a send message created for typed input,
     * where needSend is true, is removed.
     */
    private fun removeIfNeedSend(receive: UiMessage, helper: AiStoryHelper) {
        if (receive.needSend == true) {
            helper.adapter.removeMsg(receive)
        }
    }

    /**
     * Starts a streamed generation. Any running stream is closed first and holder messages are
     * created. A request carrying the digest, session, title, trigger type, article id, question
     * and settings is then posted to the generate endpoint. If a message of ui type 8 exists, it
     * is reused as the target; otherwise the new receive holder is.
     */
    fun doSendMsg(
        key: String?,
        retry: UiMessage?,
        reqType: Int?,
        newDigest: String?,
        customType: String?,
        articleID: String?
    ) {
        val vm = vm ?: return
        closeStreamJob()
        val questionMsg = StringBuilder()
        val content = StringBuilder()
        var state = -1
        val data = newHolderMsg(key, retry, roleID, true, newDigest, reqType ?: 0, 8)
        val send = data[0]
        val receive = data[1]

        // needSend is true only when a key was typed. Such a send message is removed by the
        // 3-second timer or by the first stream chunk, while one without a key is refreshed in the
        // list instead.
        send.needSend = !key.isNullOrEmpty()
        vm.addUsrInput(key)
        val reqData = mutableMapOf<String, Any>()
        reqData["digest"] = send.message.digest ?: ""
        reqData["sessionId"] = roleID.dialogueId ?: ""
        reqData["businessType"] = roleID.businessType.toString()
        reqData["title"] = vm.historyTitle ?: ""
        // A null customType falls back to 1, the retry value.
        reqData["genTriggerType"] = customType ?: "1"
        reqData["articleId"] = articleID ?: ""
        reqData["question"] = roleID.inputContent ?: ""
        reqData["questionId"] = (roleID.answerId ?: 0L).toString()

        val list = mutableListOf<Map<String, String>>()
        list.add(mutableMapOf<String, String>().apply {
            put("settingType", "inspiration")
            put("settingValue", vm.savedInspire ?: "")
        })
        list.add(mutableMapOf<String, String>().apply {
            put("settingType", "settings")
            put("settingValue", vm.savedStorySetting ?: "")
        })
        list.add(mutableMapOf<String, String>().apply {
            put("settingType", "userInputs")
            put("settingValue", vm.usrInput?.toString() ?: "")
        })
        reqData["settings"] = list


        // Target for the streamed text. It is replaced by the old type-8 message when one is found
        // below.
        var loadingMsg: UiMessage = receive
        if (!send.needSend) {
            adapter.refreshMsg(send)
        }
        val oldThinkMsg = adapter.getMsgByUiType(8)

        // A reused type-8 message supplies the article id and overrides the argument; a missing
        // ext becomes an empty string.
        var curArticleID = articleID
        if (oldThinkMsg != null) {
            curArticleID = oldThinkMsg.message.getExt(TAG_ARTILE_ID) ?: ""
            reqData["articleId"] = curArticleID
        }

        // has_think is true for inspiration edits (customType 2) or when there is no article id
        // yet, as in a first generation from sendMsg with an empty id. Otherwise it is an empty
        // string.
        val hasThink = if (customType == "2" || curArticleID.isNullOrEmpty()) {
            "true"
        } else {
            ""
        }
        Logger.d(TAG, "doSendMsg.hasThink=$hasThink,customType=$customType,mArticleId=$curArticleID")

        // The reused message is cleared and marked loading before the stream starts, so its old
        // title and text are emptied before new chunks arrive.
        if (oldThinkMsg != null) {
            oldThinkMsg.loading = true
            oldThinkMsg.streamimg = true
            oldThinkMsg.message.txtContent = ""
            oldThinkMsg.message.setExt("title", "")
            oldThinkMsg.needSend = false
            oldThinkMsg.message.setExt("has_think", hasThink)
            adapter.onStream(oldThinkMsg, false, true)
            loadingMsg = oldThinkMsg
        } else {
            receive.message.setExt("has_think", hasThink)
        }

        val reqBody = JsonUtil.convertToJson(reqData)

        // Runs in the view lifecycle scope, so it is cancelled when the fragment's view is
        // destroyed. The job is kept in streamJob so closeStreamJob can stop it before the next
        // request.
        streamJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
            val handler = Handler(Looper.getMainLooper()) //3秒后如果还没数据，移除消息
            handler.postDelayed({
                removeIfNeedSend(send, this@AiStoryHelper)
            }, 3000)
            // An error only cancels the pending placeholder timer; success chunks are parsed
            // below.
            vm.sendStreamMsg(reqBody, "/dialogue/editor/article/stream/generate", send, loadingMsg).collect { res ->
                when (res) {
                    is Resource.Error -> {
                        Logger.d(TAG, "Resource.Error receive")
                        handler.removeCallbacksAndMessages(null)
                    }

                    is Resource.Success -> {
                        val data = res.data ?: return@collect
                        val streamData = data.streamContent ?: return@collect
                        // The first begin marker cancels the timer and removes the typed-input
                        // send message straight away.
                        if (send.needSend && StreamUtils.isStreamBegin(streamData)) {
                            // 收到消息,第一条数据
                            handler.removeCallbacksAndMessages(null)
                            adapter.removeMsg(send)
                        }
                        val bussType = data.bussType
                        // checkStreamEnd gets the chunk before the marker filter, so the end chunk
                        // is handled for loadingMsg. Begin and end markers are then skipped.
                        if (checkStreamEnd(streamData, bussType, loadingMsg, data.result)) {
                            return@collect
                        }
                        if (StreamUtils.isStreamBegin(streamData) || StreamUtils.isStreamEnd(streamData)) {
                            return@collect
                        }
                        // State moves from -1 (waiting) to 0 (title) to 1 (body) and never back.
                        // Title chunks collect in content and body chunks in questionMsg. For
                        // example, chunks <theme>, Dawn, <article>, Once build the title from
                        // <theme>Dawn and set the body text to <article>Once. Any chunks that
                        // arrive before the first tag are dropped.
                        try {
                            if (state == -1) {
                                if (streamData.startsWith(TAG_TITLE_START)) {
                                    state = 0
                                    loadingMsg.message.setExt("title", content.toString())
                                } else if (streamData.startsWith(TAG_CONTENT_START)) {
                                    state = 1
                                }
                            } else if (state == 0) {
                                if (streamData.startsWith(TAG_CONTENT_START)) {
                                    state = 1
                                }
                            }
                            if (state == -1) {
                                return@collect
                            }
                            Logger.d(TAG, "state=$state")
                            if (state == 0) {
                                content.append(streamData)
                                // A non-empty historyTitle always replaces the streamed title.
                                if (!vm.historyTitle.isNullOrEmpty()) {
                                    loadingMsg.message.setExt("title", vm.historyTitle)
                                } else {
                                    loadingMsg.message.setExt("title", cleanMsgTxt(content.toString()))
                                }
                            } else if (state == 1) {
                                questionMsg.append(streamData)
                                loadingMsg.message.txtContent = questionMsg.toString()
                            }
                            // Each accepted chunk removes the type-0 message and pushes the
                            // updated target to the adapter.
                            removeSloginMsg()
                            adapter?.onStream(loadingMsg)
                        } catch (e: Exception) {

                        }

                    }

                    else -> {}
                }
            }
        }

    }

    /**
     * Full rewrite of a received article, streamed back into the same message; partial rewrites
     * branch to doStoryPartReWrite. A non-empty command is appended to usrInput on a new line, so
     * it reaches the userInputs setting. For example, shorter plus funnier gives shorter, a
     * newline, then funnier.
     */
    override fun reWriteMsgSend(param: AiRewiteParam, uiMessage: UiMessage, oriMessage: UiMessage?) {
        if (vm == null) {
            return
        }
        Logger.d(TAG, "reWriteMsgSend,param=$param,uiMessage=$uiMessage")
        if (param.isPartReWrite) {
            doStoryPartReWrite(param, uiMessage)
            return
        }
        closeStreamJob()
        if (!param.cmd.isNullOrEmpty()) {
            vm?.usrInput?.let {
                if (it.isNotEmpty()) {
                    it.append("\n")
                }
                it.append(param.cmd)
            }
        }
        val titleBuilder = StringBuilder()
        val contentBuilder = StringBuilder()
        // The holder send message is built from the current text with the incremented digest and
        // request type 10, and needSend is false.
        val newDigest = digestIncrement(uiMessage.message.digest ?: "")
        val oriContent = uiMessage.message.txtContent ?: ""
        // Ref.IntRef lets RewriteStreamCollector advance a parse state that this call created.
        val state = Ref.IntRef()
        state.element = -1
        val data = newHolderMsg(oriContent, null, roleID, true, newDigest, 10, 8)
        val send = data[0]
        send.needSend = false

        val reqData = mutableMapOf<String, Any?>()
        // Unlike doSendMsg, this request carries requestType 1 and the message's current digest
        // and article id, and it has no genTriggerType.
        reqData["articleId"] = uiMessage.message.getExt(TAG_ARTILE_ID)
        reqData["requestType"] = "1"
        reqData["title"] = vm?.historyTitle ?: ""
        reqData["digest"] = uiMessage.message.digest
        reqData["sessionId"] = roleID.dialogueId ?: ""
        reqData["businessType"] = roleID.businessType.toString()
        reqData["question"] = roleID.inputContent ?: ""
        reqData["questionId"] = (roleID.answerId ?: 0L).toString()

        val list = mutableListOf<Map<String, String>>()
        list.add(mutableMapOf<String, String>().apply {
            put("settingType", "inspiration")
            put("settingValue", vm?.savedInspire ?: "")
        })
        list.add(mutableMapOf<String, String>().apply {
            put("settingType", "settings")
            put("settingValue", vm?.savedStorySetting ?: "")
        })
        list.add(mutableMapOf<String, String>().apply {
            put("settingType", "userInputs")
            put("settingValue", vm?.usrInput?.toString() ?: "")
        })
        reqData["settings"] = list

        // The target is cleared and streamed empty before the request, so the new title and body
        // replace the old ones chunk by chunk.
        uiMessage.needSend = false
        uiMessage.message.txtContent = ""
        uiMessage.message.setExt("title", "")
        uiMessage.message.setExt("has_think", "")
        uiMessage.version = MessageManager.msgVersion
        adapter.onStream(uiMessage, false, true)

        // Chunk parsing is delegated to RewriteStreamCollector with the shared state and builders,
        // and the job is kept so closeStreamJob can cancel it.
        streamJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
            val reqBody = JsonUtil.convertToJson(reqData)
            vm!!.sendStreamMsg(reqBody, "/dialogue/editor/article/stream/generate", send, uiMessage)
                .collect(RewriteStreamCollector(this@AiStoryHelper, uiMessage, state, titleBuilder, contentBuilder))
        }
    }

    /**
     * Moves the message to the article after its current article id in the view model's list,
     * replacing the text, id and title in place. A null message, a missing id or no next article
     * leaves the message unchanged.
     */
    override fun doNextPage(uiMessage: UiMessage?) {
        super.doNextPage(uiMessage)
        if (uiMessage == null) {
            return
        }
        val articleId = uiMessage.message?.getExt(TAG_ARTILE_ID)
        if (articleId.isNullOrEmpty()) {
            return
        }
        val data = vm?.getNextArticle(articleId) ?: return
        uiMessage.message.txtContent = data.content
        uiMessage.message.setExt(TAG_ARTILE_ID, data.articleId)
        uiMessage.message.setExt("title", data.title)
        adapter.onStream(uiMessage, isEnd = true)
    }

    /**
     * Same as doNextPage, but moves to the previous article.
     */
    override fun doPrePage(uiMessage: UiMessage?) {
        super.doPrePage(uiMessage)
        if (uiMessage == null) {
            return
        }
        val articleId = uiMessage.message?.getExt(TAG_ARTILE_ID)
        if (articleId.isNullOrEmpty()) {
            return
        }
        val data = vm?.getPreArticle(articleId) ?: return
        uiMessage.message.txtContent = data.content
        uiMessage.message.setExt(TAG_ARTILE_ID, data.articleId)
        uiMessage.message.setExt("title", data.title)
        adapter.onStream(uiMessage, isEnd = true)
    }

    /**
     * Does nothing while streaming. When businessType is not 3, the article is saved and the
     * editor is closed only after the save succeeds. When it is 3, the cleaned title and text are
     * handed back through AiEditManager.callback under the keys TITLE and content.
     */
    override fun doNextClick(message: UiMessage?) {
        super.doNextClick(message)
        if (checkStreamSending()) {
            return
        }
        val businessType = roleID.businessType
        if (businessType != 3) {

            click("保存故事", mutableMapOf(TAG_ARTILE_ID to (message?.message?.getExt(TAG_ARTILE_ID) ?: "")))
            doSave("", message) {
                AiEditManager.closeAiEdit()
            }

        } else {
            click("发布回答")
            val activity = fragment.activity
            if (activity != null) {
                AiEditManager.callback(
                    activity,
                    mutableMapOf(
                        Pair("TITLE", cleanMsgTxt(message?.message?.getExt("title"))),
                        Pair("content", cleanMsgTxt(message?.message?.txtContent))
                    )
                )
            }
        }
    }

    /**
     * Saves the message's article by its id. It returns before showing loading when the view
     * model, message or article id is missing, so success is not called in those cases. The
     * response is mapped into a Resource the same way as in doStoryPartReWrite.
     */
    override fun doSave(content: String?, message: UiMessage?, success: () -> Unit) {
        val vm = vm ?: return
        if (message == null) {
            return
        }
        val articleId = message.message.getExt(TAG_ARTILE_ID)
        if (articleId.isNullOrEmpty()) {
            return
        }
        fragment.showBlackTipLoading()
        vm.viewModelScope.launch {
            val resource =
                try {
                    val response = vm.http.saveArticle(ArticleSaveReq(articleId = articleId))
                    val url = response.raw()?.request?.url?.toUri()?.toString()
                    try {
                        if (response.isSuccessful) {
                            val responseBody = response.body()
                            if (responseBody?.code == 200) {
                                val res = Resource.Success(responseBody.result)
                                res
                            } else {
                                try {
                                    if (responseBody?.code == 607) {//开通会员
                                        LocalBroadcastManager.getInstance(AppUtil.context).sendBroadcast(Intent("intent.member.over.time"))
                                    }
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                                val s = if (responseBody?.code == 429)
                                    getString(R.string.Network_Response_Error_429) else responseBody?.message

                                val res = Resource.Error(errorCode = responseBody?.code, errorMsg = s, httpCode = response.code())
                                StatisticsUtil.httpErrorLogEvent(res.errorCode, url ?: "", res.toString())
                                res
                            }
                        } else {
                            val res =
                                if (response.code() == 429) {
                                    Resource.Error(errorCode = response.code(), errorMsg = getString(R.string.Network_Response_Error_429))
                                } else {
                                    Resource.Error(errorCode = response.code(), errorMsg = response.message())
                                }
                            StatisticsUtil.httpErrorLogEvent(res.errorCode, url ?: "", res.toString())
                            res
                        }
                    } catch (e: Throwable) {
                        val res = Resource.Error(exception = e)
                        if (e !is kotlinx.coroutines.CancellationException) {
                            StatisticsUtil.httpErrorLogEvent(res.errorCode, url ?: "", res.toString())
                        }
                        res
                    }
                } catch (t: Throwable) {
                    Resource.Error(exception = t)
                }
            fragment.closeLoading()
            // On success the article is marked saved, importStoryLive receives an empty string,
            // the callback runs and a confirmation toast shows. Any error only shows the
            // load-failure toast.
            if (resource is Resource.Success) {
                vm.addArticleSaved(articleId)
                GlobalLiveManager.importStoryLive.postValue("")
                success()
                showToast(getString(R.string.Creative_Workshop_Feedback_Text2_150))
            } else {
                showToast(getString(R.string.GAIEmptyView_GAIEmptyView_loadFail_message))
            }
        }
    }

    /**
     * After the base handling, the final payload is parsed as SteamStoryData to attach the article
     * id. The streamed title becomes historyTitle only if none is set yet. The article is recorded
     * in the view model with the message's text. A null dataStr skips all of this.
     */
    override fun doStreamEnd(receive: UiMessage, dataStr: String?) {
        super.doStreamEnd(receive, dataStr)
        val data = dataStr?.let { GsonUtils.fromJson(it, SteamStoryData::class.java) }
        if (dataStr != null) {
            receive.message.setExt(TAG_ARTILE_ID, data?.articleId)
            val title = receive.message.getExt("title")
            if (vm?.historyTitle.isNullOrEmpty()) {
                vm?.historyTitle = title ?: ""
            }
            if (data?.articleId != null) {
                vm?.addArticle(data.articleId, title ?: "", receive.message.txtContent!!)
            }
            Logger.d(TAG, "doStreamEnd,dataStr=$dataStr,articleId=${data?.articleId},receive=$receive")
        }
    }

    /**
     * These are the markers that open the title and body sections of a stream, and the ext key
     * that holds a message's article id.
     */
    companion object {
        val TAG_TITLE_START = "<theme>"
        val TAG_TITLE_END = "</theme>"
        val TAG_CONTENT_START = "<article>"
        val TAG_CONTENT_END = "</article>"
        val TAG_ARTILE_ID = "article_id"
    }
}
